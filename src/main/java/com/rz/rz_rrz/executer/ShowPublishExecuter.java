/*
 * Prepares and sends a post made of text, pictures or a video with its cover, plus optional share
 * link, title and content. initData must run first to fill the local fields. localShow then posts
 * an EventBus preview built from the local media paths. The getters expose those local paths, and
 * the setUpload setters store the remote paths that excute or asyncExcute later send to
 * publishShow. When the server answers ret == 1, both of those methods post a success event built
 * from the uploaded paths and the server's sid. Both events carry the same publishUUID, which
 * links the preview to its result.
 */
package com.rz.rz_rrz.executer;

import android.util.Log;

import com.google.gson.Gson;
import com.rz.rz_rrz.app.App;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.event.BaseEvent;
import com.rz.rz_rrz.http.BaseCallback;
import com.rz.rz_rrz.http.CallManager;
import com.rz.rz_rrz.http.Http;
import com.rz.rz_rrz.model.PicPublishModel;
import com.rz.rz_rrz.model.ResponseData;
import com.rz.rz_rrz.model.ShowListModel;
import com.rz.rz_rrz.service.PublishService;
import com.rz.rz_rrz.utils.NetUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements Serializable, so serializing an instance also writes its lists and the cached preview
 * model.
 */
public class ShowPublishExecuter implements PublishService.PublishExecuter, Serializable {
    public final static  String TAG= "ShowPublishExecuter";
    /**
     * Values placed in BaseEvent.key. The first marks the preview from localShow, and the second
     * marks the success event from excute and asyncExcute.
     */
    public final static String EVENT_KEY_LOCALSHOW="publishLocalShow";
    public final static String EVENT_KEY_PUBLISH_SUCCEED="showPublishSucceed";
    /**
     * Set once in the constructor as TAG followed by a random UUID. It is returned by getUUID and
     * copied into both posted models.
     */
    private String publishUUID;
    private String uid;
    private String contents;
    /**
     * Local paths come from initData and feed the preview. Uploaded paths come from the setters
     * and feed the publish request.
     */
    private String localVideoPic;
    private String uploadedVideoPic;
    private String localVideoUrl;
    private String uploadedVideoUrl;
    private List<PicPublishModel> localPics;
    private List<PicPublishModel> uploadedPics;
    /**
     * Post kind from initData. A value of 4 makes the request send the uploaded video cover as
     * proFileImg, and getType reduces every value to 1 or 2.
     */
    private int type;
    private String mShareUrl;
    private String mShareTitle;
    private String mShareContent;
    /**
     * Stays null until localShow runs.
     */
    private ShowListModel localShowListModel;

    @Override
    public String toString() {
        return "ShowPublishExecuter{" +
                "publishUUID='" + publishUUID + '\'' +
                ", uid='" + uid + '\'' +
                ", contents='" + contents + '\'' +
                ", localVideoPic='" + localVideoPic + '\'' +
                ", uploadedVideoPic='" + uploadedVideoPic + '\'' +
                ", localVideoUrl='" + localVideoUrl + '\'' +
                ", uploadedVideoUrl='" + uploadedVideoUrl + '\'' +
                ", localPics=" + localPics +
                ", uploadedPics=" + uploadedPics +
                ", type=" + type +
                '}';
    }

    public ShowPublishExecuter() {
        publishUUID = TAG + UUID.randomUUID().toString();
    }

    @Override
    public String getUUID() {
        return publishUUID;
    }

    /**
     * 去掉末尾多余的空格
     */
    private String handleContent(String contents) {
        int len = contents.length();
        int st = 0;
        int last = len - 1;
        int end;
        // The loop body is empty because the update step does all the work. It skips trailing
        // characters at or below ' ', which covers tabs, newlines and other control characters as
        // well as spaces, and st stays 0 throughout.
        for (end = last; end >= st && contents.charAt(end) <= ' '; end--) {
        }
        // With "ab  " len is 4 and end stops at 1, giving substring(0, 2) = "ab". An all-blank
        // string gives "", and an empty string is returned as it is.
        return end != last ? contents.substring(st, end - st + 1) : contents;
    }

    /**
     * 作为本地预发布
     */
    public void localShow() {

        ShowListModel localModel = new ShowListModel();
        localModel.publishUUID = publishUUID;
        // Trims the stored field in place, so a later excute or asyncExcute also sends the trimmed
        // text. If initData was given null contents, this line throws NullPointerException.
        contents = contents.trim();
        localModel.content = contents;
        localModel.pics = localPics;
        localModel.videoPic = localVideoPic;
        localModel.videoUrl = localVideoUrl;
        // Author fields are read from Session when the preview is built, not when initData runs.
        localModel.custId = Session.getUserId();
        localModel.custNname = Session.getUserName();
        localModel.custImg = Session.getUserPicUrl();
        localModel.timeStamp = System.currentTimeMillis() + "";
        localModel.type = type;
        localModel.link = mShareUrl;
        localModel.title = mShareTitle;
        localModel.preContent = mShareContent;
        localModel.sendTime = System.currentTimeMillis() + "";
        BaseEvent localShow = new BaseEvent();
        localShow.event = localModel;
        localShow.key = EVENT_KEY_LOCALSHOW;
        EventBus.getDefault().post(localShow);
        // The model is stored only after post returns. A subscriber that EventBus runs during post
        // and that calls getLocalShowListModel still sees the previous value, which is null on the
        // first call.
        localShowListModel=localModel;
    }
    public ShowListModel getLocalShowListModel(){
        return localShowListModel;
    }
    @Override
    public void setUploadMediaPath(String uploadMediaPath) {
        uploadedVideoUrl = uploadMediaPath;
    }

    @Override
    public void setUploadPicPath(List<String> uploadPicPath) {
        // Builds a fresh list with one PicPublishModel per path, each id set to its index, so
        // ["a","b"] gives ids 0 and 1. A null argument sets uploadedPics to null, so the request
        // then carries no picture JSON.
        if (uploadPicPath != null) {
            uploadedPics = new ArrayList<>();
            String url;
            PicPublishModel picPublishModel;
            for (int i = 0; i < uploadPicPath.size(); i++) {
                picPublishModel = new PicPublishModel();
                Log.d("yeying", "uploadPicPath.get(i) " + uploadPicPath.get(i));
                url = uploadPicPath.get(i);
                picPublishModel.setUrl(url);
                picPublishModel.setId(i);
                uploadedPics.add(picPublishModel);
            }
        } else {
            uploadedPics = null;
        }

    }

    @Override
    public void setUploadVideoPicPath(String uploadVideoPicPath) {
        uploadedVideoPic = uploadVideoPicPath;
    }

    @Override
    public String getVideoPicPath() {
        return localVideoPic;
    }

    @Override
    public String getLocalMediaPath() {
        return localVideoUrl;
    }

    @Override
    public List<String> getLocalPicsPath() {
        // Returns null rather than an empty list when there are no local pictures. Otherwise it
        // returns a new list of their URLs in the same order.
        List<String> list = null;
        if (localPics != null && localPics.size() > 0) {
            list = new ArrayList<>();
            for (PicPublishModel picPublishModel : localPics) {
                list.add(picPublishModel.getUrl());
            }
        }
        return list;
    }

    /**
     * Does nothing; all state comes from initData and the setters.
     */
    @Override
    public void init() {

    }

    public void asyncExcute() {
        // With no network it simply returns, and because the method is void the caller gets no
        // failure result.
        if (!NetUtils.isNetworkConnected(App.getContext())) {
            return ;
        }

        String picJson = null;
        // Pictures are sent as a Gson JSON array of PicPublishModel. picJson stays null if there
        // are no uploaded pictures or if serialization throws.
        if (uploadedPics != null && uploadedPics.size() > 0) {
            try {
                Gson gson = new Gson();
                picJson = gson.toJson(uploadedPics);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.d("opus", "this is channel request loadData ");
        String proFileImg = null;
        // video posts use the uploaded cover as preview image
        if (type == 4) {
            proFileImg = uploadedVideoPic;
        }
        // Sends the uploaded paths, not the local ones, together with uid and contents from
        // initData.
        Call<ResponseData<ShowListModel>> call = Http.getTestService(App.getContext()).publishShow(uid, contents, uploadedVideoPic, uploadedVideoUrl, picJson, mShareUrl, mShareTitle, mShareContent, type, proFileImg);
        // The call is registered with CallManager before it is enqueued, which excute does not do.
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<ShowListModel>>() {
            @Override
            public void onResponse(Call<ResponseData<ShowListModel>> call, Response<ResponseData<ShowListModel>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<ShowListModel> responseData = response.body();
                    Log.d("opus", "request" + responseData.toString());
                    // The success event is posted only for an HTTP success whose ret is 1. Any
                    // other outcome posts nothing.
                    if (responseData.getRet() == 1) {
                        ShowListModel model = responseData.getData();
                        // The posted model is rebuilt from this executer's own fields. Only sid
                        // comes from the server's data.
                        ShowListModel showListModel=new ShowListModel();
                        showListModel.publishUUID = publishUUID;
                        showListModel.sid = model.sid;
                        showListModel.content = contents;
                        showListModel.pics = uploadedPics;
                        showListModel.videoPic = uploadedVideoPic;
                        showListModel.videoUrl = uploadedVideoUrl;
                        showListModel.custId = Session.getUserId();
                        showListModel.custNname = Session.getUserName();
                        showListModel.custImg = Session.getUserPicUrl();
                        showListModel.timeStamp = System.currentTimeMillis() + "";
                        showListModel.type = type;
                        showListModel.sendTime = System.currentTimeMillis() + "";
                        showListModel.link = mShareUrl;
                        showListModel.title = mShareTitle;
                        showListModel.preContent = mShareContent;
                        BaseEvent event = new BaseEvent();
                        event.event = showListModel;
                        event.key = EVENT_KEY_PUBLISH_SUCCEED;
                        EventBus.getDefault().post(event);
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseData<ShowListModel>> call, Throwable t) {
                super.onFailure(call, t);
                // A failure is only logged, and no event is posted.
                Log.d("net", "this is channel request resut is ---- " + t.getMessage());
            }
        });
    }

    @Override
    public boolean excute() {
        // Synchronous variant: call.execute() blocks the calling thread until the response
        // arrives.
        if (!NetUtils.isNetworkConnected(App.getContext())) {
            return false;
        }
        Log.d("uoload", toString());
        String picJson = null;
        if (uploadedPics != null && uploadedPics.size() > 0) {
            try {
                Gson gson = new Gson();
                picJson = gson.toJson(uploadedPics);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Becomes true only after the success event is posted. No network, an HTTP error, a ret
        // other than 1, or any exception caught below all leave it false.
        boolean published = false;


        String proFileImg = null;
        // video posts use the uploaded cover as preview image
        if (type == 4) {
            proFileImg = uploadedVideoPic;
        }
        Log.d("opus", "this is channel request loadData picJson is " + picJson);
        Call<ResponseData<ShowListModel>> call = Http.getTestService(App.getContext()).publishShow(uid, contents, uploadedVideoPic, uploadedVideoUrl, picJson, mShareUrl, mShareTitle, mShareContent, type, proFileImg);
        try {
            Response<ResponseData<ShowListModel>> response = call.execute();
            if (response.isSuccessful()) {
                ResponseData<ShowListModel> responseData = response.body();
                Log.d("opus", "request" + responseData.toString());
                if (responseData.getRet() == 1) {
                    ShowListModel model = responseData.getData();
                    ShowListModel showListModel=new ShowListModel();
                    showListModel.publishUUID = publishUUID;
                    // If the response carries no data, reading sid throws here, and the catch
                    // below turns that into a false result.
                    showListModel.sid = model.sid;
                    showListModel.content = contents;
                    showListModel.pics = uploadedPics;
                    showListModel.videoPic = uploadedVideoPic;
                    showListModel.videoUrl = uploadedVideoUrl;
                    showListModel.custId = Session.getUserId();
                    showListModel.custNname = Session.getUserName();
                    showListModel.custImg = Session.getUserPicUrl();
                    showListModel.timeStamp = System.currentTimeMillis() + "";
                    showListModel.type = type;
                    showListModel.sendTime = System.currentTimeMillis() + "";
                    showListModel.link = mShareUrl;
                    showListModel.title = mShareTitle;
                    showListModel.preContent = mShareContent;
                    BaseEvent event = new BaseEvent();
                    event.event = showListModel;
                    event.key = EVENT_KEY_PUBLISH_SUCCEED;
                    EventBus.getDefault().post(event);
                    published = true;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return published;
    }

    @Override
    public int getType() {
        // 2 stays 2, and every other value, including 4, becomes 1.
        int t = 1;
        if (type == 2) {
            t = 2;
        }
        return t;
    }

    /**
     * Must run before localShow, excute or asyncExcute. The three share arguments are stored as
     * mShareUrl, mShareTitle and mShareContent, and localPics is kept by reference.
     */
    public void initData(String uid, String contents, String localVideoPic, String localVideoUrl, List<PicPublishModel> localPics, int type, String showUrl, String showTitle, String showContent) {
        this.uid = uid;
        this.contents = contents;
        this.localVideoPic = localVideoPic;
        this.localVideoUrl = localVideoUrl;
        this.localPics = localPics;
        this.type = type;
        mShareUrl = showUrl;
        mShareTitle = showTitle;
        mShareContent = showContent;
    }
}
