// Stand-in for the UniversalVideoView library (com.universalvideoview), which is not served: a play /
// pause button, a fullscreen button and a loading spinner for a UniversalVideoView.
package com.universalvideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/** Controls for a {@link UniversalVideoView}. */
public class UniversalMediaController extends FrameLayout {
    private final Button playButton;
    private final Button fullscreenButton;
    private final ProgressBar loading;
    private UniversalVideoView player;

    public UniversalMediaController(Context context) {
        this(context, null);
    }

    /**
     * The bar holds only a play/pause button, a fullscreen button and a spinner, unlike the
     * library's controller, which also has a seek bar and time labels.
     */
    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        playButton = new Button(context);
        playButton.setText("\u25b6");
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) return;
                if (player.isPlaying()) player.pause();
                else player.start();
            }
        });
        fullscreenButton = new Button(context);
        fullscreenButton.setText("\u26f6");
        fullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) player.toggleFullscreen();
            }
        });
        bar.addView(playButton);
        bar.addView(fullscreenButton);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        loading = new ProgressBar(context);
        loading.setVisibility(GONE);
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    void setMediaPlayer(UniversalVideoView player) {
        this.player = player;
    }

    /** Shows or hides the fullscreen toggle. */
    public void setFullscreenEnabled(boolean enabled) {
        fullscreenButton.setVisibility(enabled ? VISIBLE : GONE);
    }

    /** Shows the loading spinner (until the video is prepared or buffering ends). */
    public void showLoading() {
        loading.setVisibility(VISIBLE);
    }

    void hideLoading() {
        loading.setVisibility(GONE);
    }

    void updatePlaying(boolean playing) {
        playButton.setText(playing ? "\u275a\u275a" : "\u25b6");
    }
}
