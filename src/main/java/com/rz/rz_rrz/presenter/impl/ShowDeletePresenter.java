/*
 * Drives a screen showing one show, meaning a post with likes, gifts and comments. It fetches the
 * show's detail, pages of comments, likes and reward gifts over Retrofit, and sends delete, like
 * and comment requests. Each outcome reaches the attached view as numeric codes through
 * onLoadingStatus plus update calls. attachView must run before anything else, since it sets the
 * view, context, entity cache and service every other method uses. Each request method checks
 * connectivity, registers its call with CallManager and enqueues it, and its callback counts only
 * a ret of 1 as success. Successful like and comment actions, and refreshShowFrag, edit the cached
 * list of ShowListModel entries by position and write the whole list back.
 */
package com.rz.rz_rrz.presenter.impl;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.app.App;
import com.rz.rz_rrz.cache.preference.EntityCache;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.http.BaseCallback;
import com.rz.rz_rrz.http.CallManager;
import com.rz.rz_rrz.http.HandleRetCode;
import com.rz.rz_rrz.http.Http;
import com.rz.rz_rrz.http.request.APIService;
import com.rz.rz_rrz.model.CommentModel;
import com.rz.rz_rrz.model.DetailRewardGiftModel;
import com.rz.rz_rrz.model.RateModel;
import com.rz.rz_rrz.model.ResponseData;
import com.rz.rz_rrz.model.ShowListModel;
import com.rz.rz_rrz.presenter.GeneralPresenter;
import com.rz.rz_rrz.utils.NetUtils;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.utils.ToastUtil;
import com.rz.rz_rrz.view.base.IViewController;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ShowDeletePresenter extends GeneralPresenter {
    private IViewController mView;
    /**
     * Preference-backed store of the show list; every position argument taken by the cache-editing
     * methods below indexes into the list it returns.
     */
    private EntityCache<ShowListModel> mShowInfoCache;
    private Context mContext;
    private APIService mShineService;
    /**
     * Holds every comment page loaded so far for the current show; a fresh load clears it and a
     * load-more appends to it.
     */
    private List<CommentModel> mSaveCommentCache = new ArrayList<>();
    /**
     * Comment paging cursor sent with each request; after a non-empty page it becomes the last
     * comment's cid, so it is an id cursor rather than an offset.
     */
    private int start = 0;
    /**
     * Set when the last comment request came back empty or failed, so the next load-more rewinds
     * the cursor to record_start before sending.
     */
    private boolean isNoData;
    /**
     * Cursor value sent by the most recent load-more request, kept so a load-more that found
     * nothing or failed can be retried from the same point.
     */
    private int record_start = 0;

    @Override
    public void attachView(IViewController view) {
        mView = view;
        // Context taken from the view, used for toasts, connectivity checks, the entity cache and
        // building the HTTP service.
        mContext = getContext(mView);
        mShowInfoCache = new EntityCache<>(mContext, ShowListModel.class);
        // Shared by comment paging, delete, like and comment requests; the detail, gift and
        // like-list fetches build a new service through Http.getTestService on each call.
        mShineService = Http.getTestService(mContext);
    }

    @Override
    public ShowListModel getCacheData() {
        // Returns null; cached shows are read through getShineCache instead.
        return null;
    }

    public List<ShowListModel> getShineCache() {
        return mShowInfoCache.getListEntity(ShowListModel.class);
    }

    @Override
    public void detachView() {

    }

    @Override
    public void loadData() {

    }

    /**
     * Loads one page of up to 10 comments for show sid; loadMore false restarts from cursor 0 and
     * replaces the accumulated comments, true continues from the current cursor.
     */
    public void getCommentList(int sid, boolean loadMore) {
        if (!NetUtils.isNetworkConnected(mContext)) {
            ToastUtil.showToast(mContext.getString(R.string.net_error));
            // Offline, nothing is enqueued and the view only gets status 301 after the toast.
            mView.onLoadingStatus(301, "");
            return;
        }
        if (!loadMore) {
            start = 0;
        } else {
            // When the previous attempt ended with no data, the cursor is rewound to the value the
            // last load-more sent. Example: load-more sends 40, record_start becomes 40, the page
            // is empty, and the next load-more sends 40 again.
            if (isNoData) {
                start = record_start;
            }
            record_start = start;
        }
        Call<ResponseData<List<CommentModel>>> call = mShineService.getShowCommentList(
                3007, sid, Session.getUserId(), 10,start);
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<List<CommentModel>>>() {
            @Override
            public void onResponse(Call<ResponseData<List<CommentModel>>> call, Response<ResponseData<List<CommentModel>>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<List<CommentModel>> res = response.body();
                    // Any ret other than 1, like a non-success HTTP response, skips this block and
                    // reaches the failure statuses at the end of the callback.
                    if (res.getRet() == 1) {
                        List<CommentModel> info = res.getData();
                        if (info != null && !info.isEmpty()) {
                            mView.onLoadingStatus(222);
                            String cid = info.get(info.size() - 1).cid;
                            // A page ending with cid "57" sets the next cursor to 57; a null or
                            // empty cid resets it to 0, so the next load-more starts from the top.
                            start = StringUtils.isEmpty(cid)?0:Integer.parseInt(cid);
                            // Only a fresh load discards earlier pages; load-more pages are
                            // appended after them.
                            if (!loadMore) {
                                mSaveCommentCache.clear();
                            }
                            mSaveCommentCache.addAll(info);
                            isNoData = false;
                            mView.onLoadingStatus(211);
                            // Passes only this page, not the accumulated list, along with the
                            // loadMore flag.
                            mView.updateViewWithLoadMore(info, loadMore);
                        } else {
                            // An empty page is reported differently for load-more and for a first
                            // load; only the first load also calls updateViewWithFlag with an
                            // empty string and flag 3.
                            if (loadMore) {
                                isNoData = true;
                                mView.onLoadingStatus(212);
                                mView.onLoadingStatus(304, "");
                            } else {
                                mView.onLoadingStatus(221);
                                isNoData = true;
                                mView.updateViewWithFlag("",3);
                                mView.onLoadingStatus(304, "");
                            }

                        }
                        return;
                    }
                }
                // Same three statuses as onFailure; setting isNoData makes the next load-more
                // retry from record_start.
                mView.onLoadingStatus(210);
                mView.onLoadingStatus(302, "");
                mView.onLoadingStatus(220);
                isNoData = true;
            }

            @Override
            public void onFailure(Call<ResponseData<List<CommentModel>>> call, Throwable t) {
                super.onFailure(call, t);
                mView.onLoadingStatus(210);
                mView.onLoadingStatus(302, "");
                mView.onLoadingStatus(220);
                isNoData = true;
            }
        });
    }


    /**
     * Fetches reward gifts for show sid, sent as a string with the fixed trailing arguments 1, 0
     * and 0; a non-empty list goes to the view with flag 1.
     */
    public void getShineGifts(int sid) {
        if (!NetUtils.isNetworkConnected(mContext)) {
            ToastUtil.showToast(mContext.getString(R.string.net_error));
            mView.onLoadingStatus(301, "");
            return;
        }
        Call<ResponseData<List<DetailRewardGiftModel>>> call = Http.getTestService(mContext).getShowDetailRewardList(
                4002, sid + "", Session.getUserId(), 1, 0, 0);
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<List<DetailRewardGiftModel>>>() {
            @Override
            public void onResponse(Call<ResponseData<List<DetailRewardGiftModel>>> call, Response<ResponseData<List<DetailRewardGiftModel>>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<List<DetailRewardGiftModel>> res = response.body();
                    if (res.getRet() == 1) {
                        List<DetailRewardGiftModel> DetailRewardGiftModel = res.getData();
                        if (DetailRewardGiftModel != null && !DetailRewardGiftModel.isEmpty()) {
                            mView.onLoadingStatus(219);
                            mView.updateViewWithFlag(DetailRewardGiftModel, 1);
                            mView.onLoadingStatus(303, "");
                        } else {
                            // An empty list on success sends only 218, without the 303 that
                            // follows a non-empty list.
                            mView.onLoadingStatus(218);
                        }
                        return;
                    }
                }
                // Reached for a non-success HTTP response or a ret other than 1; sends the same
                // pair as onFailure.
                mView.onLoadingStatus(302, "");
                mView.onLoadingStatus(217);
            }

            @Override
            public void onFailure(Call<ResponseData<List<DetailRewardGiftModel>>> call, Throwable t) {
                super.onFailure(call, t);
                mView.onLoadingStatus(302, "");
                mView.onLoadingStatus(217);
            }
        });
    }


    /**
     * Fetches the like records for show sid; a non-empty list goes to the view with flag 0, an
     * empty one only produces 215.
     */
    public void getLikeList(int sid) {
        if (!NetUtils.isNetworkConnected(mContext)) {
            ToastUtil.showToast(mContext.getString(R.string.net_error));
            mView.onLoadingStatus(301, "");
            return;
        }
        Call<ResponseData<List<RateModel>>> call = Http.getTestService(mContext)
                .getAllShowLikeList(sid, Session.getUserId(), 3010);
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<List<RateModel>>>() {
            @Override
            public void onResponse(Call<ResponseData<List<RateModel>>> call, Response<ResponseData<List<RateModel>>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<List<RateModel>> res = response.body();
                    if (res.getRet() == 1) {
                        List<RateModel> mRates = res.getData();
                        if (mRates != null && !mRates.isEmpty()) {
                            mView.onLoadingStatus(216);
                            mView.updateViewWithFlag(mRates, 0);
                            mView.onLoadingStatus(303, "");
                        } else {
                            mView.onLoadingStatus(215);
                        }
                        return;
                    }
                }
                // Same failure pair as onFailure, sent for a non-success HTTP response or a ret
                // other than 1.
                mView.onLoadingStatus(302, "");
                mView.onLoadingStatus(214);
            }

            @Override
            public void onFailure(Call<ResponseData<List<RateModel>>> call, Throwable t) {
                super.onFailure(call, t);
                mView.onLoadingStatus(302, "");
                mView.onLoadingStatus(214);
            }
        });
    }

    /**
     * Loads the full detail of show sid as seen by custId; unlike the other fetches it reports
     * status 300 with false before the request is sent.
     */
    public void getShowDetail(int sid, String custId) {
        if (!NetUtils.isNetworkConnected(mContext)) {
            ToastUtil.showToast(mContext.getString(R.string.net_error));
            mView.onLoadingStatus(301, "");
            return;
        }
        mView.onLoadingStatus(300, false);
        Call<ResponseData<ShowListModel>> call = Http.getTestService(mContext).getShowDetail(
                3004, sid, custId);
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<ShowListModel>>() {
            @Override
            public void onResponse(Call<ResponseData<ShowListModel>> call, Response<ResponseData<ShowListModel>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<ShowListModel> res = response.body();
                    if (res.getRet() == 1) {
                        ShowListModel model = res.getData();
                        // Success needs non-null data as well as ret 1; a null model falls through
                        // to the failure statuses below.
                        if (model != null) {
                            mView.onLoadingStatus(303, "");
                            mView.onLoadingStatus(303, false);
                            mView.updateView(model);
                            return;
                        }
                    }
                }
                // Each outcome is reported twice, once with a message string and once with false,
                // mirroring the pair sent on success.
                mView.onLoadingStatus(302, "获取数据失败");
                mView.onLoadingStatus(302, false);
            }

            @Override
            public void onFailure(Call<ResponseData<ShowListModel>> call, Throwable t) {
                super.onFailure(call, t);
                mView.onLoadingStatus(302, "获取数据失败");
                mView.onLoadingStatus(302, false);
            }
        });
    }

    /**
     * Deletes show sid for the session user; offline it only shows a toast and sends no status.
     */
    public void delShine(int sid) {
        if (!NetUtils.isNetworkConnected(App.getContext())) {
            ToastUtil.showToast(mContext.getString(R.string.net_error));
            return;
        }
        Call<ResponseData> call = mShineService.deleteShow(3005, sid, Session.getUserId());
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData res = response.body();
                    // Ret 1 sends 208; the local list is not touched here, refreshShowFrag with a
                    // null comment removes the entry.
                    if (res.getRet() == 1) {
                        mView.onLoadingStatus(208);
                        return;
                    } else if (HandleRetCode.handler(mContext, res)) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, 2000L);
                        return;
                    }
                }
                mView.onLoadingStatus(207);
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                super.onFailure(call, t);
                mView.onLoadingStatus(207);
            }
        });
    }

    /**
     * 删除评论
     * @param info
     * @param sid
     */
    public void deleteComment(final CommentModel info,final int sid) {
        // Deletes the comment identified by info.cid under show sid; success sends 206 and leaves
        // the cache alone, refreshShowFrag removes it locally.
        if (!NetUtils.isNetworkConnected(App.getContext())) {
            ToastUtil.showToast(mContext.getString(R.string.net_error));
            return;
        }
        Call<ResponseData> call = mShineService.deleteComment(sid,info.cid,Session.getUserId(),3008);
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData res = response.body();
                    if (res.getRet() == 1) {
                        mView.onLoadingStatus(206);
                        return;
                    } else if (HandleRetCode.handler(mContext, res)) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, 2000L);
                        return;
                    }
                }
                mView.onLoadingStatus(205);
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                super.onFailure(call, t);
                mView.onLoadingStatus(205);
            }
        });
    }

    /**
     * 点赞或取消点赞
     *
     * @param position
     * @param action
     * @param sid
     */
    public void rate(final int position, final int action, final int sid, final String userName) {
        // Sends like action for show sid; action 1 prepends the session user to the cached entry's
        // likes, any other value removes them.
        if (!NetUtils.isNetworkConnected(mContext)) {
            ToastUtil.showToast(mContext.getString(R.string.net_error));
            return;
        }
        Call<ResponseData> call = mShineService.rateShow(
                3009, sid, Session.getUserId(), action);
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData res = response.body();
                    if (res.getRet() == 1) {
                        // Position -1 skips the cache edit but the view still gets updateView with
                        // the action and status 201.
                        if (position != -1) {
                            // 更新本地缓存
                            if (action == 1) {
                                addRateText(position, userName);
                            } else {
                                removeRate(position);
                            }
                        }
                        mView.updateView(action);
                        mView.onLoadingStatus(201);
                        return;
                    } else if (HandleRetCode.handler(mContext, res)) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, 2000L);
                        return;
                    }
                }
                mView.onLoadingStatus(200);
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                super.onFailure(call, t);
                mView.onLoadingStatus(200);
            }
        });
    }

    /**
     * @param authId 如果是发表评论就传""，如果是回复别人就传回复人的id
     * @param info
     */

    public void comment(final int position, final int sid, final String authId, final String content, final ShowListModel info, final CommentModel cInfo) {
        // Posts content on show sid; as the existing note says, authId is empty for a new comment
        // and the replied-to user's id for a reply.
        if (!NetUtils.isNetworkConnected(mContext)) {
            ToastUtil.showToast(mContext.getString(R.string.net_error));
            return;
        }
        Call<ResponseData<CommentModel>> call = mShineService.commentShow(3006, sid, Session.getUserId(), authId, content);
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<CommentModel>>() {
            @Override
            public void onResponse(Call<ResponseData<CommentModel>> call, Response<ResponseData<CommentModel>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<CommentModel> res = response.body();
                    if (res.getRet() == 1) {
                        CommentModel model = res.getData();
                        // Position -1 skips the local insert; the view still gets status 203.
                        if (position != -1) {
                            // A null or empty cid from the server becomes an empty string so the
                            // local entry is still built.
                            addCommentText(position, info, cInfo, content, StringUtils.isEmpty(model.cid) ? "" : model.cid, authId);
                        }
                        mView.onLoadingStatus(203);
                        return;
                    } else if (HandleRetCode.handler(mContext, res)) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, 2000L);
                        return;
                    }
                }
                mView.onLoadingStatus(202);
            }

            @Override
            public void onFailure(Call<ResponseData<CommentModel>> call, Throwable t) {
                super.onFailure(call, t);
                mView.onLoadingStatus(202);
            }
        });
    }

    /**
     * 发表评论
     *
     * @param info
     * @param cInfo
     */
    private void addCommentText(int position, ShowListModel info, CommentModel cInfo, String content, String cid, String authId) {
        // Builds the new comment from session user data, pushes it to the view with flag 5, then
        // prepends it to the comments of the cached show at position.
        final CommentModel commentModel = new CommentModel();
        commentModel.cid = cid;
        commentModel.custId = Session.getUserId();
        commentModel.custNname = Session.getUserName();
        commentModel.custImg = Session.getUserPicUrl();
        // Null cInfo, a top-level comment, leaves all author fields unset.
        if (cInfo != null) {
            // If authId matches the comment's author, its author is copied; otherwise the reply
            // targets whoever wrote cInfo. Example: B's comment replying to A; authId A gives
            // author A, authId B gives author B.
            if (TextUtils.equals(authId, cInfo.authorId)) {
                commentModel.authorId = cInfo.authorId;
                commentModel.authorName = cInfo.authorName;
                commentModel.authorNameNote = cInfo.authorNameNote;
                commentModel.authorHeadImg = cInfo.authorHeadImg;
            } else {
                commentModel.authorId = cInfo.custId;
                commentModel.authorName = cInfo.custNname;
                commentModel.authorNameNote = cInfo.nameNotes;
                commentModel.authorHeadImg = cInfo.custImg;
            }
        }
        commentModel.content = content;
        // Local time in milliseconds as a string, not the server's timestamp.
        commentModel.timeStamp = System.currentTimeMillis() + "";
        mView.updateViewWithFlag(commentModel, 5);

        //更新cache
        List<ShowListModel> mRateModels = getShineCache();
        // Only a null or empty list is skipped; position must lie inside the cached list.
        if (mRateModels != null && !mRateModels.isEmpty()){
            ShowListModel showModel = mRateModels.get(position);
            showModel.getComments().add(0,commentModel);
        }
        try {
            // The whole list is written back; any exception is printed and swallowed so a cache
            // failure never reaches the request callback.
            mShowInfoCache.putListEntity(mRateModels);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点赞动态
     */
    public void addRateText(int position, String name) {
        // nameNotes takes the session user name while custNname takes the name argument.
        RateModel info = new RateModel();
        info.custId = Session.getUserId();
        info.custImg = Session.getUserPicUrl();
        info.nameNotes = Session.getUserName();
        info.custNname = name;

        List<ShowListModel> mRateModels = getShineCache();
        // A position past the end skips the edit, yet the unchanged list is still written back.
        if (mRateModels != null && !mRateModels.isEmpty() && mRateModels.size() > position) {
            ShowListModel showModel = mRateModels.get(position);
            // Marks the show liked, prepends the session user's like, stores the list back on the
            // model and raises likeCount by one.
            showModel.isLike = 1;
            List<RateModel> model = showModel.getLikes();
            model.add(0, info);
            showModel.setLikes(model);
            showModel.likeCount++;
        }
        try {
            mShowInfoCache.putListEntity(mRateModels);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消点赞动态
     *
     * @param position
     */
    private void removeRate(int position) {
        // Clears the liked flag and drops like entries whose custId matches the session user id;
        // likeCount falls by exactly one.
        List<ShowListModel> mRateModels = getShineCache();
        if (mRateModels != null && !mRateModels.isEmpty()) {
            ShowListModel showModel = mRateModels.get(position);
            showModel.isLike = 0;
            List<RateModel> rates = showModel.getLikes();
            if (rates != null && !rates.isEmpty()) {
                for (int i = 0; i < rates.size();i++){
                    RateModel item = rates.get(i);
                    if (TextUtils.equals(Session.getUserId(),item.custId)){
                        rates.remove(i);
                    }
                }
            }
            // Likes are written back to the model even when the list was null or empty.
            showModel.setLikes(rates);
            showModel.likeCount--;

        }
        try {
            // Write failures are printed and ignored, as in the other cache editors.
            mShowInfoCache.putListEntity(mRateModels);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除晒晒或删除评论
     *
     * @param position
     * @param commentModel
     * @param sid
     */

    public void refreshShowFrag(int position, CommentModel commentModel, int sid) {
        // A null commentModel removes the whole show at position and sends 209; otherwise only
        // comments whose cid equals commentModel.cid are removed and 204 is sent.
        List<ShowListModel> mRateModels = getShineCache();
        if (commentModel == null) {
            // The cached list is assumed non-null and position within range; no check is made
            // before removing.
            mRateModels.remove(position);
            try {
                mShowInfoCache.putListEntity(mRateModels);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mView.onLoadingStatus(209);
        } else {
            ShowListModel mShowModel = mRateModels.get(position);
            List<CommentModel> mComments = mShowModel.getComments();
            if (mComments != null && !mComments.isEmpty()) {
                for (int i = 0; i < mComments.size(); i++) {
                    CommentModel model = mComments.get(i);
                    // Matching uses TextUtils.equals, so two null cids also count as equal.
                    if (TextUtils.equals(commentModel.cid, model.cid)) {
                        mComments.remove(i);

                    }
                }
            }
            // The list is saved and status 204 sent whether or not a matching comment was found.
            try {
                mShowInfoCache.putListEntity(mRateModels);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mView.onLoadingStatus(204);
        }
    }

    /**
     * 保存晒晒缓存
     * @param mShowCache
     */
    public void refreshShowCache(List<ShowListModel> mShowCache) {
        // Replaces the stored show list with the caller's list; write exceptions are printed and
        // not rethrown.
        try {
            mShowInfoCache.putListEntity(mShowCache);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
