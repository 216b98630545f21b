/*
 * Loads the paged comment list for one item and deletes comments, reporting load progress to the
 * attached view through numeric status codes. The id and the isCircle flag are fixed in the
 * constructor, and setIsAd can switch loading to the ad comment endpoint. loadData keeps a page
 * index, derives the request offset from it, and filters each returned page through handleData
 * before it reaches the view. A successful delete posts a NumEvent of -1 tagged comment on the
 * default EventBus.
 */
package com.rz.rz_rrz.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.rz.rz_rrz.app.App;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.event.NumEvent;
import com.rz.rz_rrz.http.BaseCallback;
import com.rz.rz_rrz.http.CallManager;
import com.rz.rz_rrz.http.Http;
import com.rz.rz_rrz.http.request.APIService;
import com.rz.rz_rrz.model.OpusCommentModel;
import com.rz.rz_rrz.model.ResponseData;
import com.rz.rz_rrz.presenter.GeneralPresenter;
import com.rz.rz_rrz.utils.NetUtils;
import com.rz.rz_rrz.view.base.IViewController;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class CommentPresenter extends GeneralPresenter
{
    private IViewController iViewController;
    private APIService mCircleService;
    private Context mContext;
    private String id;
    private boolean isCircle;
    /**
     * Page number for load-more. loadData recomputes start from it, so the two stay in step as
     * start = index * requestPageSize.
     */
    private int index = 0;
    private int start;// 起始位置
    /**
     * Public and mutable. It is both the page size sent to the server and the multiplier for
     * start, so changing it between pages shifts later offsets.
     */
    public int requestPageSize = 20;// 一次请求的数据条数
    /**
     * When true, loadData uses the ad comment endpoint even if isCircle is set; deleteComment does
     * not read it.
     */
    private boolean isAd;
    public CommentPresenter(String id, boolean iscircle)
    {
        this.id = id;
        this.isCircle = iscircle;
    }

    public void setIsAd(boolean isAd) {
        this.isAd = isAd;
    }

    public int getStart()
    {
        return start;
    }

    /**
     * Any value set here is overwritten by the next loadData, which recalculates start from index.
     */
    public void setStart(int start)
    {
        this.start = start;
    }

    @Override
    public void attachView(IViewController iview)
    {
        this.iViewController = iview;
        this.mContext = getContext(this.iViewController);
        this.mCircleService = Http.getCircleService(this.mContext);
    }

    @Override
    public void detachView()
    {
    }
    /**
     * 获取缓存数据
     */
    @Override
    public List<OpusCommentModel> getCacheData()
    {
        // No comments are cached, so this returns null.
        return null;
    }
    /**
     * Returns null for null input; otherwise it returns a new list without the void comments. Kept
     * entries are the same objects, with userId filled from userid when userId is empty. Example:
     * three comments where one has delFlag 1 give a list of two.
     */
    private List<OpusCommentModel> handleData(List<OpusCommentModel> opusCommentModel)
    {
        List<OpusCommentModel> temp = null;
        if (opusCommentModel != null)
        {
            temp = new ArrayList();
            for (int i = 0; i < opusCommentModel.size(); i++)
            {
                OpusCommentModel temps = opusCommentModel.get(i);
                if (!chechCommentVoid(temps))
                {
                    if (TextUtils.isEmpty(temps.userId)) {
                        temps.userId = temps.userid;
                    }
                    temp.add(temps);
                }
            }
        }
        return temp;
    }
    private boolean chechCommentVoid(OpusCommentModel opusCommentModel)
    {
        // A comment counts as void when auditStatus is 2 or delFlag is 1.
        return opusCommentModel.auditStatus == 2 || opusCommentModel.delFlag == 1;
    }

    @Override
    public void loadData(final boolean direction)
    {
        if (!NetUtils.isNetworkConnected(App.getContext()))
        {
            this.iViewController.onLoadingStatus(301, direction);
        }
        else
        {
            // Refresh resets both index and offset to the first page; for example, index 2 and
            // start 40 after two load-mores both go back to 0.
            if (!direction)
            {
                index = 0;
                start = 0;
            }
            else
            {
                // The page index moves on before the request and is rolled back on failure, so
                // a failed page is requested again on the next load-more.
                index++;
                // First load-more: index 1, start 20; second: index 2, start 40.
                start = index * requestPageSize;
            }
            Call<ResponseData<List<OpusCommentModel>>> call;
            // The ad flag is checked first, then the circle flag. Each branch sends its own code
            // string with the same id, user id, offset and page size.
            if(isAd)
            {
                call = mCircleService.getAdCommentList("6023", id, Session.getUserId(), start, requestPageSize);
            }
            else if(isCircle)
            {
                call = mCircleService.getCircleCommentList("2028", id, Session.getUserId(), start, requestPageSize);
            }
            else
            {
                call = mCircleService.getCommentList("2009", id, Session.getUserId(), start, requestPageSize);
            }
            this.iViewController.onLoadingStatus(300, direction);
            CallManager.add(call);
            call.enqueue(new BaseCallback<ResponseData<List<OpusCommentModel>>>()
            {
                @Override
                public void onResponse(Call<ResponseData<List<OpusCommentModel>>> call, Response<ResponseData<List<OpusCommentModel>>> response)
                {
                    super.onResponse(call, response);
                    if (response.isSuccessful())
                    {
                        ResponseData<List<OpusCommentModel>> res = response.body();
                        if (res.getRet() == 1)
                        {
                            List<OpusCommentModel> opusCommentModels = res.getData();
                            int rawSize = opusCommentModels == null ? 0 : opusCommentModels.size();
                            opusCommentModels = handleData(opusCommentModels);
                            // The view receives the filtered page even when it is null or empty,
                            // before the 303 or 304 status.
                            iViewController.updateViewWithLoadMore(opusCommentModels, direction);
                            if (opusCommentModels != null && opusCommentModels.size() > 0)
                            {
                                iViewController.onLoadingStatus(303, direction);
                                // The size is counted before filtering and against
                                // requestPageSize, so only a short server page reports 310.
                                if (rawSize < requestPageSize)
                                {
                                    iViewController.onLoadingStatus(310, direction);
                                }
                            }
                            else
                            {
                                // A page whose items were all filtered out also lands here, but
                                // index is not rolled back, so the next load-more moves past it.
                                iViewController.onLoadingStatus(304, direction);
                            }
                        }
                        else
                        {
                            // The rollback happens only for load-more, so index stays 0 after a
                            // failed refresh.
                            if (direction) index--;
                            iViewController.onLoadingStatus(302, direction);
                        }
                    }
                    else
                    {
                        if (direction) index--;
                        iViewController.onLoadingStatus(302, direction);
                    }
                }
                @Override
                public void onFailure(Call<ResponseData<List<OpusCommentModel>>> call, Throwable t)
                {
                    super.onFailure(call, t);
                    if (direction) index--;
                    iViewController.onLoadingStatus(302, direction);
                }
            });
        }
    }

    /**
     * Sent without a network check or loading status. isCircle picks circleDeleteComment or
     * opusDeleteComment, and commentId, custId and clubId go through unchanged.
     */
    public void deleteComment(String commentId,String custId,String clubId)
    {
        Call<ResponseData> call ;
        if(isCircle)
        {
            call = mCircleService.circleDeleteComment("2027",commentId,custId,clubId);
        }
        else
        {
            call = mCircleService.opusDeleteComment("2008",commentId,custId,clubId);
        }
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData>()
        {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response)
            {
                super.onResponse(call, response);

                if (response.isSuccessful())
                {
                    ResponseData res = response.body();
                    if (res.getRet() == 1)
                    {
                        //删除成功  更新评论数量

                        SVProgressHUD.showSuccessWithStatus(mContext,"删除成功");
                        // The -1 count change is posted only when the server code is 1.
                        EventBus.getDefault().post(new NumEvent(-1, "comment"));
                    }
                    else
                    {
                        SVProgressHUD.showSuccessWithStatus(mContext,"删除失败");
                    }
                }
                else
                {
                    SVProgressHUD.showSuccessWithStatus(mContext,"删除失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t)
            {
                super.onFailure(call, t);
                // Every failure path shows the same delete-failed text through SVProgressHUD.
                SVProgressHUD.showSuccessWithStatus(mContext,"删除失败");
            }
        });
    }
}
