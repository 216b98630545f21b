/*
 * The constructor builds a row of six equal-width boxes and lays a number EditText of the same
 * height over them, with transparent text and no cursor. After each edit, the field's TextWatcher
 * puts a dot in the first n boxes for n typed digits, clears the rest and passes the text to the
 * listener. Once the length reaches six, onInputFinish is called as well. The field's LengthFilter
 * caps input at six characters, so the six boxes always cover it.
 */
package com.rz.rz_rrz.widget.password;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six-digit payment password entry: a row of six boxes showing a dot per digit typed. The digits
 * are typed into an invisible number field laid over the boxes.
 */
public class GridPasswordView extends FrameLayout {

    private static final int LENGTH = 6;

    public interface OnPasswordChangedListener {
        /**
         * The digits typed so far, after each change.
         */
        void onTextChanged(String psw);

        /**
         * All six digits are typed.
         */
        void onInputFinish(String psw);
    }

    private OnPasswordChangedListener mListener;
    private final TextView[] mCells = new TextView[LENGTH];

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48dp in pixels, used as the height of both the boxes and the input.
        int height = (int) (48 * getResources().getDisplayMetrics().density);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < LENGTH; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(Color.parseColor("#333333"));
            cell.setTextSize(20);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            // The border width is 1 raw pixel, not scaled by density.
            border.setStroke(1, Color.parseColor("#cccccc"));
            cell.setBackground(border);
            // Width 0 with weight 1 splits the row's width equally among the six boxes.
            row.addView(cell, new LinearLayout.LayoutParams(0, height, 1f));
            mCells[i] = cell;
        }
        // The row is added first, so it lies below the input.
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Characters beyond six are rejected, so psw never holds more than six.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        input.setBackground(null);
        // Transparent text and a hidden cursor leave the boxes' dots as the only visible sign of
        // input.
        input.setTextColor(Color.TRANSPARENT);
        input.setCursorVisible(false);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String psw = s.toString();
                for (int i = 0; i < LENGTH; i++) {
                    // For example, "123" fills boxes 0 to 2 with dots and empties boxes 3 to 5,
                    // and deleting a digit empties its box again.
                    mCells[i].setText(i < psw.length() ? "●" : "");
                }
                if (mListener != null) {
                    mListener.onTextChanged(psw);
                    // This holds after any change that leaves six characters, so editing a full
                    // entry calls onInputFinish again.
                    if (psw.length() == LENGTH) {
                        mListener.onInputFinish(psw);
                    }
                }
            }
        });
        // Added last, the input sits on top of the row and receives the taps and keyboard focus.
        addView(input, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.mListener = listener;
    }
}
