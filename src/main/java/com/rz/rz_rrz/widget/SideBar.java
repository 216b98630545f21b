/*
 * Draws the 27 labels top to bottom in equal-height slots, highlighting the touched one.
 * dispatchTouchEvent maps the finger's y to a slot index. On a new valid index it notifies the
 * listener, shows the letter in the dialog view, stores it in mChoose and redraws. On up or cancel
 * it clears the highlight and background and hides the dialog. Every touch is consumed, so
 * onTouchEvent is never reached.
 */
package com.rz.rz_rrz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical A–Z (and #) index bar beside a contact list: touching or sliding over a letter reports
 * it and shows it large in the given TextView until the finger is lifted.
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener mListener;
    private TextView mTextDialog;
    /**
     * Highlighted slot, -1 for none; also used to report each letter only once while the finger
     * stays on it.
     */
    private int mChoose = -1;
    private final Paint mPaint = new Paint();

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.mListener = listener;
    }

    /**
     * The view that shows the touched letter large; hidden while no letter is touched.
     */
    public void setTextView(TextView textDialog) {
        this.mTextDialog = textDialog;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        // Height 540 over 27 slots gives 20px each.
        float singleHeight = (float) getHeight() / LETTERS.length;
        mPaint.setAntiAlias(true);
        // 80% of a slot, capped at 12sp so tall bars keep small letters.
        mPaint.setTextSize(Math.min(singleHeight * 0.8f, 12 * getResources().getDisplayMetrics().scaledDensity));
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#1bc2b8") : Color.parseColor("#666666"));
            mPaint.setFakeBoldText(i == mChoose);
            float x = width / 2f - mPaint.measureText(LETTERS[i]) / 2;
            // Baseline 80% down its slot, e.g. slot 2 of 20px slots at y 56.
            float y = singleHeight * i + singleHeight * 0.8f;
            canvas.drawText(LETTERS[i], x, y, mPaint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // y 95 on a 540px bar gives 95 / 540 * 27 = 4.75, slot 4 "E". The int cast truncates
        // toward zero, so a y slightly above the top still maps to 0, while y past the bottom
        // gives 27 or more.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Lifting or cancelling clears the selection and hides the letter.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setBackgroundColor(Color.TRANSPARENT);
            mChoose = -1;
            invalidate();
            if (mTextDialog != null) {
                mTextDialog.setVisibility(View.INVISIBLE);
            }
            return true;
        }
        // A dim background shows for as long as the finger is down.
        setBackgroundColor(Color.parseColor("#22000000"));
        // Out-of-range indexes and repeats of the current slot are ignored, so sliding within one
        // slot reports it once.
        if (index != mChoose && index >= 0 && index < LETTERS.length) {
            if (mListener != null) {
                mListener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (mTextDialog != null) {
                mTextDialog.setText(LETTERS[index]);
                mTextDialog.setVisibility(View.VISIBLE);
            }
            mChoose = index;
            invalidate();
        }
        // Claiming every event, down included, keeps the move and up events of the gesture coming
        // to this view.
        return true;
    }
}
