/*
 * Supplies the view with a list of ChannelMode tabs for a numeric type fixed at construction. For
 * types 4, 5, 6 and 12 the list is built locally from the fixed label arrays, and loadData returns
 * without sending a request. For other types, loadData fetches the list from the circle service,
 * and a non-empty result is stored in an EntityCache under the type as its tag, where getCacheData
 * reads it back. attachView must run before loadData or getCacheData, because it sets the view,
 * the cache and the service those methods use. Progress and results reach the view only through
 * onLoadingStatus and updateView.
 */
package com.rz.rz_rrz.presenter.impl;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.rz.rz_rrz.app.App;
import com.rz.rz_rrz.cache.preference.EntityCache;
import com.rz.rz_rrz.http.BaseCallback;
import com.rz.rz_rrz.http.CallManager;
import com.rz.rz_rrz.http.Http;
import com.rz.rz_rrz.http.request.APIService;
import com.rz.rz_rrz.model.ChannelMode;
import com.rz.rz_rrz.model.ResponseData;
import com.rz.rz_rrz.presenter.GeneralPresenter;
import com.rz.rz_rrz.utils.NetUtils;
import com.rz.rz_rrz.view.base.IViewController;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class OpusChannelPresenter extends GeneralPresenter<List<ChannelMode>> {
    private IViewController iViewController;
    private Context mContext;
    private APIService mCircleService;
    /**
     * Selects the local label array in getArticleChannel, and is the type argument of the server
     * request and the cache tag string in loadData() and getCacheData().
     */
    private int type;
    /**
     * Created in attachView only when the view is a Context or a Fragment; for any other view it
     * stays null, so getCacheData for a server-backed type needs one of those two view kinds.
     */
    EntityCache<ChannelMode> channelModeCache;
    /**
     * A label's position in its array becomes the tab's channelType in getArticleChannel: index +
     * 1 for articles, the plain index for circles, redBags and mTickets, and a swapped 1/0 for
     * mBags.
     */
    public static final String[] articles = {"最新", "最热", "转发最多", "悠然币最多"};
    public static final String[] circles = {"悠然好友", "我的转发", "悠然圈"};
    public static final String[] redBags = {"全部", "最热"};
    public static final String[] mBags = {"     收到的红包     ", "     发出的红包     "};
    public static final String[] mTickets = {"可使用", "已使用", "已过期"};
    public static final String[] mOpus = {"靓图美文", "精彩视频", "你听我说"};

    public OpusChannelPresenter(int type) {
        this.type = type;
    }

    @Override
    public void attachView(IViewController view) {
        this.iViewController = view;
        //for cache
        if (view instanceof Context) {
            // An Activity view serves as the cache's Context directly, while a Fragment view
            // supplies its host Activity, which Android returns as null while the fragment is not
            // attached.
            channelModeCache = new EntityCache<>((Context) view, ChannelMode.class);
        } else if (view instanceof Fragment) {
            channelModeCache = new EntityCache<>(((Fragment) view).getActivity(), ChannelMode.class);
        }
        mContext = getContext(this.iViewController);
        mCircleService = Http.getCircleService(mContext);
    }

    @Override
    public void loadData() {
        // These are exactly the types that getCacheData() answers from getArticleChannel, so their
        // lists never come from the server.
        if (this.type == 4 || this.type == 6 || this.type == 5 || this.type == 12) {
            return;
        }
        // Checks connectivity through the application context rather than the view, so this step
        // works whichever kind of view is attached.
        if (!NetUtils.isNetworkConnected(App.getContext())) {
            iViewController.onLoadingStatus(301, false);
        } else {
            iViewController.onLoadingStatus(300, false);
            // The request uses the type field, so the list fetched here is the one getCacheData()
            // reads back under the same tag.
            Call<ResponseData<List<ChannelMode>>> call = mCircleService.getChannelList(2021, this.type);
            CallManager.add(call);
            call.enqueue(new BaseCallback<ResponseData<List<ChannelMode>>>() {
                @Override
                public void onResponse(Call<ResponseData<List<ChannelMode>>> call, Response<ResponseData<List<ChannelMode>>> response) {
                    // Runs BaseCallback's own handling before any status is reported to the view.
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        //Success
                        ResponseData<List<ChannelMode>> res = response.body();
                        // Only ret == 1 counts as success; any other ret, like a non-2xx response
                        // or a transport failure, reports 302.
                        if (res.getRet() == 1) {
                            List<ChannelMode> channelModes = res.getData();
                            // A null or empty list reports 304, and neither updates the view nor
                            // writes the cache, so any list cached earlier for this type stays
                            // readable.
                            if (channelModes != null && channelModes.size() > 0) {
                                iViewController.onLoadingStatus(303, false);
                                iViewController.updateView(channelModes);
                                // The cache is written after the view is updated, and a cache
                                // exception is only printed, so a failed write never hides data
                                // the view already shows.
                                try {
                                    channelModeCache.putListEntityAddTag(channelModes, "" + type);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                iViewController.onLoadingStatus(304, false);
                            }
                        } else {
                            iViewController.onLoadingStatus(302, false);
                        }

                    } else {
                        //接口错误
                        iViewController.onLoadingStatus(302, false);
                    }
                }

                @Override
                public void onFailure(Call<ResponseData<List<ChannelMode>>> call, Throwable t) {
                    super.onFailure(call, t);
                    iViewController.onLoadingStatus(302, false);
                }
            });
        }
    }

    /**
     * Fetches the given type regardless of the local-only types and caches the result under that
     * type.
     */
    public void loadData(int type) {
        // Unlike loadData(), this skips the local-type check and uses the parameter instead of the
        // field. For example, loadData(4) requests type 4 from the server and caches it under "4",
        // which getCacheData(4) reads but getCacheData() never does, because the field-based
        // method builds type 4 locally.
        if (!NetUtils.isNetworkConnected(App.getContext())) {
            iViewController.onLoadingStatus(301, false);
        } else {
            iViewController.onLoadingStatus(300, false);
            Call<ResponseData<List<ChannelMode>>> call = mCircleService.getChannelList(2021, type);
            CallManager.add(call);
            call.enqueue(new BaseCallback<ResponseData<List<ChannelMode>>>() {
                @Override
                public void onResponse(Call<ResponseData<List<ChannelMode>>> call, Response<ResponseData<List<ChannelMode>>> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        //Success
                        ResponseData<List<ChannelMode>> res = response.body();
                        if (res.getRet() == 1) {
                            List<ChannelMode> channelModes = res.getData();
                            if (channelModes != null && channelModes.size() > 0) {
                                iViewController.onLoadingStatus(303, false);
                                iViewController.updateView(channelModes);
                                try {
                                    // Keyed by the requested type, where getCacheData(int)
                                    // reads it.
                                    channelModeCache.putListEntityAddTag(channelModes, "" + type);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                iViewController.onLoadingStatus(304, false);
                            }
                        } else {
                            iViewController.onLoadingStatus(302, false);
                        }

                    } else {
                        //接口错误
                        iViewController.onLoadingStatus(302, false);
                    }
                }

                @Override
                public void onFailure(Call<ResponseData<List<ChannelMode>>> call, Throwable t) {
                    super.onFailure(call, t);
                    iViewController.onLoadingStatus(302, false);
                }
            });
        }
    }


    /**
     * Keeps the view reference, so callbacks of calls still in flight continue to reach the view
     * after this returns.
     */
    @Override
    public void detachView() {
    }


    /**
     * get cache data.
     */
    public List<ChannelMode> getCacheData(int type) {
        // Reads whatever was cached under the given type's tag, ignoring the presenter's own type
        // and the local-only types.
        return channelModeCache.getListEntityAddTag(ChannelMode.class, "" + type);
    }

    @Override
    public List<ChannelMode> getCacheData() {
        // All four local types go to getArticleChannel, which switches on the same field to pick
        // the label array.
        if (this.type == 4) {
            return getArticleChannel();
        } else if (this.type == 5) {
            return getArticleChannel();
        } else if (this.type == 6) {
            return getArticleChannel();
        } else if (this.type == 12) {
            return getArticleChannel();
        } else {
            return channelModeCache.getListEntityAddTag(ChannelMode.class, "" + this.type);
        }
    }

    /**
     * Builds a fresh list on every call, with one entry per label of the array that matches the
     * type field. Type 1 uses articles. Any type other than 1, 4, 5, 6 or 12 yields an empty list.
     */
    public List<ChannelMode> getArticleChannel() {
        List<ChannelMode> localChannelModes = new ArrayList<ChannelMode>();
        if (this.type == 1) {
            for (int i = 0; i < articles.length; i++) {
                ChannelMode channelMode = new ChannelMode();
                channelMode.channelName = articles[i];
                // Article tabs start at 1, so index 3 ("悠然币最多") gets channelType 4.
                channelMode.channelType = i + 1;
                localChannelModes.add(channelMode);
            }
        } else if (this.type == 4) {
            for (int i = 0; i < circles.length; i++) {
                ChannelMode channelMode = new ChannelMode();
                channelMode.channelName = circles[i];
                channelMode.channelType = i;
                localChannelModes.add(channelMode);
            }
        } else if (this.type == 5) {
            for (int i = 0; i < redBags.length; i++) {
                ChannelMode channelMode = new ChannelMode();
                channelMode.channelName = redBags[i];
                channelMode.channelType = i;
                localChannelModes.add(channelMode);
            }
        } else if (this.type == 6) {
            for (int i = 0; i < mBags.length; i++) {
                ChannelMode channelMode = new ChannelMode();
                channelMode.channelName = mBags[i];
                // The channelType values run opposite to the array positions: index 0 maps to 1,
                // and index 1 maps to 0.
                if (i == 0) {//收到的红包
                    channelMode.channelType = 1;
                } else if (i == 1) {//发出的红包
                    channelMode.channelType = 0;
                }
                localChannelModes.add(channelMode);
            }
        } else if (this.type == 12) {
            for (int i = 0; i < mTickets.length; i++) {
                ChannelMode channelMode = new ChannelMode();
                channelMode.channelName = mTickets[i];
                channelMode.channelType = i;
                localChannelModes.add(channelMode);
            }
        }
        return localChannelModes;
    }

}
