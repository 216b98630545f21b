/*
 * Works like EditorActivity, on a fuller form inside BaseCommonAty. Its own layout is passed to
 * the base loadView, the video and audio rows start hidden, and onClick handles the picture button
 * and the two delete buttons. The picker's reply only updates the picture count text. The title,
 * label, sort, place, time and the two checkboxes are bound but not read or written in this class.
 */
package com.rz.rz_rrz.view.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseCommonAty;

import java.util.ArrayList;

/**
 * Second editor layout: title, sort, place, time, labels, introduction and content with pictures,
 * a video or an audio clip. Its views are bound by EditorTwoActivity$$ViewBinder; the picture button
 * opens the picture picker and the delete buttons take the video or audio out.
 */
public class EditorTwoActivity extends BaseCommonAty {

    /**
     * Same code value as EditorActivity; each activity only receives results of its own requests.
     */
    private static final int REQUEST_PICTURES = 11;

    /**
     * Package-private so the ViewBinder can assign them; none are set in this class.
     */
    ScrollView scrollViewRoot;
    LinearLayout llRoot;
    LinearLayout llSortRoot;
    ImageView ivPage;
    TextView tvPageChange;
    TextView tvPageAdd;
    LinearLayout llPage;
    EditText etTitle;
    TextView tvTitleNum;
    TextView tvTitleCount;
    LinearLayout llTitle;
    TextView tvSortName;
    TextView tvSort;
    RelativeLayout rlSort;
    TextView tvLocationName;
    TextView tvLocation;
    RelativeLayout rlLocation;
    TextView tvTimeName;
    TextView tvTime;
    RelativeLayout rlTime;
    EditText etLabel;
    LinearLayout llLabel;
    TextView tvIntroductionNum;
    TextView tvIntroductionCount;
    EditText etIntroduction;
    LinearLayout llIntroduction;
    TextView tvContentTextNum;
    TextView tvContentTextCount;
    TextView tvContentPicNum;
    TextView tvContentPicCount;
    LinearLayout llContentText;
    LinearLayout llContentNum;
    LinearLayout llContentPicNum;
    LinearLayout llContent;
    LinearLayout llBottom;
    ImageView ivChoosePic;
    ImageView ivChooseAudio;
    ImageView ivChooseVideo;
    LinearLayout llMediaRoot;
    LinearLayout llMedia;
    TextView tvVideoNum;
    TextView tvVideoCount;
    TextView tvAudioNum;
    TextView tvAudioCount;
    LinearLayout llVideoNum;
    LinearLayout llAudioNum;
    GridView gvPic;
    RelativeLayout rlVideo;
    ImageView ivVideoIcon;
    ImageView ivVideoPreview;
    ImageView ivVideoDelete;
    RelativeLayout rlAudio;
    ImageView ivVideoAudioPlay;
    TextView tvAudioPlayTime;
    ImageView ivVideoAudioDelete;
    TextView tvMedia;
    CheckBox cbAnonymity;
    CheckBox cbVote;

    @Override
    public View loadView(LayoutInflater inflater, View childView) {
        // The form is inflated with no parent and handed to the base class's loadView, whose
        // result is returned.
        return super.loadView(inflater, inflater.inflate(R.layout.aty_editor_two, null, false));
    }

    @Override
    public void initView() {
        // Video and audio rows start hidden and are not shown again by this class.
        rlVideo.setVisibility(View.GONE);
        rlAudio.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
    }

    /**
     * Always true, since the form loads no remote data.
     */
    @Override
    public boolean hasDataInPage() {
        return true;
    }

    /**
     * Plain public method; the three ids below are the only ones with an effect.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_editor_two_choose_pic:
                Intent intent = new Intent(aty, PictureManagerAty.class);
                intent.putExtra("index", 9);
                startActivityForResult(intent, REQUEST_PICTURES);
                break;
            case R.id.iv_editor_two_video_delete:
                // Hides the row only; no media is held here to clear.
                rlVideo.setVisibility(View.GONE);
                break;
            case R.id.iv_editor_two_audio_delete:
                rlAudio.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same three checks as EditorActivity: request code, RESULT_PIC_LIST and a non-null
        // intent.
        if (requestCode == REQUEST_PICTURES && resultCode == PictureManagerAty.RESULT_PIC_LIST && data != null) {
            ArrayList<String> pics = data.getStringArrayListExtra("picList");
            // Writes the picture count into tvContentPicNum, 0 for a missing list;
            // tvContentPicCount is left as it is.
            tvContentPicNum.setText(String.valueOf(pics == null ? 0 : pics.size()));
        }
    }
}
