/*
 * Presenter for a paged list of shows, plus a bottom dialog for typing comments. loadData pages
 * with a cursor. A refresh resets it to 0, and each later page starts from the sid of the last
 * item kept. Only items with status 0 are kept; they go to the view, are appended to
 * mSaveShowCaches and are saved through EntityCache, so getCacheData can restore them. isFailData
 * and record_start let a load-more that failed or came back empty retry from its old cursor. The
 * dialog fragment stores its EditText in mEtvComment and its open instance in mCommentDialog,
 * which showCopyDialog and dismissal rely on.
 */
package com.rz.rz_rrz.presenter.impl;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.cache.preference.EntityCache;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.http.BaseCallback;
import com.rz.rz_rrz.http.CallManager;
import com.rz.rz_rrz.http.Http;
import com.rz.rz_rrz.http.request.APIService;
import com.rz.rz_rrz.model.CommentModel;
import com.rz.rz_rrz.model.ResponseData;
import com.rz.rz_rrz.model.ShowListModel;
import com.rz.rz_rrz.presenter.GeneralPresenter;
import com.rz.rz_rrz.utils.DialogUtils;
import com.rz.rz_rrz.utils.NetUtils;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.utils.ToastUtil;
import com.rz.rz_rrz.view.base.IViewController;
import com.rz.rz_rrz.widget.callback.IShowListOperateListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ShowListPresenter extends GeneralPresenter<List<ShowListModel>> {
    private IViewController mView;
    private APIService mShineService;
    /**
     * Static, so every instance shares it; disMissPop closes it and clears it.
     */
    private static PopupWindow mPopComment;
    /**
     * Pages loaded since the last refresh. getCacheData returns this same list instance, so later
     * loads change what callers hold.
     */
    private List<ShowListModel> mSaveShowCaches = new ArrayList<ShowListModel>();
    private EntityCache<ShowListModel> mShowInfoCache;
    private Context mContext;
    /**
     * True after a load failed, or came back empty once filtered; the next load-more then reuses
     * record_start.
     */
    private boolean isFailData = false;
    /**
     * Cursor of the most recent load-more, kept so a failed or empty load can resume from it.
     */
    private int record_start = 0;
    /**
     * Cursor sent to the server; only a successful, non-empty page moves it.
     */
    private int start = 0;// 第一页 0 开始
    private MyCommentDialogFragment mCommentDialog;
    /**
     * Set by the dialog fragment's initView; it stays null until a comment dialog has been shown.
     */
    private EditText mEtvComment;


    @Override
    public void attachView(IViewController iView) {
        this.mView = iView;
        mContext = getContext(mView);
        mShowInfoCache = new EntityCache<ShowListModel>(mContext, ShowListModel.class);
        // Built once here and reused for every page request.
        mShineService = Http.getTestService(mContext);
    }

    @Override
    public List<ShowListModel> getCacheData() {
        // Replaces the contents of mSaveShowCaches with the saved list, or empties it when the
        // cache holds nothing.
        List<ShowListModel> showCaches = mShowInfoCache.getListEntity(ShowListModel.class);
        if (showCaches != null && !showCaches.isEmpty()) {
            mSaveShowCaches.clear();
            mSaveShowCaches.addAll(showCaches);
        } else {
            mSaveShowCaches.clear();
        }
        return mSaveShowCaches;
    }

    @Override
    public void detachView() {

    }

    /**
     * 加载数据
     *
     * @param isUp true :上啦刷新 ;false :下拉刷新
     */
    @Override
    public void loadData(final boolean isUp) {
        if (!NetUtils.isNetworkConnected(mContext)) {
            // Without a connection this shows a toast and reports 301 without the isUp flag.
            ToastUtil.showToast(mContext.getString(R.string.net_error));
            mView.onLoadingStatus(301);
        } else {
            // Example: a load-more sets record_start to 40. A refresh then sets start to 0 and
            // fails, so isFailData is true. The next load-more restores start to 40 rather than
            // paging from 0.
            if (!isUp) {
                start = 0;
            } else {
                if (isFailData)
                    start = record_start;
                record_start = start;
            }
            mView.onLoadingStatus(300, isUp);
            // Requests 20 items starting at the current cursor.
            Call<ResponseData<List<ShowListModel>>> call = mShineService.getSquareShowList(Session.getUserId(), start, 20);
            CallManager.add(call);
            call.enqueue(new BaseCallback<ResponseData<List<ShowListModel>>>() {

                @Override
                public void onResponse(Call<ResponseData<List<ShowListModel>>> call, Response<ResponseData<List<ShowListModel>>> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        ResponseData<List<ShowListModel>> res = response.body();
                        if (res.getRet() == 1) {
                            List<ShowListModel> mShowInfo = res.getData();
                            List<ShowListModel> mShows = new ArrayList<ShowListModel>();
                            if (mShowInfo != null && !mShowInfo.isEmpty()) {
                                for (ShowListModel model : mShowInfo) {
                                    // Only items with status 0 are kept, so the cursor comes from
                                    // the last kept item. For example, if sids 50 and 49 arrive
                                    // and 49 has status 1, start becomes 50.
                                    if (model.status == 0)
                                        mShows.add(model);
                                }
                                if (!mShows.isEmpty()) {
                                    //下一页从最后一条的id开始
                                    start = mShows.get(mShows.size() - 1).sid;
                                    isFailData = false;
                                    mView.onLoadingStatus(303, isUp);
                                    mView.updateViewWithLoadMore(mShows, isUp);
                                    // A refresh empties the saved list first, so the cache only
                                    // holds pages loaded since this refresh.
                                    if (!isUp) {
                                        mSaveShowCaches.clear();
                                    }
                                    mSaveShowCaches.addAll(mShows);
                                    try {
                                        // The whole accumulated list is saved again on each page;
                                        // a save error is only printed and does not change the
                                        // reported status.
                                        mShowInfoCache.putListEntity(mSaveShowCaches);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // A page with nothing kept still passes an empty list to the
                                    // view, reports 304 and marks the load as failed, so the
                                    // cursor is not moved.
                                    mView.updateViewWithLoadMore(mShows, isUp);
                                    mView.onLoadingStatus(304, isUp);
                                    isFailData = true;
                                }
                            } else {
                                mView.updateViewWithLoadMore(mShows, isUp);
                                mView.onLoadingStatus(304, isUp);
                                isFailData = true;
                            }
                            return;
                        }
                    }
                    // Reached for a non-2xx response or a ret other than 1; the cursor is left as
                    // it was.
                    mView.onLoadingStatus(302, isUp);
                    isFailData = true;
                }

                @Override
                public void onFailure(Call<ResponseData<List<ShowListModel>>> call, Throwable t) {
                    super.onFailure(call, t);
                    mView.onLoadingStatus(302, isUp);
                    isFailData = true;
                }
            });
        }
    }

    /**
     * 关闭弹窗
     */
    public static void disMissPop() {
        // Nulling the field after dismiss makes repeated calls do nothing.
        if (mPopComment != null && mPopComment.isShowing()) {
            mPopComment.dismiss();
            mPopComment = null;
        }
    }

    /**
     *粘贴
     */
    public void showCopyDialog() {
        // Shows a small paste dialog. Tapping it appends the trimmed clipboard text to the trimmed
        // text already in the comment field. For example, "hi " plus " there" gives "hithere". The
        // cursor then moves to the end. mEtvComment must already be set by an open comment dialog.
        final RelativeLayout view = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.textview_copy, null);
        TextView mTxt = (TextView) view.findViewById(R.id.id_niantie_txt);
        mTxt.setText("粘贴");
        final Dialog mDialog = DialogUtils.selfDialog(mContext, view, true);
        mDialog.show();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                if (!TextUtils.isEmpty(cmb.getText())) {
                    mEtvComment.setText(mEtvComment.getText().toString().trim() + cmb.getText().toString().trim());
                    mEtvComment.setSelection(mEtvComment.getText().length());
                }
            }
        });
    }

    /**
     * 评论模式窗
     */
    public void showCommentDialog(FragmentManager getSupportFragmentManager,int position,View v,int Sid,String name,String authId,ShowListModel info,CommentModel cInfo,IShowListOperateListener mListener) {
        // Each call builds a new fragment and overwrites mCommentDialog; the last one shown is the
        // one dismissDialog checks.
        mCommentDialog = new MyCommentDialogFragment(this, position,v,Sid,name,authId,info,cInfo,mListener);
        mCommentDialog.show(getSupportFragmentManager, "commentDialog");
    }


    /**
     * Static (as the platform requires of a shown fragment) and holding its presenter. The system
     * recreates it after a configuration change through the empty constructor, without a
     * presenter, and such a copy dismisses itself.
     */
    public static class MyCommentDialogFragment extends DialogFragment {
        private ShowListPresenter p;
        private View rootView;
        int position;
        View v;
        int sid;
        String name;
        String authId;
        ShowListModel info;
        CommentModel cInfo;
        IShowListOperateListener mListener;

        public MyCommentDialogFragment() {
        }

        public MyCommentDialogFragment(ShowListPresenter p, int position, View v, int sid, String name, String authId,ShowListModel info,CommentModel cInfo,IShowListOperateListener mListenter) {
            this.p = p;
            this.position = position;
            this.v = v;
            this.sid = sid;
            this.name = name;
            this.authId = authId;
            this.info = info;
            this.cInfo = cInfo;
            this.mListener = mListenter;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (p == null) {
                dismiss();
            }
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Returning no view keeps initView from running when there is no presenter.
            if (p == null) {
                return null;
            }
            // Requested before the view is returned, because the dialog's content is set
            // afterwards and window features cannot be requested after that.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            rootView = inflater.inflate(R.layout.pop_show_comment_edit, null);
            // A transparent window background leaves only the inflated layout visible.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

            initView();

            return rootView;
        }

        @Override
        public void onStart() {
            super.onStart();
            // The dialog's window is sized in onStart, where it is available. This pins the dialog
            // to the bottom of the screen at full width.
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }

        private void initView() {

            // Stores the field in the presenter so showCopyDialog can paste into it.
            p.mEtvComment = (EditText) rootView.findViewById(R.id.etv_comment);
            TextView mBtnSend = (TextView) rootView.findViewById(R.id.id_btn_commit);
            mBtnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String content = p.mEtvComment.getText().toString();
                    // With a listener, the untrimmed text goes to OnComment along with the
                    // captured position, show id, author and models. Otherwise the view gets it
                    // with flag 4.
                    if(mListener != null)
                        mListener.OnComment(position,sid,authId,content,info,cInfo);
                    else
                        p.mView.updateViewWithFlag(content,4);
                    p.mEtvComment.setText("");
                    rootView.setVisibility(View.GONE);
                    dismissDialog();
                }
            });
            // Send starts disabled and is only enabled while the text holds a non-whitespace
            // character. For example, "   " keeps it disabled.
            mBtnSend.setEnabled(false);

            // A non-empty authId turns the hint into a reply to name; otherwise it is a plain
            // comment hint.
            if (!StringUtils.isEmpty(authId)) {
                p.mEtvComment.setHint("回复: " + name);
            } else
                p.mEtvComment.setHint("评论:");

            p.mEtvComment.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String mText = s + "";
                    if (mText.trim().length() > 0) {
                        mBtnSend.setEnabled(true);
                    } else {
                        mBtnSend.setEnabled(false);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            rootView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v,MotionEvent event) {
                    // Releasing a touch above the comment field's top edge closes the dialog. For
                    // example, with the top at 120, a release at y 80 closes it. Returning true
                    // consumes every touch on the root view.
                    int top = rootView.findViewById(R.id.etv_comment).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP && y < top) {
                        dismissDialog();
                    }
                    return true;
                }
            });
        }


        private void dismissDialog() {
            // The null check makes a second call do nothing, because the first call clears
            // p.mCommentDialog.
            if (p.mCommentDialog != null) {
                InputMethodManager imm = (InputMethodManager) p.mContext
                        .getSystemService(Context.INPUT_METHOD_SERVICE);

                // toggleSoftInput is only called while an input method is active, so the keyboard
                // is closed rather than opened before the dialog goes.
                if (imm.isActive()) {
                    imm.toggleSoftInput(0,
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                dismiss();
                p.mCommentDialog = null;
            }
        }
    }

}
