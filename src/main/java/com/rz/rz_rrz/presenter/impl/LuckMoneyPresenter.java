/*
 * Drives the red-packet screens: sending, grabbing and opening a packet, and paging through a
 * packet's claim details and the user's sent or received records. Each public method first checks
 * connectivity and tells the view a status code. It then builds a Retrofit call on the red-packet
 * service, registers it with CallManager and enqueues it. The callback either hands the parsed
 * model to the view or reports a failure status. attachView must run first, because it sets the
 * view, context and service that every method uses. The two list methods share start, remark_start
 * and isNoData, so a page request from one moves the offset the other continues from.
 */
package com.rz.rz_rrz.presenter.impl;

import android.content.Context;
import android.os.Handler;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.cache.preference.EntityCache;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.http.BaseCallback;
import com.rz.rz_rrz.http.CallManager;
import com.rz.rz_rrz.http.HandleRetCode;
import com.rz.rz_rrz.http.Http;
import com.rz.rz_rrz.http.request.APIService;
import com.rz.rz_rrz.model.CircleListModel;
import com.rz.rz_rrz.model.LuckyMoneyRecord;
import com.rz.rz_rrz.model.LuckySendModel;
import com.rz.rz_rrz.model.RedBagDetailModel;
import com.rz.rz_rrz.model.RedBagStatusModel;
import com.rz.rz_rrz.model.ResponseData;
import com.rz.rz_rrz.presenter.GeneralPresenter;
import com.rz.rz_rrz.utils.NetUtils;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.view.base.IViewController;

import retrofit2.Call;
import retrofit2.Response;

public class LuckMoneyPresenter extends GeneralPresenter {

    private IViewController mView;
    private APIService mRedPacketService;
    private Context mContext;

    @Override
    public Object getCacheData() {
        return null;
    }

    private EntityCache<CircleListModel> mRedPacketCache;
    /**
     * Offset of the next page for lookBagDetail and receiveOrSendBagList; both step it by the page
     * size of 20.
     */
    private int start = 0;
    //网络请求没有数据
    private boolean isNoData = false;
    /**
     * Offset of the last page requested as load-more; when isNoData is set, the next load-more
     * reuses this value instead of advancing, so a page that failed is requested again.
     */
    private int remark_start = 0;

    @Override
    public void attachView(IViewController view) {
        mView = view;
        // Order matters: mContext is taken from the view, and both the cache and the service are
        // built from that context.
        mContext = getContext(mView);
        mRedPacketCache = new EntityCache<>(mContext, CircleListModel.class);
        mRedPacketService = Http.getRedPacketService(mContext);
    }

    @Override
    public void detachView() {

    }

    /**
     * 发红包
     *
     * @param packetScene   红包场景
     * @param packetType    红包类型
     * @param packetRemark  红包祝福语
     * @param capacity      红包个数
     * @param packetAmount  红包金额
     * @param redBagPayWord 红包密码
     */
    public void sendLucky(int packetScene, int packetType, String packetRemark, int capacity,
                          Long packetAmount, String redBagPayWord) {
        // With no connection the view gets status 301 with the no-network string and no request is
        // made.
        if (!NetUtils.isNetworkConnected(mContext)) {
            mView.onLoadingStatus(301, mContext.getString(R.string.no_net_work));
            return;
        } else {
            mView.onLoadingStatus(300, mContext.getString(R.string.data_loading));
            // An empty session user id is sent as the empty string; 5007 and the other arguments
            // go straight to sendRedBag.
            Call<ResponseData<LuckySendModel>> call = mRedPacketService.sendRedBag(5007,
                    packetScene, StringUtils.isEmpty(Session.getUserId()) ? "" : Session.getUserId(),
                    packetType, packetRemark, capacity, packetAmount, redBagPayWord);
            CallManager.add(call);
            call.enqueue(new BaseCallback<ResponseData<LuckySendModel>>() {
                @Override
                public void onResponse(Call<ResponseData<LuckySendModel>> call, Response<ResponseData<LuckySendModel>> response) {
                    super.onResponse(call, response);
                    // Only an HTTP success with ret 1 and non-null data counts as success: status
                    // 303, then updateView with the LuckySendModel. Every other path ends in
                    // status 302, either at once with load_fail or delayed when
                    // HandleRetCode.handler returns true.
                    if (response.isSuccessful()) {
                        ResponseData<LuckySendModel> res = response.body();
                        if (res.getRet() == 1) {
                            LuckySendModel model = res.getData();
                            if (model != null) {
                                mView.onLoadingStatus(303, "");
                                mView.updateView(model);
                                return;
                            }
                        } else if (HandleRetCode.handler(getContext(mView), res)) {
                            // When HandleRetCode.handler claims the ret code, 302 with an empty
                            // message is posted 2000 ms later and the load_fail message is
                            // skipped; new Handler() binds to the looper of the thread running the
                            // callback.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mView.onLoadingStatus(302, "");
                                }
                            }, 2000);

                            return;
                        }
                    }
                    // Reached for non-2xx responses, for ret 1 with null data, and for ret codes
                    // that HandleRetCode.handler does not claim.
                    mView.onLoadingStatus(302, mContext.getString(R.string.load_fail));
                }

                @Override
                public void onFailure(Call<ResponseData<LuckySendModel>> call, Throwable t) {
                    super.onFailure(call, t);
                    // A network or conversion failure reports the same 302 with load_fail as a bad
                    // response.
                    mView.onLoadingStatus(302, mContext.getString(R.string.load_fail));
                }
            });
        }

    }

    /**
     * 抢红包
     *
     * @param mRedpacketId 红包id
     */
    public void robBag(String mRedpacketId, final int mRedBagFrom) {
        if (!NetUtils.isNetworkConnected(mContext)) {
            mView.onLoadingStatus(301, mContext.getString(R.string.no_net_work));
            return;
        } else {
            mView.onLoadingStatus(300, mContext.getString(R.string.data_loading));
            // Same flow as sendLucky, but calls robRedBag with only the packet id and user id.
            Call<ResponseData<RedBagStatusModel>> call = mRedPacketService.robRedBag(5003,
                    mRedpacketId, StringUtils.isEmpty(Session.getUserId()) ? "" : Session.getUserId());
            CallManager.add(call);
            call.enqueue(new BaseCallback<ResponseData<RedBagStatusModel>>() {
                @Override
                public void onResponse(Call<ResponseData<RedBagStatusModel>> call, Response<ResponseData<RedBagStatusModel>> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        ResponseData<RedBagStatusModel> res = response.body();
                        if (res.getRet() == 1) {
                            RedBagStatusModel model = res.getData();
                            if (model != null) {
                                mView.onLoadingStatus(303, "");
                                // mRedBagFrom is captured by the callback and passed to the view
                                // together with the model.
                                mView.updateViewWithFlag(model, mRedBagFrom);
                                return;
                            }
                        } else if (HandleRetCode.handler(getContext(mView), res)) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mView.onLoadingStatus(302, "");
                                }
                            }, 2000);

                            return;
                        }
                    }
                    mView.onLoadingStatus(302, mContext.getString(R.string.load_fail));
                }

                @Override
                public void onFailure(Call<ResponseData<RedBagStatusModel>> call, Throwable t) {
                    super.onFailure(call, t);
                    mView.onLoadingStatus(302, mContext.getString(R.string.load_fail));
                }
            });
        }

    }

    /**
     * 打开红包
     *
     * @param mRedpacketId 红包id
     */
    public void openBag(String mRedpacketId, final int friendStatus, final int mRedBagFrom, String msg) {
        // openBag uses its own codes: 1003 when offline, the caller's msg as the loading text, and
        // 1001 followed by 304 on failure instead of 302.
        if (!NetUtils.isNetworkConnected(mContext)) {
            mView.onLoadingStatus(1003, mContext.getString(R.string.no_net_work));
            return;
        } else {
            mView.onLoadingStatus(300, msg);
            Call<ResponseData<RedBagStatusModel>> call = mRedPacketService.openRedBag(5003,
                    mRedpacketId, StringUtils.isEmpty(Session.getUserId()) ? "" : Session.getUserId(), friendStatus);
            CallManager.add(call);
            call.enqueue(new BaseCallback<ResponseData<RedBagStatusModel>>() {
                @Override
                public void onResponse(Call<ResponseData<RedBagStatusModel>> call, Response<ResponseData<RedBagStatusModel>> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        ResponseData<RedBagStatusModel> res = response.body();
                        if (res.getRet() == 1) {
                            RedBagStatusModel model = res.getData();
                            if (model != null) {
                                mView.onLoadingStatus(303, "");
                                // Model codes 1 and 22 go to updateView; any other code, for
                                // example 5, goes to updateViewWithFlag with mRedBagFrom.
                                if (model.getCode() == 1 || model.getCode() == 22) {
                                    mView.updateView(model);
                                } else {
                                    mView.updateViewWithFlag(model, mRedBagFrom);
                                }
                                return;
                            }
                        } else if (HandleRetCode.handler(getContext(mView), res)) {
                            // A claimed ret code ends with status 304 after 2000 ms, with no 1001
                            // message before it.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mView.onLoadingStatus(304, "");
                                }
                            }, 2000);
                            return;
                        }
                    }
                    // Two statuses in sequence: 1001 carries the failure text, then 304 follows
                    // with an empty message.
                    mView.onLoadingStatus(1001, mContext.getString(R.string.load_fail));
                    mView.onLoadingStatus(304, "");
                }

                @Override
                public void onFailure(Call<ResponseData<RedBagStatusModel>> call, Throwable t) {
                    super.onFailure(call, t);
                    mView.onLoadingStatus(1001, mContext.getString(R.string.load_fail));
                    mView.onLoadingStatus(304, "");
                }
            });
        }

    }

    /**
     * 红包详情
     *
     * @param mRedpacketId 红包id
     */
    public void lookBagDetail(String mRedpacketId, String custId, final boolean flag) {
        if (!NetUtils.isNetworkConnected(mContext)) {
            mView.onLoadingStatus(301, mContext.getString(R.string.no_net_work));
            return;
        } else {
            // flag false starts over at offset 0; flag true loads the next page. Example: after a
            // first page at 0, load-more sets start and remark_start to 20. If that request fails,
            // isNoData becomes true and the next load-more asks for 20 again, not 40. Once it
            // succeeds, isNoData is cleared and the following load-more moves to 40.
            if (!flag) {
                start = 0;
            } else {
                if (isNoData) {
                    start = remark_start;
                } else {
                    start += 20;
                }
                remark_start = start;
            }
            // No loading status 300 is sent before this request, and the session user id is passed
            // as is, without the empty-string substitution used elsewhere.
            Call<ResponseData<RedBagDetailModel>> call = mRedPacketService.LookBagDetail(5003,
                    mRedpacketId, Session.getUserId(), start, 20);
            CallManager.add(call);
            call.enqueue(new BaseCallback<ResponseData<RedBagDetailModel>>() {
                @Override
                public void onResponse(Call<ResponseData<RedBagDetailModel>> call, Response<ResponseData<RedBagDetailModel>> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        ResponseData<RedBagDetailModel> res = response.body();
                        if (res.getRet() == 1) {
                            RedBagDetailModel model = res.getData();
                            if (model != null) {
                                isNoData = false;
                                mView.onLoadingStatus(303, "");
                                mView.updateViewWithLoadMore(model, flag);
                                return;
                            }
                        } else {
                            // A non-1 ret code returns here without setting isNoData, so the next
                            // load-more still advances the offset. Status 302 with an empty
                            // message is sent at once, and only when HandleRetCode.handler claims
                            // the code.
                            if (HandleRetCode.handler(getContext(mView), res)) {
                                mView.onLoadingStatus(302, "");
                            }
                            return;
                        }
                    }
                    // Setting isNoData makes the next load-more retry remark_start.
                    mView.onLoadingStatus(302, mContext.getString(R.string.load_fail));
                    isNoData = true;
                }

                @Override
                public void onFailure(Call<ResponseData<RedBagDetailModel>> call, Throwable t) {
                    super.onFailure(call, t);
                    mView.onLoadingStatus(302, mContext.getString(R.string.load_fail));
                    isNoData = true;
                }
            });

        }

    }

    /**
     * 我的红包记录
     *
     * @param type 记录类型
     */
    public void receiveOrSendBagList(final int type, String mCust, final boolean flag) {

        if (!NetUtils.isNetworkConnected(mContext)) {
            mView.onLoadingStatus(301, mContext.getString(R.string.no_net_work));
            // Marking isNoData while offline makes the next page request reuse remark_start rather
            // than skip a page.
            isNoData = true;
            return;
        } else {
            // Here the flag works the other way round from lookBagDetail: true resets to offset 0
            // and false pages forward, with the same remark_start retry rule.
            if (flag) {
                start = 0;
            } else {
                if (isNoData) {
                    start = remark_start;
                } else {
                    start += 20;
                }
                //记住最后一次请求的数据
                remark_start = start;

            }

            // mCust, not the session user, is sent as the customer, with type and a page size of
            // 20.
            Call<ResponseData<LuckyMoneyRecord>> call = mRedPacketService.receiveBagList(5001,
                    mCust, type, start, 20);
            CallManager.add(call);
            call.enqueue(new BaseCallback<ResponseData<LuckyMoneyRecord>>() {
                @Override
                public void onResponse(Call<ResponseData<LuckyMoneyRecord>> call, Response<ResponseData<LuckyMoneyRecord>> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        ResponseData<LuckyMoneyRecord> res = response.body();
                        if (res.getRet() == 1) {
                            LuckyMoneyRecord model = res.getData();
                            if (model != null) {
                                isNoData = false;
                                mView.onLoadingStatus(303, "");
                                if (type == 1) {
                                    mView.updateViewWithDirection(model, flag, type);
                                } else {
                                    mView.updateViewWithDirection(model, flag, type);
                                }
                            }
                            // With ret 1 the method returns even when data is null, so in that
                            // case neither a status nor isNoData is set.
                            return;
                        } else if (HandleRetCode.handler(mContext, res)) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mView.onLoadingStatus(302, "");
                                }
                            }, 2000);
                            isNoData = true;
                            return;
                        }
                    }
                    mView.onLoadingStatus(302, mContext.getString(R.string.load_fail));
                    isNoData = true;
                }

                @Override
                public void onFailure(Call<ResponseData<LuckyMoneyRecord>> call, Throwable t) {
                    super.onFailure(call, t);
                    mView.onLoadingStatus(302, mContext.getString(R.string.load_fail));
                    isNoData = true;
                }
            });
        }
    }
}
