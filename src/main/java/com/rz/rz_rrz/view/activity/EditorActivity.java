/*
 * Hides the video and audio sections on start and reacts to three buttons in onClick. Picking
 * pictures opens PictureManagerAty for a result. onActivityResult then shows how many paths came
 * back, without keeping the paths.
 */
package com.rz.rz_rrz.view.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseActivity;

import java.util.ArrayList;

/**
 * Editor of a work with text, pictures, a video or an audio clip. Its views are bound by
 * EditorActivity$$ViewBinder; the pick buttons open the picture picker and the delete buttons
 * take the video or audio out of the editor.
 */
public class EditorActivity extends BaseActivity {

    /**
     * Request code checked again in onActivityResult to tell the picker's reply apart.
     */
    private static final int REQUEST_PICTURES = 11;

    /**
     * Not private and not assigned in this class; the ViewBinder named above fills them.
     */
    LinearLayout idVgContainer;
    TextView idTvDescribeCount;
    TextView idTvImgCount;
    ImageView idIvVideoIcon;
    ImageView ivVideoPreview;
    ImageView ivVideoDelete;
    FrameLayout idVideoLayout;
    ImageView ivAudioDelete;
    LinearLayout idAudioLayout;
    LinearLayout idMediaLayout;
    ImageView idPublicChooseVideoBtn;
    ImageView idPublicChooseAudioBtn;
    View idPublicChoosePicBtn;
    LinearLayout idPublicRootLl;
    TextView idAudioPlayTimeTxt;
    ImageView idAudioPlayImg;
    TextView idAudioPlayTxt;
    TextView idAudioText;
    TextView idVideoText;
    EditText idEtMax;
    ImageView idImgMax;
    LinearLayout layoutAudioCount;
    LinearLayout layoutVideoCount;
    ProgressBar idAudioPublishProgress;
    LinearLayout idAudioListenLl;
    LinearLayout layoutImageCount;

    @Override
    public View loadView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.aty_editor, null);
    }

    @Override
    public void initView() {
        // Both media sections start hidden; nothing in this class makes them visible again.
        idVideoLayout.setVisibility(View.GONE);
        idAudioLayout.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
    }

    /**
     * Not an override; it handles only the picture, video-delete and audio-delete ids and ignores
     * the rest.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_public_choose_pic_btn:
                Intent intent = new Intent(aty, PictureManagerAty.class);
                // Sends 9 under the key "index" to the picker.
                intent.putExtra("index", 9);
                startActivityForResult(intent, REQUEST_PICTURES);
                break;
            case R.id.iv_video_delete:
                // Delete only hides the section; no media data is held or cleared here.
                idVideoLayout.setVisibility(View.GONE);
                break;
            case R.id.iv_audio_delete:
                idAudioLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs the matching request code, the picker's RESULT_PIC_LIST code and a non-null
        // intent; any other result changes nothing.
        if (requestCode == REQUEST_PICTURES && resultCode == PictureManagerAty.RESULT_PIC_LIST && data != null) {
            ArrayList<String> pics = data.getStringArrayListExtra("picList");
            // A missing list shows 0; otherwise the count shows, so 3 paths show "3".
            idTvImgCount.setText(String.valueOf(pics == null ? 0 : pics.size()));
        }
    }
}
