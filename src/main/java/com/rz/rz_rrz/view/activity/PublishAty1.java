/*
 * Lets the user compose and publish a post of plain text, picked pictures, or a recorded video
 * with its cover image. The mode is read from the launching intent before the layout is inflated;
 * video mode starts a multipart upload as soon as the view is set up and tracks it in the progress
 * bar. The publish button leads through a confirmation dialog to requestPublishPre, which uploads
 * pictures or the video cover through UploadPicManager; the upload callback then calls
 * requestPublish, which fills ShowPublishPresenter with the text, URLs and mode and sends the
 * request. mPicList backs the picture grid, and the shared dialog field lets the retry and confirm
 * dialogs replace each other.
 */
package com.rz.rz_rrz.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.adapter.PublishedAdp;
import com.rz.rz_rrz.app.App;
import com.rz.rz_rrz.app.OssManager;
import com.rz.rz_rrz.app.UploadPicManager;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.model.PicPublishModel;
import com.rz.rz_rrz.model.PictureModel;
import com.rz.rz_rrz.presenter.impl.ShowPublishPresenter;
import com.rz.rz_rrz.utils.CountDownTimer;
import com.rz.rz_rrz.utils.DensityUtils;
import com.rz.rz_rrz.utils.DialogUtils;
import com.rz.rz_rrz.utils.NetUtils;
import com.rz.rz_rrz.utils.Protect;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.view.base.BaseCommonAty;

import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as the grid's item-click listener and the adapter's delete callback, both of which
 * edit mPicList.
 */
public class PublishAty1 extends BaseCommonAty implements AdapterView.OnItemClickListener, View.OnLayoutChangeListener, PublishedAdp.OnItemDelete {
    /**
     * The three modes are stored in type and passed to the presenter with each request.
     */
    public static final int SHOW_TYPE_TXT = 0;
    public static final int SHOW_TYPE_IMAGE = 1;
    public static final int SHOW_TYPE_VIDEO = 2;
    /**
     * Picked pictures in order; the adapter is given this same list, and its own list can also
     * carry the add tile.
     */
    private List<PictureModel> mPicList = new ArrayList<>();
    private PublishedAdp mPublishedAdp;
    @BindView(R.id.id_publish_txt_edit)
    EditText mEditText;
    @BindView(R.id.id_clear_publish)
    ImageView mImgClearPublish;
    @BindView(R.id.id_txt_num)
    TextView mTxtInputNum;
    private String mText;
    @BindView(R.id.id_pic_mag_btn)
    TextView mTxtPublish;
    @BindView(R.id.id_publish_gridview)
    GridView mGridView;
    @BindView(R.id.id_iv_preview)
    ImageView idIvPreview;
    /**
     * Set once by initType, before the layout is handed to the base class.
     */
    private int type = SHOW_TYPE_TXT;
    private UploadPicManager uploadPicManager;
    private OssManager mOssManager;
    private String videoUpLoadImagePath;
    /**
     * Shared by the retry and confirm dialogs so that each can dismiss the other before showing
     * itself.
     */
    Dialog dialog;


    /**
     * Called when the image upload batch finishes. In video mode
     * only the cover image was uploaded; otherwise every result becomes one picture entry of the
     * post.
     */
    private UploadPicManager.OnUploadCallback onUploadCallback = new UploadPicManager.OnUploadCallback() {
        @Override
        public void onResult(boolean result, List<UploadPicManager.UploadInfo> resultList) {
            Log.d("mingyu", "this is pic upload result result is " + result);
            if (result) {
                if (type == SHOW_TYPE_VIDEO) {
                    // In video mode requestPublishPre queues only the cover image, so index 0
                    // holds the cover's saved path.
                    videoUpLoadImagePath = resultList.get(0).fileSavePath;
                    requestPublish(null);

                } else {
                    Log.d("mingyu", "this is pic upload result resultList is " + resultList.toString());
                    List<PicPublishModel> pics = new ArrayList<>();
                    for (int i = 0; i < resultList.size(); i++) {
                        UploadPicManager.UploadInfo uploadInfo = resultList.get(i);
                        PicPublishModel info = new PicPublishModel();
                        // Ids follow upload result order, e.g. three results become ids 0, 1 and
                        // 2.
                        info.setId(i);
                        info.setUrl(uploadInfo.fileSavePath);
                        pics.add(info);
                    }

                    requestPublish(pics);
                }
            } else {
                // Status 302 is not 300, so onLoadingStatus forwards it to the base class.
                onLoadingStatus(302, "图片上传失败");
            }
        }
    };

    @Override
    @Nullable
    public View loadView(LayoutInflater inflater, View view) {
        // type and the video paths are read from the intent before the layout is passed on,
        // because initPresenter and initView both branch on type.
        initType();
        uploadPicManager = new UploadPicManager(onUploadCallback);
        return super.loadView(inflater, inflater.inflate(R.layout.aty_publish, null, false));
    }

    /**
     * A null uploadedUrl or videoUpLoadImagePath is sent as an empty string, so text and image
     * posts carry empty video fields, and pics is null unless pictures were uploaded.
     */
    private void requestPublish(List<PicPublishModel> pics) {
        String videoUrl = "";
        String videoThumb = "";

        if (uploadedUrl != null) {
            videoUrl = uploadedUrl;
        }
        if (videoUpLoadImagePath != null) {
            videoThumb = videoUpLoadImagePath;
        }

        ((ShowPublishPresenter) presenter).
                initData("2007", Session.getUserId(),
                        mEditText.getText().toString(), videoThumb, videoUrl, pics, type, "", "", "");
        ((ShowPublishPresenter) presenter).loadData();

    }

    @Override
    public void initData() {
    }

    private void initType() {
        // Example: "isWenzi" true gives text mode; otherwise a non-empty "path" extra gives video
        // mode, and an empty or missing one gives image mode.
        boolean txt = getIntent().getBooleanExtra("isWenzi", false);
        if (txt) {
            type = SHOW_TYPE_TXT;
        } else {
            mFilePath = getIntent().getStringExtra("path");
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
        // The placeholders here are blank; requestPublish fills in the real content at publish
        // time.
        presenter = new ShowPublishPresenter();
        ((ShowPublishPresenter) presenter).initData("", Session.getUserId(), "",
                "", "", null, type, "", "", "");
    }

    @Override
    public void initView() {
        // The title back arrow goes through the same exit confirmation as the system back key.
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            exitDialog();
            }
        });
        if (type == SHOW_TYPE_TXT) {
            mGridView.setVisibility(View.GONE);
        } else {
            mGridView.setVisibility(View.VISIBLE);
        }
        // Video mode starts uploading the file here, long before the user presses publish.
        if (type == SHOW_TYPE_VIDEO) {
            setVideoArgs();
        }
        setTitleText(getString(R.string.tab_show));
        setRightPublishText(R.string.publish);
        // Pictures passed in at launch enable publish at once; updatePicViews runs in both
        // branches because its first call creates and attaches the adapter.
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
        } else {
            updatePicViews();
        }
        mGridView.setOnItemClickListener(this);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mText = s + "";
                // The counter shows 300 minus the current length, e.g. 12 characters show 288.
                mTxtInputNum.setText("" + (300 - mText.length()));
                List<PictureModel> pics = mPublishedAdp.getList();
                if (mText.trim().length() > 0) {
                    mImgClearPublish.setVisibility(View.VISIBLE);
                    mTxtPublish.setEnabled(true);
                } else {
                    mImgClearPublish.setVisibility(View.INVISIBLE);
                    // Publishing with blank text needs more than one grid entry, as the adapter
                    // list holds the add tile beside the pictures.
                    if (pics.size() > 1) {
                        mTxtPublish.setEnabled(true);
                    } else {
                        mTxtPublish.setEnabled(false);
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
                // Asks the parent not to intercept this gesture, so touch events on the text box
                // stay with it instead of going to an enclosing view.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

    }

    /**
     * The first call builds the adapter on mPicList and attaches it to the grid; later calls hand
     * it the same list again and refresh it.
     */
    private void updatePicViews() {

        Log.d("mingyu", "updatePicViews mPicList  - " + mPicList.size());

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
        // Nothing happens when CountDownTimer.isFastClick returns true, which absorbs repeated
        // taps.
        if (!CountDownTimer.isFastClick()) {
            if (NetUtils.isNetworkConnected(this)) {
                // checkPorgress returns false only in video mode, the only mode in which
                // setVideoArgs has created mOssManager, so the else branch never meets a null
                // manager.
                if (checkPorgress()) {
                    showPublishConfirmDialog();
                } else {
                    // While the manager's excuting flag is set, only a wait toast appears;
                    // otherwise the upload has stopped short of 100, so a retry is offered.
                    if (mOssManager.excuting) {
                        showToastById(R.string.wait_publish_video);
                    } else {
                        showRetryPublishVideoDialog();
                    }
                }
            } else {
                SVProgressHUD.showInfoWithStatus(aty, getString(R.string.net_error));
            }
        }
    }

    /**
     * Text mode publishes directly. Image mode uploads each picture, tagged with its index, and
     * publishes from onUploadCallback, or publishes at once with no pictures. Video mode uploads
     * only the cover image, because the video upload already ran.
     */
    private void requestPublishPre() {
        if (type == SHOW_TYPE_TXT) {
            requestPublish(null);
        } else if (type == SHOW_TYPE_IMAGE) {
            if (mPicList.size() > 0) {
                ArrayList<UploadPicManager.UploadInfo> uploadInfos = new ArrayList<>();
                for (int i = 0; i < mPicList.size(); i++) {
                    UploadPicManager.UploadInfo uploadInfo = new UploadPicManager.UploadInfo();
                    uploadInfo.tag = i;
                    uploadInfo.fileSavePath = mPicList.get(i).getmPicPath();
                    uploadInfos.add(uploadInfo);
                }
                // Compression and upload run in UploadPicManager, which reports back through
                // onUploadCallback; the same folder argument is passed for the video upload.
                uploadPicManager.compressAndUploads(this, uploadInfos, "shine/");
            } else {
                requestPublish(null);
            }
        } else {
            if (!TextUtils.isEmpty(imagePath)) {
                List<UploadPicManager.UploadInfo> uploadInfos = new ArrayList<>();
                UploadPicManager.UploadInfo uploadInfo = new UploadPicManager.UploadInfo();
                uploadInfo.fileSavePath = imagePath;
                uploadInfos.add(uploadInfo);
                uploadPicManager.compressAndUploads(this, uploadInfos, "shine/");
            }
        }
    }

    @Override
    public void onLoadingStatus(int loadingStatus, String string) {
        // Status 300 is ignored entirely; any other status goes to the base class, and 303 also
        // shows a success HUD and closes the screen 1000 ms later, leaving the HUD visible until
        // then.
        if (loadingStatus != 300) {
            super.onLoadingStatus(loadingStatus, string);
            if (loadingStatus == 303) {
                SVProgressHUD.showSuccessWithStatus(this, "发布成功");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            }
        }
    }

    private boolean checkPorgress() {
        // Example: image mode returns true; video mode at 57 returns false; at 100, which
        // onSuccess sets, it returns true.
        if (type != SHOW_TYPE_VIDEO || mPublishProgress.getProgress() == 100) {
            return true;
        } else {
            return false;
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 11 matches the picker started in onItemClick; RESULT_PIC_LIST appends a
        // list of paths, while result 12 appends one "picture" path without setting a flag.
        if (requestCode == 11) {
            if (data != null) {
                if (resultCode == PictureManagerAty.RESULT_PIC_LIST) {
                    ArrayList<String> mList = data.getExtras().getStringArrayList("picList");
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
                // Recomputed after either result, so publish is enabled whenever any picture or
                // any text is present.
                if (mPicList.size() > 0 || !StringUtils.isEmpty(mText)) {
                    mTxtPublish.setEnabled(true);
                } else {
                    mTxtPublish.setEnabled(false);
                }
            }
        }
    }

    /**
     * Filled from progress and failure callbacks and passed into each upload call; onSuccess
     * resets it to empty.
     */
    private String currentUploadId;
    private String fileName;
    /**
     * Set only by a successful video upload; requestPublish sends it as the video URL.
     */
    private String uploadedUrl;

    private void setVideoArgs() {

        // The cover thumbnail loads only while the activity is not finishing and
        // Protect.checkLoadImageStatus passes.
        if (!isFinishing() && Protect.checkLoadImageStatus(this)) {
            Glide.with(this).load(imagePath).into(mIvVideoIcon);
        }
        mOssManager = new OssManager();
        // With a video path present, the video frame takes the grid's place on screen.
        if (mFilePath != null) {
            videoLayout.setVisibility(View.VISIBLE);

            mGridView.setVisibility(View.GONE);
        }

        uploadVideoFile();
    }

    private void uploadVideoFile() {
        // The upload name is the last path segment, e.g. "/a/b/clip.mp4" gives "clip.mp4".
        String[] result = mFilePath.split("/");
         fileName = result[result.length - 1];
        Log.d("test", "uploadVideoFile uoloadId is " + currentUploadId);
        // The retry dialog calls this method again, passing the upload id stored so far: null
        // before any callback, empty after a success.
        mOssManager.asyncMultipartUpload(mFilePath, fileName, OssManager.VIDEO, new OssManager.OssCallBack() {
            @Override
            public void onSuccess(String url, String uploadId) {
                Log.d("multipartUpload", "OssCallBack onSuccess url " + url);
                Log.d("multipartUpload", "uploadId " + uploadId);
                idIvPreview.setVisibility(View.VISIBLE);
                // Setting 100 here is what lets checkPorgress pass and the publish flow continue.
                mPublishProgress.setProgress(100);
                currentUploadId = "";
                uploadedUrl = url;

                Toast.makeText(App.getContext(), "视频上传成功", Toast.LENGTH_SHORT).show();
                mTxtPublish.setEnabled(true);
            }

            @Override
            public void onFailure(String uploadId) {
                // An empty id from a callback does not overwrite one already stored.
                if (!TextUtils.isEmpty(uploadId)) {
                    currentUploadId = uploadId;
                }
                showRetryPublishVideoDialog();
                Log.d("multipartUpload", "OssCallBack onFailure  ");
                Log.d("multipartUpload", "uploadId " + uploadId);
            }

            @Override
            public void onProgress(String uploadId, float progress) {
                Log.d("multipartUpload", "OssCallBack onProgress  " + progress);
                if (!TextUtils.isEmpty(uploadId)) {
                    currentUploadId = uploadId;
                }
                // The float progress is truncated, e.g. 57.9 shows as 57.
                mPublishProgress.setProgress((int) progress);
            }
        }, currentUploadId, "shine/");
    }

    @OnClick({R.id.id_iv_preview})
    public void onClick(View v) {
        // The preview plays the local video file, not the uploaded copy.
        Intent video = new Intent(this, VideoPreviewAty.class);
        video.putExtra("path", mFilePath);
        startActivity(video);
    }

    @OnClick(R.id.id_clear_publish)
    public void clearText() {
        mEditText.setText("");
    }

    /**
     * Skipped when the activity is finishing; its confirm button dismisses the dialog and restarts
     * uploadVideoFile with the stored upload id.
     */
    private void showRetryPublishVideoDialog() {
        if (isFinishing()) {
            return;
        }

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_one_button, null, false);
        view.findViewById(R.id.id_tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                uploadVideoFile();
            }
        });
        dialog = DialogUtils.selfDialog(this, view, false);
        dialog.show();

    }

    @Override
    public void onBackPressed() {
        exitDialog();
    }

    /**
     * Uses a local dialog, not the shared field; the button with the confirm id only dismisses,
     * and the one with the cancel id dismisses and finishes the activity.
     */
    private void exitDialog() {
        View view = getLayoutInflater().inflate(R.layout.zhuanfa_dialog, null, false);
        TextView tv = (TextView) view.findViewById(R.id.id_tv_message);

        tv.setText("确定退出发布吗");
        tv.setSingleLine(false);
        TextView id_tv_confirm = (TextView) view.findViewById(R.id.id_tv_confirm);
        id_tv_confirm.setText("取消");

        Dialog dialog = DialogUtils.selfDialog(this, view, true);
        id_tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        TextView id_tv_cancel = (TextView) view.findViewById(R.id.id_tv_cancel);
        id_tv_cancel.setText("确定");
        id_tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A flag of 1 marks the add tile, which opens the picker with the slots left out of 9,
        // e.g. 3 pictures give 6; any other item opens the pager over the non-empty picture paths
        // at the clicked position.
        PictureModel model = mPublishedAdp.getItem(position);
        if (model.getFlag() == 1) {
            Intent intent = new Intent(aty, PictureManagerAty.class);
            intent.putExtra("index", 9 - mPicList.size());
            intent.putExtra("isNeed", false);
            startActivityForResult(intent, 11);
        } else {
            List<String> mList = new ArrayList<>();
            for (PictureModel pic : mPicList) {
                if (!StringUtils.isEmpty(pic.getmPicPath())) {
                    mList.add(pic.getmPicPath());
                }
            }
            // The pager receives the clicked cell's measured size and is told the images are
            // local.
            ImagePagerActivity.imageSize = new ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
            ImagePagerActivity.isLocation = true;
            ImagePagerActivity.startImagePagerActivity(aty, mList, position);
        }
    }

    @Override
    public void deletePic(PictureModel info, int pos) {

        // Removes only when pos is within mPicList; publish stays enabled while pictures remain or
        // the text box is not empty.
        if (mPicList != null & mPicList.size() > pos) {
            mPicList.remove(pos);
            if ((mPicList != null && mPicList.size() != 0) || !TextUtils.isEmpty(mEditText.getText())) {
                mTxtPublish.setEnabled(true);
            } else {
                mTxtPublish.setEnabled(false);
            }
            updatePicViews();
        }
    }

    @BindView(R.id.id_iv_video_icon)
    ImageView mIvVideoIcon;
    @BindView(R.id.id_video_layout)
    FrameLayout videoLayout;
    @BindView(R.id.id_publish_progress)
    ProgressBar mPublishProgress;
    private String imagePath;

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        //软键盘收起
        if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > (DensityUtils.getScreenH(aty) / 3))) {
            updatePicViews();
        }
    }

    private String mFilePath;


    /**
     * Skipped when the activity is finishing; any showing shared dialog is dismissed before this
     * one replaces it.
     */
    protected void showPublishConfirmDialog() {
        if (isFinishing()) {
            return;
        }

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        View view = getLayoutInflater().inflate(R.layout.comm_warpcontent_dialog, null, false);
        TextView tv = (TextView) view.findViewById(R.id.id_tv_message);
        tv.setText(getString(R.string.confirm_show_publish));
        tv.setSingleLine(false);
        view.findViewById(R.id.id_tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The network is checked again on confirm, because it may have dropped while the
                // dialog was open.
                if (NetUtils.isNetworkConnected(PublishAty1.this)) {
                    SVProgressHUD.showWithStatus(aty, getString(R.string.is_loading));

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                        }
                    }, 1500);
                    // The loading HUD stays up until a later loading status arrives through
                    // onLoadingStatus.
                    requestPublishPre();

                } else {
                    SVProgressHUD.showInfoWithStatus(aty, getString(R.string.net_error));
                }
            }
        });
        view.findViewById(R.id.id_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog = DialogUtils.selfDialog(this, view, true);
        dialog.show();

    }
}
