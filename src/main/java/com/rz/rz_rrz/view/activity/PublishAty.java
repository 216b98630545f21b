/*
 * Screen for composing a post made of text, pictures or a single video, published through
 * ShowPublishPresenter. Intent extras set the post type at start-up. For a video post, a multipart
 * video upload begins at once; when it succeeds, publishing is enabled and an optional cover image
 * is sent through UploadPicManager. Pictures are kept in mPicList together with one shared "add"
 * placeholder placed last, and results from the picker, camera and viewer rebuild that list and
 * its adapter. Publishing removes the placeholder and uploads each picture; onUploadCallback then
 * turns the uploaded paths into PicPublishModel entries for the presenter, and onLoadingStatus
 * either closes the screen or re-enables the publish button.
 */
package com.rz.rz_rrz.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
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

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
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
import com.rz.rz_rrz.utils.ImageUtils;
import com.rz.rz_rrz.utils.Protect;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布
 */
public class PublishAty extends BaseActivity implements AdapterView.OnItemClickListener, View.OnLayoutChangeListener, PublishedAdp.OnItemDelete {

    /**
     * Hidden until the video upload succeeds. Clicking it opens VideoPreviewAty with the local
     * video path.
     */
    @BindView(R.id.id_iv_preview)
    ImageView idIvPreview;
    /**
     * The "add" tile. initAddPic creates it lazily with flag 1 and a bitmap but no path. Every
     * check against it compares by reference.
     */
    private PictureModel mAddPicture;
    private Bitmap mBitmap;
    private PublishedAdp mPublishedAdp;
    /**
     * This list is passed to each new PublishedAdp. The placeholder is added last and removed
     * before new pictures are appended, so it stays at the end.
     */
    private List<PictureModel> mPicList = new ArrayList<>();//发布的图片list
    /**
     * Updated on every text change and null until the first edit. The enable checks below
     * therefore test for empty or null.
     */
    private String mText;
    private boolean isWenzi = false;//是否是纯文字发布
    /**
     * Set only when the user confirms leaving. requestPublish does nothing once it is set, so an
     * upload result arriving after exit sends no post.
     */
    private boolean isCancel = false;//是否退出


    /**
     * Both the picture picker and the image viewer are started with this request code.
     * onActivityResult tells their answers apart by the result codes 11, 12 and 13.
     */
    public static final int PUBLISH_REQUEST = 10;
    public static final int PUBLISH_RESULT = 11;
    public static final int PUBLISH_RESULT_CAMERA = 12;
    public static final int PUBLISH_RESULT_DEL_PIC = 13;
    public static final int REQUEST_CODE = 0x3e8;


    @BindView(R.id.id_txt_num)
    TextView mTxtInputNum;

    @BindView(R.id.id_publish_gridview)
    GridView mGridView;

    @BindView(R.id.id_pic_mag_btn)
    TextView mTxtPublish;
    /**
     * The button is disabled before the fast-click check, so further taps cannot start a second
     * publish. requestPublishPre runs only when CountDownTimer.isFastClick returns false.
     */
    @OnClick(R.id.id_pic_mag_btn)
    public void publishShow() {
        mTxtPublish.setEnabled(false);
        if (!CountDownTimer.isFastClick()) {
            requestPublishPre();
        }
    }
    @BindView(R.id.id_publish_txt_edit)
    EditText mEditText;

    @BindView(R.id.id_clear_publish)
    ImageView mImgClearPublish;

    /**
     * Setting empty text fires the TextWatcher, which hides this clear icon and recomputes whether
     * the publish button is enabled.
     */
    @OnClick(R.id.id_clear_publish)
    public void clearText() {
        mEditText.setText("");
    }


    @Nullable
    @Override
    public View loadView(LayoutInflater inflater) {
        initType();

        isWenzi = getIntent().getBooleanExtra("isWenzi", false);
        // The callback is shared by the picture publish flow and the video thumbnail upload.
        // onResult tells them apart by type.
        uploadPicManager = new UploadPicManager(onUploadCallback);
        return inflater.inflate(R.layout.aty_publish, null, false);
    }

    /**
     * Example: with isWenzi false and path "/sdcard/a.mp4", type becomes VIDEO. With no path
     * extra, type becomes IMAGE, and with isWenzi true it becomes TXT.
     */
    private void initType() {
        boolean isPicPublish = getIntent().getBooleanExtra("isWenzi",false);
        if (isPicPublish) {
            type = SHOW_TYPE_TXT;
        } else {
            mFilePath = getIntent().getStringExtra("path");
            imagePath = getIntent().getStringExtra("image");
            if(TextUtils.isEmpty(mFilePath)){
                type = SHOW_TYPE_IMAGE;
            } else {
                type = SHOW_TYPE_VIDEO;
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        // Seeds the presenter with only the user id. requestPublish later replaces all fields with
        // the real post content.
        presenter = new ShowPublishPresenter();
        ((ShowPublishPresenter) presenter).initData("", Session.getUserId(), "", "", "", null, 0, "", "", "");
    }


    @Override
    public void initView() {
        // The title back arrow asks for confirmation, the same as the hardware back key.
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog();
            }
        });

        if (isWenzi) {
            mGridView.setVisibility(View.GONE);
        } else {
            mGridView.setVisibility(View.VISIBLE);
        }

        // For a video post this hides the grid and starts the upload, before the picture list
        // below is filled.
        setVideoArgs();

        setTitleText(getString(R.string.tab_show));
        setRightPublishText(R.string.publish);
        // Pictures chosen before this screen opened arrive as a path list, and publishing starts
        // enabled.
        if (getIntent().getStringArrayListExtra("picList") != null) {
            mTxtPublish.setEnabled(true);

            // Removes the placeholder so the new pictures are appended ahead of it. initAddPic(0)
            // then puts it back at the end. On this first call the list is still empty, so the
            // call only creates the placeholder.
            initAddPic(1);

            ArrayList<String> mList = getIntent().getExtras().getStringArrayList("picList");
            if (mList != null && !mList.isEmpty()) {
                for (String filePath : mList) {
                    PictureModel model = new PictureModel();
                    model.setmPicPath(filePath);
                    model.setFlag(0);
                    mPicList.add(model);
                }
            }
            initAddPic(0);

            // Example: 9 pictures plus the placeholder make 10 entries, so the placeholder is
            // removed and no more pictures can be added.
            if (mPicList.size() >= 10 && mPicList.contains(mAddPicture)) {
                mPicList.remove(mAddPicture);
            }
            setViewAdapter();
        } else {
            initAddPic(0);
            setViewAdapter();
            // With no pictures, publishing stays disabled until the TextWatcher sees non-blank
            // text.
            mTxtPublish.setEnabled(false);
        }
        mGridView.setOnItemClickListener(this);

        mEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mText = s + "";
                // The counter shows the remaining characters, for example 12 typed characters show
                // 288. No length limit is enforced here.
                mTxtInputNum.setText(300 - mText.length() + "");
                List<PictureModel> pics = mPublishedAdp.getList();

                // Once a video upload has started, text no longer matters: publishing is enabled
                // only after the upload has returned a URL.
                if (isDoUploadVideo) {
                    if (!(uploadedUrl != null)) {
                        mTxtPublish.setEnabled(false);
                    } else {
                        mTxtPublish.setEnabled(true);
                    }
                } else {
                    if (mText.trim().length() > 0) {
                        mImgClearPublish.setVisibility(View.VISIBLE);
                        mTxtPublish.setEnabled(true);
                    } else {
                        mImgClearPublish.setVisibility(View.INVISIBLE);
                        // While the placeholder is present, more than one entry means at least one
                        // real picture. That alone is enough to publish without text.
                        if (pics.size() > 1) {
                            mTxtPublish.setEnabled(true);
                        } else {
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
                // Stops parent views from taking over the touch, so the EditText can scroll its
                // own text. Returning false lets the EditText still handle the event normally.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

    }


    /**
     * Builds a fresh adapter over the same mPicList each time and registers the delete callback
     * and the placeholder tile. This is how list changes reach the grid, instead of notifying the
     * old adapter.
     */
    private void setViewAdapter() {
        if (mPublishedAdp != null) {
            mPublishedAdp = null;
        }
        mPublishedAdp = new PublishedAdp(aty, mPicList);
        mPublishedAdp.setOnItemDetele(this);
        mPublishedAdp.setmPicture(mAddPicture);
        mGridView.setAdapter(mPublishedAdp);
    }

    /**
     * A flag of 0 appends the placeholder if it is absent and 1 removes it. Any other value only
     * makes sure the placeholder exists.
     */
    private void initAddPic(int flag) {
        if (mAddPicture == null) {
            mAddPicture = new PictureModel();
            mAddPicture.setmBitmap(ImageUtils.drawableToBitmap(getResources().getDrawable(R.drawable.r_add_sel)));
            mAddPicture.setFlag(1);
        }
        if (flag == 0) {
            if (!mPicList.contains(mAddPicture)) {
                mPicList.add(mAddPicture);
            }
        } else if (flag == 1) {
            if (mPicList.contains(mAddPicture)) {
                mPicList.remove(mAddPicture);
            }
        }

    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Reacts only when both bottoms are non-zero and the view grows by more than a third of
        // the screen height. Example: on a 1920-pixel-high screen the threshold is 640, so a
        // bottom that moves from 1000 to 1800 rebuilds the adapter. Shrinking does nothing.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > DensityUtils.getScreenH(aty) / 3)) {

        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > DensityUtils.getScreenH(aty) / 3)) {//展开属性的gridview
            setViewAdapter();

        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        PictureModel model = mPublishedAdp.getItem(position);

        // A reference comparison: only the shared placeholder opens the picker.
        if (model == mAddPicture) {
            // 添加

            Intent intent = new Intent(aty, PictureManagerAty.class);
            // Passes the remaining slot count, computed with the placeholder included. For
            // example, 3 pictures plus the placeholder give 10 - 4 = 6.
            intent.putExtra("index", 10 - mPicList.size());
            intent.putExtra("isNeed", false);
            startActivityForResult(intent, PUBLISH_REQUEST);
        } else {
            // 浏览

            List<String> mList = new ArrayList<String>();
            // The placeholder has no path, so it is skipped. Because it sits last, a picture's
            // grid position still matches its index in this viewer list.
            for (PictureModel pic : mPicList) {

                if (!StringUtils.isEmpty(pic.getmPicPath())) {
                    mList.add(pic.getmPicPath());
                }

            }

            // The thumbnail size and the local-file flag go to ImagePagerActivity through static
            // fields, not through the intent.
            ImagePagerActivity.imageSize = new ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
            ImagePagerActivity.isLocation = true;
            Intent intent = new Intent(aty, ImagePagerActivity.class);
            intent.putStringArrayListExtra("imgurls", new ArrayList<String>(mList));
            intent.putExtra("position", position);
            startActivityForResult(intent, PUBLISH_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored completely, including the button-state check at the
        // end.
        if (requestCode == PUBLISH_REQUEST) {
            if (data != null) {

                if (resultCode == PUBLISH_RESULT) {

                    initAddPic(1);

                    ArrayList<String> mList = data.getExtras().getStringArrayList("picList");
                    if (mList != null && !mList.isEmpty()) {
                        for (String filePath : mList) {
                            PictureModel model = new PictureModel();
                            model.setmPicPath(filePath);
                            model.setFlag(0);
                            mPicList.add(model);
                        }
                    }
                    initAddPic(0);

                    if (mPicList.size() >= 10 && mPicList.contains(mAddPicture)) {
                        mPicList.remove(mAddPicture);
                    }
                    setViewAdapter();

                } else if (resultCode == PUBLISH_RESULT_CAMERA) {
                    // The camera adds exactly one picture. The placeholder is dropped if the list,
                    // counting the placeholder, reaches 10 entries.
                    initAddPic(1);

                    String path = data.getStringExtra("picture");
                    PictureModel model = new PictureModel();
                    model.setmPicPath(path);
                    mPicList.add(model);

                    initAddPic(0);
                    if (mPicList.size() >= 10) {
                        mPicList.remove(mAddPicture);
                    }

                    setViewAdapter();

                } else if (resultCode == PUBLISH_RESULT_DEL_PIC) {
                    // The viewer returns the pictures that are left, so the list is rebuilt from
                    // scratch. num 0 means none are left and only the placeholder returns, and num
                    // 1 comes with the remaining paths in listPic.
                    mPicList.clear();

                    int i = data.getIntExtra("num", -1);
                    if (i == 0) {
                        initAddPic(0);
                        setViewAdapter();
                    } else if (i == 1) {
                        ArrayList<String> mPics = data.getStringArrayListExtra("listPic");

                        for (String path : mPics) {
                            PictureModel model = new PictureModel();
                            model.setmPicPath(path);
                            model.setFlag(0);
                            mPicList.add(model);
                        }

                        initAddPic(0);
                        setViewAdapter();

                    }
                }

                // One entry or fewer means only the placeholder or nothing at all. Without text,
                // publishing is then disabled.
                if (mPicList.size() <= 1 && StringUtils.isEmpty(mText)) {
                    mTxtPublish.setEnabled(false);
                } else {
                    mTxtPublish.setEnabled(true);
                }

            }

        }
    }

    @Override
    public <T> void updateView(T t) {
        super.updateView(t);
    }

    @Override
    public void onLoadingStatus(int loadingStatus) {
        // Only status 1000 counts as success and closes the screen. Any other status shows a
        // failure toast and re-enables the button that publishShow disabled.
        if (loadingStatus == 1000) {
            showToast("发布成功");
            finish();
        } else {
            showToast("发布失败");
            mTxtPublish.setEnabled(true);
        }
    }

    private OssManager mOssManager;
    private String objectToJsonStr(Object obj) {
        Gson gson = new Gson();
        return gson.toJson(obj);
    }

    /**
     * The placeholder is removed first so it is not uploaded. Each picture is tagged with its list
     * index, for example the third picture gets tag 2. The results come back in onUploadCallback.
     */
    private void requestPublishPre() {
        initAddPic(1);

        //有图片的
        if (mPicList.size() > 0) {
            // drop entries left over from an earlier attempt
            uploadInfos.clear();
            for (int i = 0; i < mPicList.size(); i++) {
                UploadPicManager.UploadInfo uploadInfo = new UploadPicManager.UploadInfo();
                uploadInfo.tag = i;
                uploadInfo.fileSavePath = mPicList.get(i).getmPicPath();
                uploadInfos.add(uploadInfo);
            }
            uploadPicManager.compressAndUploads(this, uploadInfos, "shine/");
        } else {
            //没图片的 直接请求接口
            requestPublish(null);
        }
    }

    /**
     * Also removes the placeholder from the adapter's list. Missing video values are sent as empty
     * strings, and mList is null for posts without pictures.
     */
    private void requestPublish(List<PicPublishModel> mList) {
        if (!isCancel) {
            List<PictureModel> pictures = mPublishedAdp.getList();
            if (pictures.contains(mAddPicture)) {
                pictures.remove(mAddPicture);
            }
            String videoUrl = "";
            String videoThumb = "";
            if (uploadedUrl != null) {
                videoUrl = uploadedUrl;
            }
            if (videoUpLoadImagePath != null) {
                videoThumb = videoUpLoadImagePath;
            }

            ((ShowPublishPresenter) presenter).initData("2007", Session.getUserId(), mEditText.getText().toString(), videoThumb, videoUrl, mList, type, "", "", "");

            ((ShowPublishPresenter) presenter).loadData();
        }
    }

    private UploadPicManager uploadPicManager;
    /**
     * Shared by the picture publish and the video cover upload. For a video post, the first
     * result's path is stored as the thumbnail and no publish happens here. For other posts, each
     * result becomes a model whose id is its index, and the post is sent.
     */
    private UploadPicManager.OnUploadCallback onUploadCallback = new UploadPicManager.OnUploadCallback() {
        @Override
        public void onResult(boolean result, List<UploadPicManager.UploadInfo> resultList) {
            Log.d("uploader","this is pic upload result result is " + result);
            // result true时上传成功
            if (result) {

                if (type == SHOW_TYPE_VIDEO) {
                    videoUpLoadImagePath = resultList.get(0).fileSavePath;
                } else {
                    Log.d("uploader","this is pic upload result resultList is " + resultList.toString());

                    List<PicPublishModel> mList  = new ArrayList<>();
                    for (int i = 0; i < resultList.size(); i++) {
                        UploadPicManager.UploadInfo uploadInfo = resultList.get(i);
                        PicPublishModel info = new PicPublishModel();
                        info.setId(i);
                        info.setUrl(uploadInfo.fileSavePath);
                        info.setId(i);
                        info.setUrl(uploadInfo.fileSavePath);
                        mList.add(info);
                    }
                    requestPublish(mList);
                }
            } else {
                // false时上传失败
                onLoadingStatus(UPLOAD_PIC_FAILED, "图片上传失败");
            }

        }
    };
    List<UploadPicManager.UploadInfo> uploadInfos = new ArrayList<>();
    private final static int UPLOAD_PIC_FAILED = 0x12e;


    public static final int SHOW_TYPE_IMAGE = 1;
    public static final int SHOW_TYPE_VIDEO = 2;
    public static final int SHOW_TYPE_TXT = 0;
    /**
     * Only the default value; initType always replaces it before the view is built.
     */
    private int type = SHOW_TYPE_VIDEO;

    @BindView(R.id.id_video_layout)
    FrameLayout videoLayout;
    private int selectPos = -1;

    private String mFilePath;
    private String fileName;
    /**
     * Set when the video upload starts and never cleared. From then on, the TextWatcher enables
     * publishing based only on uploadedUrl.
     */
    private boolean isDoUploadVideo = false;
    /**
     * Holds the latest upload id reported by progress or failure. It is passed back to
     * asyncMultipartUpload on a retry and cleared on success.
     */
    private String currentUploadId;
    private String imagePath;
    /**
     * Acts only for video posts. initType sets VIDEO only when the path is non-empty, so
     * uploadVideoFile always has a path to split.
     */
    private void setVideoArgs() {

    /****************************** i 发布视频或者发布图片 *********************************************/

        mFilePath = getIntent().getStringExtra("path");
        imagePath = getIntent().getStringExtra("image");
        if (type == SHOW_TYPE_VIDEO) {
            // Glide loads the cover only while the activity is not finishing and
            // Protect.checkLoadImageStatus allows it.
            if (!isFinishing()&&Protect.checkLoadImageStatus(this)) {
                Glide.with(this).load(imagePath).into(mIvVideoIcon);
            }

            // i 上传 Video
            mOssManager = new OssManager();
            if (mFilePath != null) {
                videoLayout.setVisibility(View.VISIBLE);
                mGridView.setVisibility(View.GONE);
            }

            uploadVideoFile();
        }
    }



    private void uploadVideoFile() {
        isDoUploadVideo = true;
        // The upload name is the last path segment. For example, "/sdcard/DCIM/a.mp4" gives
        // "a.mp4".
        String result[] = mFilePath.split("/");
        fileName = result[result.length - 1];
        Log.d("test","uploadVideoFile uoloadId is " + currentUploadId);
        mOssManager.asyncMultipartUpload(mFilePath, fileName, OssManager.VIDEO,
                new OssManager.OssCallBack() {

            @Override
            public void onSuccess(String url, String uploadId) {
                Log.d("multipartUpload", "OssCallBack onSuccess url " + url);
                Log.d("multipartUpload", "uploadId " + uploadId);
                // On success the preview is shown, the progress bar is filled, the stored id is
                // cleared, the URL is saved for requestPublish and publishing is enabled.
                idIvPreview.setVisibility(View.VISIBLE);
                mPublishProgress.setProgress(100);
                currentUploadId = "";
                uploadedUrl = url;
                mTxtPublish.setEnabled(true);
                Toast.makeText(App.getContext(), "视频上传成功", Toast.LENGTH_SHORT).show();
                    if (!TextUtils.isEmpty(imagePath)) {

                        // A local list, separate from the uploadInfos field, so the picture upload
                        // entries are untouched. The cover's result reaches the VIDEO branch of
                        // onUploadCallback.
                        List<UploadPicManager.UploadInfo> uploadInfos = new ArrayList<>();
                        UploadPicManager.UploadInfo uploadInfo = new UploadPicManager.UploadInfo();
                        uploadInfo.fileSavePath = imagePath;
                        uploadInfos.add(uploadInfo);
                        uploadPicManager.compressAndUploads(PublishAty.this, uploadInfos, "shine/");
                    }


            }

            @Override
            public void onFailure(String uploadId) {
                // Keeps the failed upload's id when one is given, so the retry button can pass it
                // back.
                if (!TextUtils.isEmpty(uploadId)){
                    currentUploadId = uploadId;
                }
                showRetryPublishVideoDialog();
                Log.d("multipartUpload", "OssCallBack onFailure  ");
                Log.d("multipartUpload", "uploadId " + uploadId);
            }

            @Override
            public void onProgress(String uploadId, float progress) {
                Log.d("multipartUpload", "OssCallBack onProgress  " + progress);
                if (!TextUtils.isEmpty(uploadId)){
                    currentUploadId = uploadId;
                }
                // The float progress is truncated, for example 42.7 becomes 42.
                mPublishProgress.setProgress((int)progress);
            }
        }, currentUploadId,"shine/");
    }

    /**
     * Any dialog already showing in the shared field is dismissed first. The single button then
     * dismisses this dialog and restarts the upload with the stored upload id.
     */
    private void showRetryPublishVideoDialog() {
        if (!isFinishing()) {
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
    }

    @OnClick(R.id.id_iv_preview)
    public void onClick(View view) {
        Intent video = new Intent(this, VideoPreviewAty.class);
        video.putExtra("path", mFilePath);
        startActivity(video);
    }


    @BindView(R.id.id_publish_progress)
    ProgressBar mPublishProgress;
    @BindView(R.id.id_iv_video_icon)
    ImageView mIvVideoIcon;

    private String videoUpLoadImagePath;
    private String uploadedUrl;
    @Override
    public void deletePic(PictureModel info, int pos) {
        mPicList.remove(info);
        initAddPic(0);
        mPublishedAdp.notifyDataSetChanged();
        if (mPicList.size() <= 1 && (mText == null || mText.trim().length() == 0)) {
            mTxtPublish.setEnabled(false);
        }
    }

    /**
     * Used by the retry dialog. exitDialog uses its own local dialog instead.
     */
    Dialog dialog;
    /**
     * 退出提示
     */
    private void exitDialog() {

        View view = getLayoutInflater().inflate(R.layout.zhuanfa_dialog, null, false);


        TextView tv = (TextView) view.findViewById(R.id.id_tv_message);
        tv.setText("确定退出发布吗");
        tv.setSingleLine(false);

        TextView id_tv_confirm = (TextView) view.findViewById(R.id.id_tv_confirm);
        id_tv_confirm.setText("取消");

        final Dialog dialog = DialogUtils.selfDialog(this, view, true);

        id_tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView id_tv_cancel = (TextView) view.findViewById(R.id.id_tv_cancel);
        id_tv_cancel.setText("确定");

        id_tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCancel = true;
                dialog.dismiss();
                finish();
            }
        });

        dialog.show();
    }

    @Override
    public void onBackPressed() {
        exitDialog();
    }
}
