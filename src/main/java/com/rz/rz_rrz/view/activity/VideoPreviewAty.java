/*
 * Plays one video. initView attaches the standard media controls to the VideoView, and initData
 * hands it the "path" extra and starts playback. The lifecycle methods pause playback when the
 * screen leaves the foreground and stop it when the screen is destroyed.
 */
package com.rz.rz_rrz.view.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseActivity;

/**
 * Plays the video at the "path" extra (a local file or a URL) with the standard media controls.
 */
public class VideoPreviewAty extends BaseActivity {

    private VideoView mVideoView;

    @Override
    public View loadView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.aty_video_preview, null);
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.screens_video_preview_title));
        mVideoView = (VideoView) findViewById(R.id.id_video_preview);
        mVideoView.setMediaController(new MediaController(this));
    }

    @Override
    public void initData() {
        String path = getIntent().getStringExtra("path");
        // With no path the player stays empty and nothing plays.
        if (path != null) {
            mVideoView.setVideoPath(path);
            mVideoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Nothing resumes playback in onResume; the user restarts it from the controls.
        mVideoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopPlayback ends playback and releases the player's resources.
        mVideoView.stopPlayback();
    }
}
