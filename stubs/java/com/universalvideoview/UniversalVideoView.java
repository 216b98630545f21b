// Stand-in for the UniversalVideoView library (com.universalvideoview), which is not served: plays
// through android.widget.VideoView and reports to a VideoViewCallback and a UniversalMediaController.
package com.universalvideoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/** Video player view with a callback for play, pause, buffering and the fullscreen toggle. */
public class UniversalVideoView extends VideoView {

    /** What the player reports to its host. */
    public interface VideoViewCallback {
        void onScaleChange(boolean isFullscreen);

        void onPause(MediaPlayer mediaPlayer);

        void onStart(MediaPlayer mediaPlayer);

        void onBufferingStart(MediaPlayer mediaPlayer);

        void onBufferingEnd(MediaPlayer mediaPlayer);
    }

    private VideoViewCallback callback;
    private UniversalMediaController controller;
    private MediaPlayer.OnPreparedListener preparedListener;
    private MediaPlayer player;
    private boolean fullscreen;

    public UniversalVideoView(Context context) {
        this(context, null);
    }

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                player = mp;
                if (controller != null) {
                    controller.hideLoading();
                    controller.updatePlaying(isPlaying());
                }
                if (preparedListener != null) {
                    preparedListener.onPrepared(mp);
                }
            }
        });
        super.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    if (controller != null) controller.showLoading();
                    if (callback != null) callback.onBufferingStart(mp);
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    if (controller != null) controller.hideLoading();
                    if (callback != null) callback.onBufferingEnd(mp);
                }
                return false;
            }
        });
    }

    public void setVideoViewCallback(VideoViewCallback callback) {
        this.callback = callback;
    }

    /** Joins the controller to this player. */
    public void setMediaController(UniversalMediaController controller) {
        this.controller = controller;
        controller.setMediaPlayer(this);
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        this.preparedListener = listener;
    }

    @Override
    public void start() {
        super.start();
        if (controller != null) controller.updatePlaying(true);
        if (callback != null) callback.onStart(player);
    }

    @Override
    public void pause() {
        super.pause();
        if (controller != null) controller.updatePlaying(false);
        if (callback != null) callback.onPause(player);
    }

    /** Stops playback and releases the player. */
    public void closePlayer() {
        stopPlayback();
        player = null;
    }

    /** The controller's fullscreen toggle. */
    void toggleFullscreen() {
        // This only flips the flag and reports it, unlike the library's view, which also turns the
        // activity to landscape or back to portrait.
        fullscreen = !fullscreen;
        if (callback != null) callback.onScaleChange(fullscreen);
    }
}
