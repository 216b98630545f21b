/*
 * Custom View that draws six filled circles on a ring and hit-tests taps against them. One angle,
 * mRotation, drives both drawing and touch: gearX and gearY place gear i at mRotation plus i times
 * 60 degrees. A tap is therefore checked against where the gear is drawn at that moment.
 * beginAutoRotate animates mRotation and redraws on each frame, and detaching cancels the
 * animator.
 */
package com.rz.rz_rrz.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Six round buttons (gears 0 to 5) set evenly on a ring that turns slowly once started; a tap on
 * a gear reports its index.
 */
public class GearView extends View {

    public interface GearViewClickListener {
        void onClick(int index);
    }

    private static final int COUNT = 6;
    /**
     * One fill colour per gear index, so this array needs at least COUNT entries.
     */
    private static final int[] COLORS = {
            Color.parseColor("#1bc2b8"), Color.parseColor("#ff6060"), Color.parseColor("#ffb400"),
            Color.parseColor("#5b8def"), Color.parseColor("#8bc34a"), Color.parseColor("#ab47bc")};

    private GearViewClickListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Null until rotation first starts; kept so that a restart or a detach can cancel it.
     */
    private ValueAnimator mAnimator;
    /**
     * Current turn of the ring, in degrees.
     */
    private float mRotation;

    public GearView(Context context) {
        super(context);
    }

    public GearView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setGearViewClickListener(GearViewClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Starts the ring turning, one full turn per 30 seconds, without end; a second call restarts it
     * from where it is.
     */
    public void beginAutoRotate() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Starts from the current angle, so a restart does not jump.
        mAnimator = ValueAnimator.ofFloat(mRotation, mRotation + 360f);
        mAnimator.setDuration(30000);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Kept within 0 to 360, so a later restart begins from a small value.
                mRotation = ((float) animation.getAnimatedValue()) % 360f;
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    private float ringRadius() {
        // The ring radius is 60% of half the smaller side, and the gear radius is 25%. For
        // example, a 400 by 300 view gives a 90 px ring and 37.5 px gears.
        return Math.min(getWidth(), getHeight()) / 2f * 0.6f;
    }

    private float gearRadius() {
        return Math.min(getWidth(), getHeight()) / 2f * 0.25f;
    }

    private float gearX(int i) {
        // The -90 puts gear 0 at the top when mRotation is 0. Each next gear sits 60 degrees
        // further clockwise, because screen y grows downward.
        double angle = Math.toRadians(mRotation + i * 360f / COUNT - 90);
        return getWidth() / 2f + (float) (ringRadius() * Math.cos(angle));
    }

    private float gearY(int i) {
        double angle = Math.toRadians(mRotation + i * 360f / COUNT - 90);
        return getHeight() / 2f + (float) (ringRadius() * Math.sin(angle));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < COUNT; i++) {
            mPaint.setColor(COLORS[i]);
            canvas.drawCircle(gearX(i), gearY(i), gearRadius(), mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Claims the gesture on down so that the matching up is delivered here.
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float r = gearRadius();
            for (int i = 0; i < COUNT; i++) {
                float dx = event.getX() - gearX(i);
                float dy = event.getY() - gearY(i);
                // A tap counts as a hit when it falls inside a gear's circle, and the lowest
                // matching index is reported.
                if (dx * dx + dy * dy <= r * r) {
                    if (mListener != null) {
                        mListener.onClick(i);
                    }
                    return true;
                }
            }
        }
        // An up outside every gear, and every other action, goes to the default View handling.
        return super.onTouchEvent(event);
    }
}
