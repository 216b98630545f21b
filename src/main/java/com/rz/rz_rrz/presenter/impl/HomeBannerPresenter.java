/*
 * Loads the home screen's banner list, marquee text, notice areas and forward prices over
 * Retrofit, and passes the results to one IViewController. attachView must run before any other
 * method, because it sets the context, the three API services and the banner cache that they all
 * use. Each request method first checks connectivity, registers its Call with CallManager,
 * enqueues it, and in the callback either delivers data to the view or reports a status code. The
 * banner list is written to an EntityCache and read back by getCacheData. Forward prices are
 * stored through NewsDao rather than handed to the view.
 */
package com.rz.rz_rrz.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.app.App;
import com.rz.rz_rrz.cache.db.sqlitedb.NewsDao;
import com.rz.rz_rrz.cache.preference.EntityCache;
import com.rz.rz_rrz.http.BaseCallback;
import com.rz.rz_rrz.http.CallManager;
import com.rz.rz_rrz.http.Http;
import com.rz.rz_rrz.http.request.APIService;
import com.rz.rz_rrz.model.BannerModel;
import com.rz.rz_rrz.model.LotteryAreaModel;
import com.rz.rz_rrz.model.MarqueeModel;
import com.rz.rz_rrz.model.OpusPriceModel;
import com.rz.rz_rrz.model.ResponseData;
import com.rz.rz_rrz.presenter.GeneralPresenter;
import com.rz.rz_rrz.utils.NetUtils;
import com.rz.rz_rrz.view.base.IViewController;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Description :首页banner数据
 */
public class HomeBannerPresenter extends GeneralPresenter {
    /**
     * Receives every result and status from this presenter; it stays null until attachView runs.
     */
    private IViewController mView;
    private Context mContext;
    /**
     * Banner requests go through the service from Http.getRedPacketService, the marquee through
     * Http.getTestService, and forward prices through Http.getCircleService.
     */
    private APIService mbannerService;
    private APIService mRedService;
    private APIService mCircleService;
    /**
     * Written by loadData after a successful fetch and read by getCacheData, so the cache holds
     * the last non-empty banner list.
     */
    private EntityCache<BannerModel> bannerCaches;

    public HomeBannerPresenter() {

    }

    @Override
    public void attachView(IViewController iView) {
        // Every request method dereferences these fields, so this must be called first.
        mView = iView;
        mContext = getContext(mView);
        mbannerService = Http.getRedPacketService(mContext);
        mRedService = Http.getTestService(mContext);
        mCircleService = Http.getCircleService(mContext);
        bannerCaches = new EntityCache<>(mContext, BannerModel.class);
    }

    @Override
    public void detachView() {

    }

    //banner
    @Override
    public void loadData() {
        // With no connection, the view gets status 301 with the localized no-network text and no
        // request is sent.
        if (!NetUtils.isNetworkConnected(mContext)) {
            mView.onLoadingStatus(301,
                    mContext.getString(R.string.no_net_work));
        } else {
            Call<ResponseData<List<BannerModel>>> bannerCall = mbannerService.getBanners(9002, 0);
            CallManager.add(bannerCall);
            bannerCall.enqueue(new BaseCallback<ResponseData<List<BannerModel>>>() {
                @Override
                public void onResponse(Call<ResponseData<List<BannerModel>>> call, Response<ResponseData<List<BannerModel>>> response) {
                    super.onResponse(call, response);
                    // Data is delivered only when the HTTP call succeeds, ret is 1 and the list is
                    // non-empty; every other outcome falls through to status 302 with an empty
                    // message.
                    if (response.isSuccessful()) {
                        ResponseData<List<BannerModel>> res = response.body();
                        if (res.getRet() == 1) {
                            List<BannerModel> list = res.getData();
                            if (list != null && !list.isEmpty()) {
                                // The view is updated before caching, so an exception from the
                                // cache write (caught and printed) cannot stop the banners from
                                // showing.
                                mView.updateView(list);
                                try {
                                    bannerCaches.putListEntity(list);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Returning here skips the 302 status below, which is reserved for
                                // the no-data paths.
                                return;
                            }
                        }
                    }
                    mView.onLoadingStatus(302, "");
                }

                @Override
                public void onFailure(Call<ResponseData<List<BannerModel>>> call, Throwable t) {
                    super.onFailure(call, t);
                    mView.onLoadingStatus(302, "");
                }
            });
        }
    }

    /**
     * 获取标题下方跑马灯文字
     * @param clientKey
     */
    public void getMarqueeText(String clientKey){
        if (!NetUtils.isNetworkConnected(mContext)) {
            mView.onLoadingStatus(301,
                    mContext.getString(R.string.no_net_work));
        } else {
            // clientKey is passed as the second argument. The result goes out through
            // updateViewWithFlag with flag 0, while getLotteryArea uses flag 1 on the same view
            // method, so the view can tell the two apart.
            Call<ResponseData<MarqueeModel>> bannerCall = mRedService.getMarqueeText(7019, clientKey);
            CallManager.add(bannerCall);
            bannerCall.enqueue(new BaseCallback<ResponseData<MarqueeModel>>() {
                @Override
                public void onResponse(Call<ResponseData<MarqueeModel>> call, Response<ResponseData<MarqueeModel>> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        ResponseData<MarqueeModel> res = response.body();
                        if (res.getRet() == 1) {
                            MarqueeModel model = res.getData();
                            // Only null is rejected here; a model with empty fields is still
                            // delivered.
                            if (model != null ) {
                                mView.updateViewWithFlag(model,0);
                                return;
                            }
                        }
                    }
                    mView.onLoadingStatus(302, "");
                }

                @Override
                public void onFailure(Call<ResponseData<MarqueeModel>> call, Throwable t) {
                    super.onFailure(call, t);
                    mView.onLoadingStatus(302, "");
                }
            });
        }
    }

    /**
     * Returns the cached banners. When the cache is null or empty, it builds a one-item list whose
     * entry points to the local R.raw.gif_banner resource and a video URL, so the view always gets
     * at least one banner.
     */
    @Override
    public List<BannerModel> getCacheData() {
        List<BannerModel> listData = bannerCaches.getListEntity(BannerModel.class);
        if (listData == null || listData.isEmpty()) {
            listData = new ArrayList<>();
            BannerModel model = new BannerModel();
            model.localResId = R.raw.gif_banner;
            model.setUrl("https://cdn-demo.example/demo-Android.mp4");
            listData.add(model);

        }
        return listData;
    }


    /**
     * Refreshes the stored forward prices instead of sending data to the view. On success the
     * stored rows are replaced and the view gets status 0. When offline, on a bad response or on
     * failure, it falls back to getDefaultOpusPrice.
     */
    public void getOpusForwardPrice(){
        if (!NetUtils.isNetworkConnected(mContext)) {
            getDefaultOpusPrice();
        }else {
            Call<ResponseData<List<OpusPriceModel>>> bannerCall = mCircleService.getOpusForwardPrice(2017);
            CallManager.add(bannerCall);
            bannerCall.enqueue(new BaseCallback<ResponseData<List<OpusPriceModel>>>() {
                @Override
                public void onResponse(Call<ResponseData<List<OpusPriceModel>>> call, Response<ResponseData<List<OpusPriceModel>>> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        ResponseData<List<OpusPriceModel>> res = response.body();
                        if (res.getRet() == 1) {
                            List<OpusPriceModel> mOpusPrices = res.getData();
                            if (mOpusPrices != null && !mOpusPrices.isEmpty()) {
                                // The old rows are deleted before saving, so the store holds only
                                // the newly fetched list.
                                NewsDao.getInstance().deleteAllOpusPriceCache();
                                NewsDao.getInstance().saveOpusPrice(mOpusPrices);
                                mView.onLoadingStatus(0,"");
                                return;
                            }
                        }
                    }
                    getDefaultOpusPrice();
                }

                @Override
                public void onFailure(Call<ResponseData<List<OpusPriceModel>>> call, Throwable t) {
                    super.onFailure(call, t);
                    getDefaultOpusPrice();
                }
            });
        }
    }
    /**
     * Leaves any prices already stored untouched. Only when the store is null or empty does it
     * write NewsDao.getDefaultPrice(), so a failed refresh never removes prices saved earlier.
     */
    private void getDefaultOpusPrice() {
        List<OpusPriceModel> mOpusPrices = NewsDao.getInstance().findAllPrice();
        if (mOpusPrices == null || mOpusPrices.isEmpty()) {
            NewsDao.getInstance().deleteAllOpusPriceCache();
            NewsDao.getInstance().saveOpusPrice(NewsDao.getDefaultPrice());
        }
    }

/**
 * 获取布告栏目信息
 */
public void getLotteryArea() {
    // Connectivity is checked against App.getContext() here. When offline, the single-argument
    // onLoadingStatus gets 3002.
    if (!NetUtils.isNetworkConnected(App.getContext())) {
        mView.onLoadingStatus(3002);
    } else {
        Log.d("opus", "this is channel request loadData ");
        // The service is built for each call from Http.getTestService(mContext) instead of reusing
        // a field.
        Call<ResponseData<List<LotteryAreaModel>>> channelCall = Http.getTestService(mContext).getLotteryArea(7023);
        CallManager.add(channelCall);
        channelCall.enqueue(new BaseCallback<ResponseData<List<LotteryAreaModel>>>() {
            @Override
            public void onResponse(Call<ResponseData<List<LotteryAreaModel>>> call, Response<ResponseData<List<LotteryAreaModel>>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<List<LotteryAreaModel>> res = response.body();
                    List<LotteryAreaModel> infos = res.getData();
                    Log.d("opus", "request" + res.toString());
                    if (infos != null){
                        Log.e("HomeBanner","infos: ========="+infos);
                    }
                    // The list goes to the view with flag 1 even when it is null; the null check
                    // above only controls the log line.
                    mView.updateViewWithFlag(infos,1);
                }
            }

            @Override
            public void onFailure(Call<ResponseData<List<LotteryAreaModel>>> call, Throwable t) {
                super.onFailure(call, t);
                // A transport failure reports 3001; a non-successful HTTP response calls nothing
                // on the view.
                mView.onLoadingStatus(3001);
                Log.d("net", "this is channel request resut is ---- " + t.getMessage());
            }
        });
    }
}

}
