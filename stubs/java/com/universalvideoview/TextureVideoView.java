// Stand-in for the UniversalVideoView library (com.universalvideoview), which is not served: the
// texture-backed player view; here the same VideoView-based player as UniversalVideoView.
package com.universalvideoview;

import android.content.Context;
import android.util.AttributeSet;

/** Video player view (see {@link UniversalVideoView}). */
public class TextureVideoView extends UniversalVideoView {

    public TextureVideoView(Context context) {
        super(context);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
