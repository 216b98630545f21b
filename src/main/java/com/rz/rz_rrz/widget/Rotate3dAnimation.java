/*
 * Maps the animation's progress, 0 to 1, to 0 to 360 degrees about the Y axis. It builds the
 * perspective matrix with a Camera created in initialize, then shifts that matrix so the turn
 * happens about the given centre rather than the view's origin.
 */
package com.rz.rz_rrz.widget;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animation that turns a view once round its vertical axis through (centerX, centerY), in 3D.
 */
public class Rotate3dAnimation extends Animation {

    private final float mCenterX;
    private final float mCenterY;
    private Camera mCamera;

    public Rotate3dAnimation(float centerX, float centerY) {
        this.mCenterX = centerX;
        this.mCenterY = centerY;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // applyTransformation uses this camera, so initialize must run first; the Animation
        // framework calls it before the first frame.
        mCamera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Progress 0.25 gives 90 degrees, with the view edge-on.
        float degrees = 360f * interpolatedTime;
        Matrix matrix = t.getMatrix();
        mCamera.save();
        mCamera.rotateY(degrees);
        mCamera.getMatrix(matrix);
        mCamera.restore();
        // Pre-translate moves the centre to the origin before rotating, and post-translate moves
        // it back; without them the view turns about its left edge.
        matrix.preTranslate(-mCenterX, -mCenterY);
        matrix.postTranslate(mCenterX, mCenterY);
    }
}
