/*
 * Everything the view draws comes from mFraction. setChecked moves mFraction to 0 or 1, either at
 * once or through a 250 ms ValueAnimator that redraws on every step. onDraw always paints the grey
 * ring, and whenever the fraction is above zero it adds a checked-colour disc that grows with the
 * fraction and a white tick that fades in with it. A click calls setChecked with animation and
 * notification both on. Each setChecked cancels the running animator first, so a new animation
 * starts from wherever the last one stopped.
 */
package com.rz.rz_rrz.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round check box: a grey ring when unchecked, a filled circle with a white tick when checked; a
 * click toggles it, and the change can be animated.
 */
public class SmoothCheckBox extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }

    private static final int CHECKED_COLOR = Color.parseColor("#1bc2b8");
    private static final int UNCHECKED_COLOR = Color.parseColor("#dfdfdf");

    private boolean mChecked;
    /**
     * 0 = unchecked look, 1 = checked look; between them while animating.
     */
    private float mFraction;
    private ValueAnimator mAnimator;
    private OnCheckedChangeListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mTick = new Path();

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the state, animates the change and tells the listener.
                setChecked(!mChecked, true, true);
            }
        });
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.mListener = listener;
    }

    public boolean isChecked() {
        return mChecked;
    }

    /**
     * @param animate true fades between the looks over 250 ms
     * @param notify  true tells the OnCheckedChangeListener
     */
    public void setChecked(boolean checked, boolean animate, boolean notify) {
        if (mAnimator != null) {
            // After cancel, mFraction keeps its current value, so the next animation starts from
            // there. For example, clicking again at 0.4 animates from 0.4 back to 0 rather than
            // jumping.
            mAnimator.cancel();
        }
        // The state changes at once, so isChecked already returns the new value while the fade is
        // still running.
        mChecked = checked;
        float target = checked ? 1f : 0f;
        if (animate) {
            mAnimator = ValueAnimator.ofFloat(mFraction, target);
            mAnimator.setDuration(250);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mFraction = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            mAnimator.start();
        } else {
            mFraction = target;
            invalidate();
        }
        // The listener runs on every call with notify true, even when checked equals the old
        // state. It runs right away, not when the animation ends.
        if (notify && mListener != null) {
            mListener.onCheckedChanged(this, checked);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred size is 22dp, which is 44 px at density 2. resolveSize lets an EXACTLY
        // spec replace it and an AT_MOST spec cap it.
        int size = (int) (22 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // For a 44 x 44 view, cx is 22 and radius is 20, so the stroke is max(2, 2.5) = 2.5 px.
        float radius = Math.min(cx, cy) - 2;
        float stroke = Math.max(2f, radius / 8);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(UNCHECKED_COLOR);
        // A stroke is centred on its path, so drawing at radius - stroke / 2 puts the ring's outer
        // edge exactly on radius.
        canvas.drawCircle(cx, cy, radius - stroke / 2, mPaint);

        if (mFraction > 0) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(CHECKED_COLOR);
            // At fraction 1 the disc reaches the full radius and covers the ring.
            canvas.drawCircle(cx, cy, radius * mFraction, mPaint);

            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.WHITE);
            // The tick keeps the stroke style's width from the ring. Its opacity follows the
            // fraction, so 0.5 gives alpha 127.
            mPaint.setAlpha((int) (255 * mFraction));
            mTick.reset();
            // The tick points are fractions of the radius, so the tick scales with the view's
            // size.
            mTick.moveTo(cx - radius * 0.45f, cy);
            mTick.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
            mTick.lineTo(cx + radius * 0.5f, cy - radius * 0.3f);
            canvas.drawPath(mTick, mPaint);
            mPaint.setAlpha(255);
        }
    }
}
