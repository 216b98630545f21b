/*
 * Publishes a user's post (text, pictures or video, plus optional share URL, title and content) to
 * the server and reports progress to the attached view. The caller stores inputs with initData,
 * attaches a view, then calls loadData. loadData checks connectivity, turns the picture list into
 * JSON, and enqueues the Retrofit call. On success it rebuilds the post locally from the stored
 * inputs and the session user, then posts it on the default EventBus under key
 * "showPublishSucceed". Status codes sent to onLoadingStatus are 300 loading, 301 no network, 302
 * failure and 303 success.
 */
package com.rz.rz_rrz.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.app.App;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.event.BaseEvent;
import com.rz.rz_rrz.http.BaseCallback;
import com.rz.rz_rrz.http.CallManager;
import com.rz.rz_rrz.http.Http;
import com.rz.rz_rrz.model.PicPublishModel;
import com.rz.rz_rrz.model.ResponseData;
import com.rz.rz_rrz.model.ShowListModel;
import com.rz.rz_rrz.presenter.GeneralPresenter;
import com.rz.rz_rrz.utils.NetUtils;
import com.rz.rz_rrz.view.base.IViewController;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class ShowPublishPresenter extends GeneralPresenter<ShowListModel>{

    private Context mContext;
    private IViewController iViewController;
    private String actionCode;

    private String uid;
    private String contents;
    private String videoPic;
    private String videoUrl;
    private List<PicPublishModel> pics;
    private int type;

    private String mShareUrl;
    private String mShareTitle;
    private String mShareContent;


    @Override
    public ShowListModel getCacheData() {

        return null;
    }

    @Override
    public void attachView(IViewController view) {

        // The instanceof test is false only for null, so attaching null keeps the previous view
        // and context.
        if(view instanceof IViewController) {

            this.iViewController = view;
            // mContext is needed later to build the HTTP service.
            this.mContext = getContext(iViewController);

        }

    }

    @Override
    public void loadData() {

        // attachView must already have run, since every branch calls iViewController.
        if (!NetUtils.isNetworkConnected(App.getContext())) {

            iViewController.onLoadingStatus(301, App.getContext().getString(R.string.net_error));

        } else {

            String imagesJSON = null;
            // A null or empty list leaves imagesJSON null. A Gson failure also leaves it null, and
            // the post is still sent without pictures.
            if (pics != null && pics.size() > 0) {

                try {

                    imagesJSON = new Gson().toJson(pics);

                } catch (Exception e) {

                    e.printStackTrace();

                }

            }

            Log.d("opus", "this is channel request loadData ");

            iViewController.onLoadingStatus(300, App.getContext().getString(R.string.is_loading));

            String cImage = null;

            // Video posts also send the cover image as the preview image
            if (type == 4) cImage = videoPic;

            // Arguments are positional and must follow publishShow's parameter order. cImage stays
            // null for any type other than 4.
            Call<ResponseData<ShowListModel>> call = Http.getTestService(mContext).publishShow(uid, contents, videoPic, videoUrl, imagesJSON, mShareUrl, mShareTitle, mShareContent, type, cImage);
            CallManager.add(call);
            call.enqueue(new BaseCallback<ResponseData<ShowListModel>>() {
                @Override
                public void onResponse(Call<ResponseData<ShowListModel>> call, Response<ResponseData<ShowListModel>> response) {
                    // The BaseCallback handling runs before this presenter inspects the response.
                    super.onResponse(call, response);


                    if (response.isSuccessful()) {

                        ResponseData<ShowListModel> res = response.body();
                        Log.d("opus", "request" + res.toString());

                        // Only ret == 1 counts as success. An HTTP success with any other ret
                        // still reports 302.
                        if (res.getRet() == 1) {

                            iViewController.onLoadingStatus(303, "发布成功");
                            iViewController.updateView(res);

                            ShowListModel result = res.getData();

                            // Only sid comes from the server. Every other field is copied from the
                            // request inputs or the session, so the event mirrors what was sent.
                            ShowListModel showListModel = new ShowListModel();

                            showListModel.sid = result.sid;
                            showListModel.content = contents;
                            showListModel.pics = pics;
                            showListModel.videoPic = videoPic;
                            showListModel.videoUrl = videoUrl;
                            // Author fields come from Session, not from the uid passed to
                            // initData.
                            showListModel.custId = Session.getUserId();
                            showListModel.custNname = Session.getUserName();
                            showListModel.custImg = Session.getUserPicUrl();
                            // Both timestamps are the device clock in milliseconds as strings,
                            // read separately, so they can differ by a millisecond.
                            showListModel.timeStamp = System.currentTimeMillis() + "";
                            showListModel.type = type;
                            showListModel.sendTime = System.currentTimeMillis() + "";

                            BaseEvent baseEvent = new BaseEvent();
                            baseEvent.event = showListModel;
                            baseEvent.key = "showPublishSucceed";

                            // Posted after the view has been told of success.
                            EventBus.getDefault().post(baseEvent);

                        } else {

                            iViewController.onLoadingStatus(302, "发布失败");

                        }

                    } else {

                        iViewController.onLoadingStatus(302, "发布失败");

                    }

                }

                @Override
                public void onFailure(Call<ResponseData<ShowListModel>> call, Throwable t) {
                    super.onFailure(call, t);

                    // Transport failures use the same 302 code as server rejections; only the log
                    // shows the cause.
                    iViewController.onLoadingStatus(302, "发布失败");

                    Log.d("net", "this is channel request resut is ---- "+ t.getMessage());

                }
            });

        }
    }

    /**
     * Must be called before loadData. The pics list is kept by reference, so caller changes to it
     * show up in both the request and the event model.
     */
    public void initData(String actionCode, String uid, String contents, String videoPic, String videoUrl, List<PicPublishModel> pics, int type,
                         String mShareUrl, String mShareTitle, String mShareContent) {

        this.actionCode = actionCode;
        this.uid = uid;
        this.contents = contents;
        this.videoPic = videoPic;
        this.videoUrl = videoUrl;
        this.pics = pics;
        this.type = type;
        this.mShareUrl = mShareUrl;
        this.mShareTitle = mShareTitle;
        this.mShareContent = mShareContent;

    }

    @Override
    public void detachView() {}

}
