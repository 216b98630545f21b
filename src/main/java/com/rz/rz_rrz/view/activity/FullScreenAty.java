/*
 * Plays one video full screen, taking the path, start position and whether the fullscreen toggle
 * is allowed from the launching Intent. It falls back to saved state only when the Intent has no
 * path. onCreate reads those inputs and wires the media controller and error listener, then posts
 * a layout pass that stretches the video container and starts playback, but only if the network is
 * connected. Leaving through the back button or the scale toggle returns the current playback
 * position as "pos" in a RESULT_OK Intent, so the caller can resume from there.
 */
package com.rz.rz_rrz.view.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.utils.NetUtils;
import com.rz.rz_rrz.utils.ToastUtil;
import com.universalvideoview.TextureVideoView;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

public class FullScreenAty extends AppCompatActivity implements UniversalVideoView.VideoViewCallback {
    private String videoUrl;
    /**
     * When false, initVideoView turns off the controller's fullscreen toggle; it defaults to true
     * when neither the Intent nor the saved state sets it.
     */
    private boolean enableScale = true;
    /**
     * Position handed to seekTo when playback starts, and updated on pause, on error and on state
     * restore.
     */
    private int mSeekPosition;
    private static final String SEEK_POSITION_KEY = "SEEK_POSITION_KEY";
    TextureVideoView mVideoView;
    View mVideoLayout;
    /**
     * Kept as a field because the posted runnable in setVideoAreaSize calls showLoading on it.
     */
    private UniversalMediaController universalMediaController;//用于获取加载条

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_full_screen);
        videoUrl = getIntent().getStringExtra("path");
        mSeekPosition = getIntent().getIntExtra("pos", 0);
        enableScale = getIntent().getBooleanExtra("key_boolean", true);
        // Intent values win whenever a path is present; the saved bundle is read only for an empty
        // or missing path.
        if (TextUtils.isEmpty(videoUrl) && null != savedInstanceState) {
            videoUrl = savedInstanceState.getString("path");
            mSeekPosition = savedInstanceState.getInt("pos", 0);
            enableScale = savedInstanceState.getBoolean("key_boolean", true);
        }
        mVideoLayout = findViewById(R.id.video_layout);
        mVideoView = (TextureVideoView) findViewById(R.id.videoView);
        // initVideoView must run first, because the runnable posted by setVideoAreaSize uses the
        // controller it assigns.
        initVideoView();
        setVideoAreaSize();
        mVideoView.setVideoViewCallback(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("mediaplay", "FullScreenAty destory");
        if (null != mVideoView) mVideoView.closePlayer();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        outState.putString("path", videoUrl);
        outState.putInt("pos", mVideoView.getCurrentPosition());
        outState.putBoolean("key_boolean", enableScale);
        super.onSaveInstanceState(outState, outPersistentState);
    }


    private void initVideoView() {
        universalMediaController = (UniversalMediaController) findViewById(R.id.media_controller);
        if (!enableScale) {
            universalMediaController.setFullscreenEnabled(false);
        }
        mVideoView.setMediaController(universalMediaController);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Remembers where playback failed, clamping a negative position to 0 so a later
                // seekTo never gets a negative value.
                mSeekPosition = mVideoView.getCurrentPosition();
                if(mSeekPosition<0){
                    mSeekPosition=0;
                }
                ToastUtil.showToast("视频播放错误");
                // Returning false tells MediaPlayer the error was not handled, so it goes on to
                // call the completion listener.
                return false;
            }
        });
        mVideoView.setVideoViewCallback(this);
    }

    private void setVideoAreaSize() {
        // Posting defers the work until mVideoLayout is attached and laid out, so its layout
        // params are available.
        mVideoLayout.post(new Runnable() {
            @Override
            public void run() {
                Log.d("mediaplay", "full setVideoAreaSize");
                ViewGroup.LayoutParams videoLayoutParams = mVideoLayout.getLayoutParams();
                videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                videoLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                mVideoLayout.setLayoutParams(videoLayoutParams);
                mVideoView.requestFocus();
                if (!NetUtils.isNetworkConnected(FullScreenAty.this)) {
                    ToastUtil.showToast("当前网络不可用,请检查您的网络设置");
                } else {
                    // The seek uses the position from the Intent or saved state, or 0 when neither
                    // supplies one.
                    mVideoView.start();
                    mVideoView.setVideoPath(videoUrl);
                    universalMediaController.showLoading();
                    mVideoView.seekTo(mSeekPosition);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("mediaplay", "full onPause");
        // The position is only refreshed while playing; a paused or stopped player keeps the last
        // stored value.
        if (null != mVideoView && mVideoView.isPlaying()) {
            mSeekPosition = mVideoView.getCurrentPosition();
            mVideoView.pause();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("mediaplay", "full onResume");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses a separate key from the "pos" read in onCreate, so this value comes back only
        // through onRestoreInstanceState.
        outState.putInt(SEEK_POSITION_KEY, mSeekPosition);
    }

    @Override
    protected void onRestoreInstanceState(Bundle outState) {
        super.onRestoreInstanceState(outState);
        // getInt returns 0 if the key is absent.
        mSeekPosition = outState.getInt(SEEK_POSITION_KEY);
    }

    @Override
    public void onScaleChange(boolean isFullscreen) {
        Intent i = new Intent();
        i.putExtra("pos", mVideoView.getCurrentPosition());
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    public void onPause(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onStart(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onBufferingStart(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onBufferingEnd(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onBackPressed() {
        // Sends the same result as onScaleChange, so the caller gets the position however the
        // screen is left.
        Intent i = new Intent();
        i.putExtra("pos", mVideoView.getCurrentPosition());
        setResult(RESULT_OK, i);
        super.onBackPressed();
    }
}
