/*
 * Screen for writing a post of text, images, a video or a shared web link, and handing it to a
 * background publisher. The mode is read once from the launching intent in initType, before the
 * layout is inflated, and initView then shows or hides parts and sets titles according to it. The
 * text watcher, picture results, deletions and the initial picture list all share mPicList, and
 * they switch the publish button on or off from it and from the text. publishShow asks for
 * confirmation except in share mode, then publish passes everything to ShowPublishExecuter and
 * PublishService and closes the screen.
 */
package com.rz.rz_rrz.view.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.rz.jsbridge.JsEvent;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.adapter.PublishedAdp;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.executer.ShowPublishExecuter;
import com.rz.rz_rrz.model.PicPublishModel;
import com.rz.rz_rrz.model.PictureModel;
import com.rz.rz_rrz.service.PublishService;
import com.rz.rz_rrz.utils.CountDownTimer;
import com.rz.rz_rrz.utils.DensityUtils;
import com.rz.rz_rrz.utils.DialogUtils;
import com.rz.rz_rrz.utils.NetUtils;
import com.rz.rz_rrz.utils.Protect;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.utils.ToastUtil;
import com.rz.rz_rrz.view.base.BaseCommonAty;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示发布页，分为纯文字，单图片和多图片，视频
 */
public class PublishAty2 extends BaseCommonAty implements AdapterView.OnItemClickListener, View.OnLayoutChangeListener, PublishedAdp.OnItemDelete {

    /**
     * The chosen value of type is passed as-is to the executer in publish.
     */
    public static final int SHOW_TYPE_TXT = 0;
    public static final int SHOW_TYPE_IMAGE = 1;
    public static final int SHOW_TYPE_VIDEO = 2;
    public static final int SHOW_TYPE_SQUARE = 4;
    public static final int SHOW_TYPE_WEB = 7;
    /**
     * Shared by the exit and publish-confirm dialogs; each one dismisses any open dialog before
     * replacing this field.
     */
    Dialog dialog;
    @BindView(R.id.id_txt_num)
    //输入字个数
    TextView mTxtInputNum;
    //清楚键
    @BindView(R.id.id_clear_publish)
    ImageView mImgClearPublish;
    //文字编辑框
    @BindView(R.id.id_publish_txt_edit)
    EditText mEditText;
    //发布按钮
    @BindView(R.id.id_pic_mag_btn)
    TextView mTxtPublish;
    //图片展示
    @BindView(R.id.id_publish_gridview)
    GridView mGridView;
    //视频小play标志
    @BindView(R.id.id_video_layout)
    FrameLayout videoLayout;

    @BindView(R.id.id_iv_preview)
    ImageView idIvPreview;

    @BindView(R.id.id_publish_progress)
    ProgressBar mPublishProgress;

    @BindView(R.id.id_iv_video_icon)
    ImageView mIvVideoIcon;

    /**
     * 文章或者视频分享
     */
    @BindView(R.id.id_web_share_line)
    LinearLayout mLinearWeb;
    /**
     * 分享图片
     */
    @BindView(R.id.id_web_share_img)
    ImageView mImgWeb;
    /**
     * 分享标题
     */
    @BindView(R.id.id_web_title_txt)
    TextView mTxtWebTitle;
    /**
     * 显示的类型，取值为 SHOW_TYPE_*
     */
    private int type = 0;
    /**
     * Holds only real pictures; it is handed to the adapter again on each updatePicViews.
     */
    private List<PictureModel> mPicList = new ArrayList<>();

    private PublishedAdp mPublishedAdp;
    /**
     * 文字输入内容
     */
    private String mText;
    /**
     * 视频文件路径
     */
    private String mFilePath;
    /**
     * 图片文字内容
     */
    private String mShareContent;
    /**
     * 转发文章视频的scr地址
     */
    private String mShareHttp;
    /**
     * 转发文字的标题
     */
    private String mShareTitle;
    /**
     * 转发显示的图片地址
     */
    private String imageWebPath;
    private String imagePath;
    private String invokeId;

    @Nullable
    @Override
    public View loadView(LayoutInflater inflater, View view) {
        // initType must run before the layout is built, since initView reads the type set there.
        initType();
        return super.loadView(inflater, inflater.inflate(R.layout.aty_publish, null, false));
    }

    @Override
    public boolean hasDataInPage() {
        return true;
    }

    @Override
    public void initData() {
    }

    private void initType() {
        // Mode is chosen in this order: a text post with no url is TXT; with a url it is WEB, or
        // SQUARE when an image is also given; otherwise a non-empty path means VIDEO and none
        // means IMAGE. For example, isWenzi true with key_url and image set gives SQUARE (4).
        boolean txt = getIntent().getBooleanExtra("isWenzi", false);
        mShareContent = getIntent().getStringExtra("key_desc");
        if (txt) {
            mShareHttp = getIntent().getStringExtra("key_url");
            mShareTitle = getIntent().getStringExtra("key_title");
            imageWebPath = getIntent().getStringExtra("image");
            if (StringUtils.isEmpty(mShareHttp)) {
                type = SHOW_TYPE_TXT;
            } else {
                type = SHOW_TYPE_WEB;
                if (!TextUtils.isEmpty(imageWebPath)) {
                    type = SHOW_TYPE_SQUARE;
                }
            }
        } else {
            mFilePath = getIntent().getStringExtra("path");
            // In video mode the image extra is the cover shown in mIvVideoIcon and later sent as
            // imagePath.
            imagePath = getIntent().getStringExtra("image");
            if (TextUtils.isEmpty(mFilePath)) {
                type = SHOW_TYPE_IMAGE;
            } else {
                type = SHOW_TYPE_VIDEO;
            }
        }
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
    }

    @Override
    public void initView() {
        // Only pure-text posts start with publish disabled; the watcher enables it once non-blank
        // text arrives.
        mTxtPublish.setEnabled(type != SHOW_TYPE_TXT);
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog();
            }
        });
        if (type == SHOW_TYPE_TXT) {
            mGridView.setVisibility(View.GONE);
        } else if (type == SHOW_TYPE_WEB) {
            mEditText.setHint("这一刻的想法...");
            mTxtPublish.setEnabled(true);
            mLinearWeb.setVisibility(View.VISIBLE);
            videoLayout.setVisibility(View.GONE);
            setMaxEcplise(mTxtWebTitle, 2, mShareTitle);
            mTxtWebTitle.setText(mShareTitle);
        } else if (type == SHOW_TYPE_SQUARE) {
            mEditText.setHint("这一刻的想法...");
            mTxtPublish.setEnabled(true);
            mLinearWeb.setVisibility(View.VISIBLE);
            videoLayout.setVisibility(View.GONE);
            setMaxEcplise(mTxtWebTitle, 2, mShareTitle);
            mTxtWebTitle.setText(mShareTitle);
            if (!TextUtils.isEmpty(imageWebPath)) {
                // The remote image is loaded only for paths starting with http. imagePath is set
                // only on this branch, so text modes otherwise leave it null.
                if (Protect.checkLoadImageStatus(this) && imageWebPath.startsWith("http")) {
                    Glide.with(aty).load(imageWebPath)
                            .placeholder(R.drawable.ic_share_web)
                            .error(R.drawable.ic_share_web)
                            .crossFade().into(mImgWeb);
                    imagePath = imageWebPath;
                }
            }
        } else if (type == SHOW_TYPE_VIDEO) {
            setVideoArgs();
        } else {
            mGridView.setVisibility(View.VISIBLE);
        }
//根据类型设置标题 是分享还是 发布
        if (type == SHOW_TYPE_SQUARE) {
            setTitleText("分享到悠友圈");
            setRightPublishText(R.string.share);
        } else {
            setTitleText(getString(R.string.publish));
            setRightPublishText(R.string.publish);
        }
        // A picList extra, even an empty one, enables publish and fills the grid with its paths
        // flagged 0. Without it, the grid is filled only if it is visible at this point, as in
        // IMAGE mode.
        if (getIntent().getStringArrayListExtra("picList") != null) {
            mTxtPublish.setEnabled(true);
            ArrayList<String> mList = getIntent().getExtras().getStringArrayList("picList");
            if (mList != null && !mList.isEmpty()) {
                for (String filePath : mList) {
                    PictureModel model = new PictureModel();
                    model.setmPicPath(filePath);
                    model.setFlag(0);
                    mPicList.add(model);
                }
            }
            updatePicViews();
        } else if (mGridView.getVisibility() == View.VISIBLE) {
            updatePicViews();
        }
        mGridView.setOnItemClickListener(this);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the raw length including spaces, while enabling uses the
                // trimmed length, so two spaces show 2 but take the else branch.
                mText = s + "";
                mTxtInputNum.setText(mText.length() + "");
                if (mText.trim().length() > 0) {
                    mImgClearPublish.setVisibility(View.VISIBLE);
                    mTxtPublish.setEnabled(true);
                } else {
                    // Blank text disables publish only in TXT mode and only when the adapter holds
                    // no picture; other modes keep their current button state.
                    mImgClearPublish.setVisibility(View.INVISIBLE);
                    if (mPublishedAdp != null) {
                        List<PictureModel> pics =  mPublishedAdp.getList();
                        if (pics.size() > 1) {
                            mTxtPublish.setEnabled(true);
                        } else {
                            if (type == SHOW_TYPE_TXT) {
                                mTxtPublish.setEnabled(false);
                            }
                        }
                    } else {
                        if (type == SHOW_TYPE_TXT) {
                            mTxtPublish.setEnabled(false);
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops a scrolling parent from taking the touch so the multi-line box can scroll
                // itself; returning false leaves normal editing intact.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        // Set after the watcher is attached so prefilled key_desc text also updates the counter,
        // the clear button and publish.
        mEditText.setText(StringUtils.isEmpty(mShareContent) ? "" : mShareContent);
    }

    /**
     * Cuts the title to maxLines lines and ends it with "...". The caller sets the full title; the
     * listener cuts the text on each layout until it fits, and only then removes itself. For
     * maxLines 2, if line 1 ends at char 40, the text becomes the first 37 chars plus "...".
     * Because the cut is not measured, it can take more than one layout to fit.
     */
    public void setMaxEcplise(final TextView mTextView, final int maxLines, final String content) {
        // truncate the text to maxLines lines with a trailing ellipsis
        ViewTreeObserver observer = mTextView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mTextView.getLineCount() > maxLines) {
                    int lineEndIndex = mTextView.getLayout().getLineEnd(maxLines - 1);
                    String text = content.subSequence(0, lineEndIndex - 3) + "...";
                    mTextView.setText(text);
                } else {
                    removeGlobalOnLayoutListener(mTextView.getViewTreeObserver(), this);
                    return;
                }
            }
        });
    }

    @SuppressLint("NewApi")
    private void removeGlobalOnLayoutListener(ViewTreeObserver obs, ViewTreeObserver.OnGlobalLayoutListener listener) {
        // A null observer is ignored. Below API 16 only the older method name exists; both remove
        // the same listener.
        if (obs == null) return;
        if (Build.VERSION.SDK_INT < 16) {
            obs.removeGlobalOnLayoutListener(listener);
        } else {
            obs.removeOnGlobalLayoutListener(listener);
        }
    }

    private void updatePicViews() {
        Log.d("publish_debug", "updatePicViews mPicList  - " + mPicList.size());
        // The first call creates and attaches the adapter with the delete callback; later calls
        // pass the list again and refresh the grid.
        if (mPublishedAdp == null) {
            mPublishedAdp = new PublishedAdp(aty, mPicList);
            mPublishedAdp.setOnItemDetele(this);
            mPublishedAdp.setList(mPicList);
            mGridView.setAdapter(mPublishedAdp);
        } else {
            mPublishedAdp.setList(mPicList);
            mPublishedAdp.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.id_pic_mag_btn)
    public void publishShow() {
        // Quick repeated taps are dropped by CountDownTimer.isFastClick, and the network is
        // checked before any dialog appears.
        if (CountDownTimer.isFastClick()) return;
        if (!NetUtils.isNetworkConnected(this)) {
            SVProgressHUD.showInfoWithStatus(aty, getString(R.string.net_error));
            return;
        }
        // Share mode posts at once; other modes ask first, and that dialog checks the network
        // again on confirm.
        if (type != SHOW_TYPE_SQUARE) {
            showPublishConfirmDialog();
        } else {
            publish();
        }
    }

    @Override
    public void onLoadingStatus(int loadingStatus, String message) {
        // Status 300 returns before the base handler runs, so it has no effect at all; 303 shows
        // success and closes the screen 1000 ms later.
        if (loadingStatus == 300) {
            return;
        }
        super.onLoadingStatus(loadingStatus, message);
        switch (loadingStatus) {
            case 303:
                SVProgressHUD.showSuccessWithStatus(this, "发布成功");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 11 is the request code onItemClick uses for PictureManagerAty; a result with null data
        // changes nothing.
        if (requestCode == 11) {
            if (data != null) {
                if (resultCode == PictureManagerAty.RESULT_PIC_LIST) {
                    final ArrayList<String> mList = data.getExtras().getStringArrayList("picList");
                    if (mList != null && !mList.isEmpty()) {
                        for (String filePath : mList) {
                            PictureModel model = new PictureModel();
                            model.setmPicPath(filePath);
                            model.setFlag(0);
                            mPicList.add(model);
                        }
                        updatePicViews();
                    }
                } else if (resultCode == 12) {
                    String path = data.getStringExtra("picture");
                    PictureModel model = new PictureModel();
                    model.setmPicPath(path);
                    mPicList.add(model);
                    updatePicViews();
                }
                // mPicList holds only pictures (the adapter's list adds the add tile, hence the
                // watcher's "> 1"), so one picture counts as content.
                if (mPicList.size() > 0 || !StringUtils.isEmpty(mText)) {
                    mTxtPublish.setEnabled(true);
                } else {
                    if (type == SHOW_TYPE_TXT) {
                        mTxtPublish.setEnabled(false);
                    }
                }
            }
        }
    }

    /**
     * The cover load is skipped if the activity is finishing or Protect.checkLoadImageStatus
     * refuses; the preview button shows and the progress bar hides either way.
     */
    private void setVideoArgs() {
        if(!isFinishing()&&Protect.checkLoadImageStatus(this))
         Glide.with(this).load(imagePath).into(mIvVideoIcon);
        idIvPreview.setVisibility(View.VISIBLE);
        mPublishProgress.setVisibility(View.GONE);
        // initType picks VIDEO only for a non-empty path, so this holds whenever initView calls
        // here.
        if (mFilePath != null) {
            videoLayout.setVisibility(View.VISIBLE);
            mGridView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.id_iv_preview)
    public void onClick(View view) {
        Intent video = new Intent(this, VideoPreviewAty.class);
        video.putExtra("path", mFilePath);
        startActivity(video);
    }

    @OnClick(R.id.id_clear_publish)
    public void clearText() {
        // Goes through the text watcher, which then hides the clear button and may disable
        // publish.
        mEditText.setText("");
    }

    @Override
    public void onBackPressed() {
        exitDialog();
    }

    private void exitDialog() {
        // A new dialog view is built on every call, so any dialog still open is dismissed first.
        if (isFinishing()) return;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        View view = getLayoutInflater().inflate(R.layout.comm_warpcontent_dialog, null, false);
        TextView tv = (TextView) view.findViewById(R.id.id_tv_message);
        // The wording follows the mode: share mode speaks of sharing, the others of publishing.
        tv.setText(type == SHOW_TYPE_SQUARE ? "确定退出分享吗?" : "确定退出发布吗?");
        TextView tvOk = (TextView) view.findViewById(R.id.id_tv_confirm);
        tvOk.setText("退出");
        view.findViewById(R.id.id_tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ToastUtil.showToast(type == SHOW_TYPE_SQUARE ? "分享取消" : "发布取消");
                finish();
            }
        });
        view.findViewById(R.id.id_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = DialogUtils.selfDialog(this, view, true);
        dialog.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PictureModel model = mPublishedAdp.getItem(position);
        // Flag 1 marks the add tile, which opens the picture picker; any other item opens the
        // image viewer.
        if (model.getFlag() == 1) {
            Intent intent = new Intent(aty, PictureManagerAty.class);
            // Passes nine minus the current picture count, for example 6 when there are 3
            // pictures. The picks come back to onActivityResult with code 11.
            intent.putExtra("index", 9 - mPicList.size());
            intent.putExtra("isNeed", false);
            this.startActivityForResult(intent, 11);
        } else {//打开图片浏览器
            // Empty paths are skipped, so the list may be shorter than the adapter that position
            // indexes. The viewer reads the cell's measured size and local-file mode from static
            // fields set just before launch.
            List<String> mList = new ArrayList<>();
            for (PictureModel pic : mPicList) {
                if (!StringUtils.isEmpty(pic.getmPicPath())) {
                    mList.add(pic.getmPicPath());
                }
            }
            ImagePagerActivity.imageSize = new ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
            ImagePagerActivity.isLocation = true;
            ImagePagerActivity.startImagePagerActivity(aty, mList, position);
        }
    }

    @Override
    public void deletePic(PictureModel info, int pos) {
        // A pos beyond the list is ignored. After a removal, publish stays enabled only if a
        // picture remains or the box holds any text, spaces included, in every mode.
        if (mPicList != null & mPicList.size() > pos) {
            mPicList.remove(pos);
            mTxtPublish.setEnabled(mPicList != null && mPicList.size() != 0 || !TextUtils.isEmpty(mEditText.getText()));
            updatePicViews();
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // This reduces to: both bottoms non-zero and bottom grew by more than a third of the
        // screen height. For example, a 1920 px screen gives 640, so bottom going from 1000 to
        // 1800 (800) refreshes the grid, while a shrink never does.
        if ((oldBottom == 0 || bottom == 0 || oldBottom - bottom <= DensityUtils.getScreenH(aty) / 3)
                && oldBottom != 0 && bottom != 0 && bottom - oldBottom > DensityUtils.getScreenH(aty) / 3) {
            updatePicViews();
        }
    }

    /*确认提示*/
    protected void showPublishConfirmDialog() {
        if (isFinishing()) return;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        View view = getLayoutInflater().inflate(R.layout.comm_warpcontent_dialog, null, false);
        TextView tv = (TextView) view.findViewById(R.id.id_tv_message);
        tv.setText(getString(R.string.confirm_show_publish));
        // setSingleLine(false) lets the longer confirmation message wrap inside the shared dialog
        // layout.
        tv.setSingleLine(false);
        TextView tvOk = (TextView) view.findViewById(R.id.id_tv_confirm);
        tvOk.setText("确认");
        view.findViewById(R.id.id_tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The network is checked again because it can drop while the dialog is open.
                if (!NetUtils.isNetworkConnected(PublishAty2.this)) {
                    SVProgressHUD.showInfoWithStatus(aty, getString(R.string.net_error));
                } else {
                    publish();
                }
            }
        });
        view.findViewById(R.id.id_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = DialogUtils.selfDialog(this, view, true);
        dialog.show();
    }

    /**
     * 将发布图片地址 封装成数组，加入到发布的数组中，启动后台发布，本地展示
     */
    public void publish() {
        ShowPublishExecuter executer = new ShowPublishExecuter();
        List<PicPublishModel> pics = new ArrayList<>();
        if (!mPicList.isEmpty()) {
            for (int i = 0; i < mPicList.size(); i++) {
                PictureModel pictureModel = mPicList.get(i);
                PicPublishModel info = new PicPublishModel();
                // Each picture's id is its index in mPicList, so three pictures become ids 0, 1
                // and 2 in list order.
                info.setId(i);
                info.setUrl(pictureModel.getmPicPath());
                pics.add(info);
            }
        }
        executer.initData(
                Session.getUserId(), mEditText.getText().toString()
                , imagePath, mFilePath, pics, type, mShareHttp, mShareTitle, mShareTitle);
        // Local display is set up before the background service starts, and the success toast and
        // finish follow without waiting for the upload result.
        executer.localShow();
        PublishService.startBackgroundPublish(this, executer);
        // With no key_id, the JS side gets the plain callback. Otherwise key_id is parsed with
        // Long.valueOf, so it must be a decimal number, and it is sent with code 1001.
        if (TextUtils.isEmpty(getIntent().getExtras().getString("key_id"))) {
            JsEvent.callJsEvent(null, true);
        } else {
            JsEvent.callJsEvent(Long.valueOf(getIntent().getExtras().getString("key_id")), null, 1001);
        }
        ToastUtil.showToast(type == SHOW_TYPE_SQUARE ? "分享成功" : "发布成功");
        finish();
        // When this screen is the task root, MainAty is started so closing it still leaves the app
        // on a screen.
        if (isTaskRoot()) {
            showActivity(this, MainAty.class);
        }
    }
}
