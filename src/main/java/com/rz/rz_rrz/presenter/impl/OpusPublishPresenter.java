/*
 * Publishes one entry, built from values stored by initData, through the circle service's publish
 * call. The order is attachView, then initData, then loadData. loadData turns the tag strings into
 * integers, encodes them as a JSON array with Gson, and sends them with the stored fields. Each
 * status code reaches the view paired with a message taken from resources or, on a rejected
 * publish, from the server. Nothing is cached.
 */
package com.rz.rz_rrz.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.app.App;
import com.rz.rz_rrz.http.BaseCallback;
import com.rz.rz_rrz.http.CallManager;
import com.rz.rz_rrz.http.Http;
import com.rz.rz_rrz.http.request.APIService;
import com.rz.rz_rrz.model.OpusData;
import com.rz.rz_rrz.model.ResponseData;
import com.rz.rz_rrz.presenter.GeneralPresenter;
import com.rz.rz_rrz.utils.NetUtils;
import com.rz.rz_rrz.view.base.IViewController;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class OpusPublishPresenter extends GeneralPresenter {
    private IViewController iViewController;
    private Context mContext;
    private APIService mCircleService;
    /**
     * Stored and logged by initData, but publishOpus receives its own literal action string
     * instead.
     */
    private String actionCode;
    /**
     * This and the other public fields can be reassigned after initData; loadData sends whatever
     * values they hold at call time.
     */
    public String infoThumbnail;
    private String custId;
    private List<String> tags;
    private String title;
    private int type;
    private String urls;
    private String infoCategory;
    public String content;
    public String infoIntroduction;
    public String infoTime;

    @Override
    public void attachView(IViewController view) {
        if (view instanceof IViewController) {
            this.iViewController = view;
        }
        mContext = getContext(this.iViewController);
        mCircleService = Http.getCircleService(mContext);
    }

    @Override
    public Object getCacheData() {
        return null;
    }


    @Override
    public void loadData() {
        if (!NetUtils.isNetworkConnected(App.getContext())) {
            // Uses the onLoadingStatus overload that takes a message string instead of a boolean.
            iViewController.onLoadingStatus(301, App.getContext().getString(R.string.net_error));
        } else {
            Log.d("opus", "this is channel request loadData content is" + content);
            iViewController.onLoadingStatus(300, App.getContext().getString(R.string.is_loading));
            // Sent as an empty string when there are no tags or when converting them fails.
            String tag = "";
            if (tags != null && tags.size() > 0) {
                // For example, tags ["3", "12"] become [3, 12] and are sent as "[3,12]". A single
                // non-numeric entry throws inside the loop, and tag is assigned only after the
                // loop, so the whole tag list is dropped rather than sent in part.
                try {
                    List<Integer> result = new ArrayList<Integer>();
                    for (int i = 0; i < tags.size(); i++) {
                        result.add(Integer.valueOf(tags.get(i)));
                    }
                    tag = new Gson().toJson(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Log.d("opus", "this is channel request loadData tag is" + tag);
            Call<ResponseData<OpusData>> call = this.mCircleService.publishOpus(
                    "2002", custId, tag, infoIntroduction, infoThumbnail,
                    title, type, urls, infoCategory, content, infoTime);
            CallManager.add(call);
            call.enqueue(new BaseCallback<ResponseData<OpusData>>() {
                @Override
                public void onResponse(Call<ResponseData<OpusData>> call, Response<ResponseData<OpusData>> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        //Success
                        ResponseData<OpusData> res = response.body();
                        Log.d("opus", "request" + res.toString());
                        // On ret 1, reports 303 with the success resource string; any other ret
                        // reports 302 with the server's own message.
                        if (res.getRet() == 1) {
                            iViewController.onLoadingStatus(303, App.getContext().getString(R.string.opus_publish_succeed));
                            OpusData opusData = res.getData();
                            opusData.infoIntroduction = infoIntroduction;
                        } else {
                            iViewController.onLoadingStatus(302, res.getMsg());
                        }

                    } else {
                        //接口错误
                        iViewController.onLoadingStatus(302, App.getContext().getString(R.string.opus_publish_failed));
                    }
                }

                @Override
                public void onFailure(Call<ResponseData<OpusData>> call, Throwable t) {
                    super.onFailure(call, t);
                    // A transport failure and a non-2xx response both report 302 with the same
                    // resource message.
                    iViewController.onLoadingStatus(302, App.getContext().getString(R.string.opus_publish_failed));
                    Log.d("opus", "this is channel request resut is ---- " + t.getMessage());
                }
            });
        }
    }


    @Override
    public void detachView() {
    }

    /**
     * Only stores the values and logs some of them, with no validation, so loadData sends exactly
     * what was passed here.
     */
    public void initData(String actionCode, String infoThumbnail, String custId, List<String> tags, String title, int type, String urls, String infoCategory, String content, String infoIntroduction, String infoTime) {
        this.actionCode = actionCode;
        this.custId = custId;
        this.tags = tags;
        this.title = title;
        this.type = type;
        this.urls = urls;
        this.infoCategory = infoCategory;
        this.content = content;
        this.infoThumbnail = infoThumbnail;
        this.infoIntroduction= infoIntroduction;
        this.infoTime = infoTime;
        Log.d("opus", "actionCode " + actionCode +
                " custId" + custId +
                " tags" + tags +
                " title" + title +
                " type" + type +
                " urls" + urls +
                " infoCategory" + infoCategory +
                " content" + content);
    }
}
