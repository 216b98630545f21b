/*
 * Presenter for the detail screen of one show, whose id is fixed at construction. Each action
 * first checks connectivity. It then builds a Retrofit call through Http.getTestService, passing
 * the session user id, registers the call with CallManager and enqueues it. Callbacks report back
 * through the IViewController given to attachView, as numeric status codes or tagged view updates.
 * Toasts and finish go to the activity given to setShowDetailAty. attachView must run before any
 * request, and setShowDetailAty before comment, deleteShowItem or deleteComment. A request counts
 * as successful only when the HTTP response succeeds and its body's ret is 1.
 */
package com.rz.rz_rrz.presenter.impl;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.rz.rz_rrz.adapter.ShowCommentAdp;
import com.rz.rz_rrz.app.App;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.http.BaseCallback;
import com.rz.rz_rrz.http.CallManager;
import com.rz.rz_rrz.http.Http;
import com.rz.rz_rrz.model.CommentModel;
import com.rz.rz_rrz.model.ResponseData;
import com.rz.rz_rrz.model.ShowListModel;
import com.rz.rz_rrz.presenter.GeneralPresenter;
import com.rz.rz_rrz.utils.NetUtils;
import com.rz.rz_rrz.view.activity.ShowDetailActivity;
import com.rz.rz_rrz.view.base.IViewController;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @Summary 秀秀详情
 */
public class ShowDetailPresenter extends GeneralPresenter<ShowListModel> {
    private String cId = "0";
    /**
     * Show id sent with the load, rate, delete-show and delete-comment requests; comment() takes
     * its own showId argument instead.
     */
    private int Sid;
    private Context mContext;
    private String actionCode;
    private IViewController iViewController;
    /**
     * Stays null until setShowDetailAty is called; used as the toast context and as the screen
     * closed after a successful delete.
     */
    private ShowDetailActivity mShowDetailActivity;

    public ShowDetailPresenter(int sid) {
        Sid = sid;
    }

    @Override
    public void attachView(IViewController iView) {
        this.iViewController = iView;
        // Context taken from the attached view; each request builds its HTTP service from it.
        mContext = getContext(iViewController);
    }

    public void setShowDetailAty(ShowDetailActivity showDetailActivity) {
        this.mShowDetailActivity = showDetailActivity;
    }

    @Override
    public void detachView() {

    }

    @Override
    public ShowListModel getCacheData() {
        // This presenter keeps no cache, so it always returns null.
        return null;
    }

    @Override
    public void loadData() {
        super.loadData();

    }

    @Override
    public void loadData(final boolean loadMore) {
        // The connectivity check uses the application context, not mContext, so it works even
        // before attachView.
        if (!NetUtils.isNetworkConnected(App.getContext())) {
            iViewController.onLoadingStatus(301,loadMore);
        } else {
            // Reports 300 before the request, then exactly one of 303 or 302 when it ends, each
            // tagged with the same loadMore flag.
            iViewController.onLoadingStatus(300,loadMore);
            Call<ResponseData<ShowListModel>> call = Http.getTestService(mContext).getShowDetail(3004, Sid,
                    Session.getUserId());
            CallManager.add(call);
            call.enqueue(new BaseCallback<ResponseData<ShowListModel>>() {

                @Override
                public void onResponse(Call<ResponseData<ShowListModel>> call, Response<ResponseData<ShowListModel>> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        ResponseData<ShowListModel> res = response.body();
                        // On ret 1 the view gets 303 and then the model with tag 111, and the
                        // return skips the 302 line below.
                        if (res.getRet() == 1) {
                            iViewController.onLoadingStatus(303,loadMore);
                            ShowListModel mShowInfo = res.getData();
                            iViewController.updateViewWithDirection(mShowInfo, false,111);
                            return;
                        }
                    }
                    // Reached for a non-2xx response or a ret other than 1.
                    iViewController.onLoadingStatus(302, loadMore);
                }

                @Override
                public void onFailure(Call<ResponseData<ShowListModel>> call, Throwable t) {
                    super.onFailure(call, t);
                    iViewController.onLoadingStatus(302, loadMore);
                }
            });
        }
    }

    /**
     * 点赞
     */
    public void rate(int type){
        if (!NetUtils.isNetworkConnected(App.getContext())) {
            // Without a connection the status is 3002, with no loadMore flag, and no request is
            // made.
            iViewController.onLoadingStatus(3002);
        } else {
            Log.d("opus","this is channel request loadData ");
            // The rate type is passed to the server unchanged.
            Call<ResponseData> call = Http.getTestService(mContext).rateShow(3009,Sid,Session.getUserId(),type);
            CallManager.add(call);
            call.enqueue(new BaseCallback<ResponseData>() {

                @Override
                public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        ResponseData res = response.body();
                        Log.d("opus","request" + res.toString());
                        if (res.getRet() == 1) {

                        }
                    }

                }

                @Override
                public void onFailure(Call<ResponseData> call, Throwable t) {
                    super.onFailure(call, t);
                    // A transport failure reports 3001; deleteShowItem, comment and deleteComment
                    // use the same code.
                    iViewController.onLoadingStatus(3001);
                    Log.d("net", "this is channel request resut is ---- " + t.getMessage());
                }
            });
        }
    }

    /**
     * 评论
     * @param AuthId 被评论人的ID
     * @param AuthName 被评论人的名字
     * @param content
     */
    public void comment(String AuthId,String AuthName,String content,final int showId,final ShowCommentAdp showAdp,final List<CommentModel>commentList){
        if (!NetUtils.isNetworkConnected(App.getContext())) {
            iViewController.onLoadingStatus(3002);
        } else {
            Log.d("opus","this is channel request loadData ");
            // AuthId is the author being replied to; an empty string means a top-level comment,
            // which is why the reply fields below are only set when it is non-empty.
            Call<ResponseData<CommentModel>> call = Http.getTestService(mContext).commentShow(3006,showId,Session.getUserId(),AuthId,content);
            CallManager.add(call);
            call.enqueue(new BaseCallback<ResponseData<CommentModel>>() {

                @Override
                public void onResponse(Call<ResponseData<CommentModel>> call, Response<ResponseData<CommentModel>> response) {
                    super.onResponse(call, response);
                    // This local shadows the cId field and starts empty, so the new comment gets
                    // an empty cid if parsing fails.
                    String cId = "";
                    if (response.isSuccessful()) {
                        ResponseData res = response.body();
                        try{
                             // Parses the string form of data as a JSON object and reads "cid".
                             // For example, {"cid":"57"} gives "57". Any exception, such as
                             // non-JSON text or a missing key, is swallowed and leaves cId empty.
                             cId = new JSONObject(res.getData().toString()).getString("cid");
                        }catch (Exception e){   }
                        Log.d("opus", "request" + res.toString());
                        if (res.getRet() == 1) {
                            CommentModel info = new CommentModel();
                            if(!AuthId.equals("")){
                                info.authorId = AuthId;
                                info.authorName = AuthName;
                            }
                            info.cid = cId;
                            info.custId = Session.getUserId();
                            info.content = content;
                            info.custNname = Session.getUserName();
                            // The timestamp is local device time in milliseconds, not a server
                            // value.
                            info.timeStamp = Long.toString(System.currentTimeMillis());
                            // Inserting at index 0 puts the new comment first in the caller's
                            // list, which is changed in place before the given adapter is
                            // notified.
                            commentList.add(0,info);
                            showAdp.notifyDataSetChanged();
                            Toast.makeText(mShowDetailActivity,"评论成功",Toast.LENGTH_SHORT).show();
                            // Tag 1112 with null data tells the view a comment was added; the list
                            // itself was already updated above.
                            iViewController.updateViewWithDirection(null, false, 1112);
                        }else
                            Toast.makeText(mShowDetailActivity,"评论失败",Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(mShowDetailActivity,"评论失败",Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(Call<ResponseData<CommentModel>> call, Throwable t) {
                    super.onFailure(call, t);
                    iViewController.onLoadingStatus(3001);
                    Log.d("net", "this is channel request resut is ---- " + t.getMessage());
                }
            });
        }
    }

    /**
     * 删除秀秀
     */
    public void deleteShowItem(){
        if (!NetUtils.isNetworkConnected(App.getContext())) {
            iViewController.onLoadingStatus(3002);
        } else {
            Log.d("opus","this is channel request loadData ");
            Call<ResponseData>call = Http.getTestService(mContext).deleteShow(3005,Sid,Session.getUserId());
            CallManager.add(call);
            call.enqueue(new BaseCallback<ResponseData>() {

                @Override
                public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        ResponseData res = response.body();
                        Log.d("opus","request" + res.toString());
                        if (res.getRet() == 1) {
                            // On success the detail screen closes; nothing is reported to the view
                            // controller.
                            mShowDetailActivity.finish();
                        }else
                            Toast.makeText(mShowDetailActivity,"fail",Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(mShowDetailActivity,"fail",Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(Call<ResponseData> call, Throwable t) {
                    super.onFailure(call, t);
                    iViewController.onLoadingStatus(3001);
                    Log.d("net", "this is channel request resut is ---- " + t.getMessage());
                }
            });
        }
    }

    /**
     * 删除评论
     */
    public void deleteComment(final CommentModel info){
        if (!NetUtils.isNetworkConnected(App.getContext())) {
            iViewController.onLoadingStatus(3002);
        } else {
            Log.d("opus","this is channel request loadData ");
            // Unlike the other requests, the request code comes last here, after the show id, the
            // comment's cid and the user id.
            Call<ResponseData> call = Http.getTestService(mContext).deleteComment(Sid,info.cid,Session.getUserId(),3008);
            CallManager.add(call);
            call.enqueue(new BaseCallback<ResponseData>() {

                @Override
                public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        ResponseData res = response.body();
                        Log.d("opus", "request" + res.toString());
                        if (res.getRet() == 1) {
                            // Hands the deleted comment back to the view with tag 1111; this
                            // presenter changes no list itself.
                            iViewController.updateViewWithDirection(info, false, 1111);
                            Toast.makeText(mShowDetailActivity,"删除成功",Toast.LENGTH_SHORT).show();
                        }else
                            Toast.makeText(mShowDetailActivity,"删除失败",Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(mShowDetailActivity,"删除失败",Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(Call<ResponseData> call, Throwable t) {
                    super.onFailure(call, t);
                    iViewController.onLoadingStatus(3001);
                    Log.d("net", "this is channel request resut is ---- " + t.getMessage());
                }
            });
        }

    }
}
