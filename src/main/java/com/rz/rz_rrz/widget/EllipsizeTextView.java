package com.rz.rz_rrz.widget;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that, when its text needs more lines than maxLines, cuts the text at the end of the
 * last line and puts the given ellipsis text there, followed by the last ellipsizeIndex
 * characters of the text.
 */
public class EllipsizeTextView extends TextView {

    private CharSequence mEllipsizeText;
    private int mEllipsizeIndex;
    private CharSequence mOriginText;
    private String mShownText;
    /**
     * -1 means no width has been handled yet, so the next measure cuts the text again.
     */
    private int mShownWidth = -1;

    public EllipsizeTextView(Context context) {
        super(context);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param ellipsizeText  text that stands for the part cut out
     * @param ellipsizeIndex how many characters from the end of the text are kept after it
     */
    public void setEllipsizeText(CharSequence ellipsizeText, int ellipsizeIndex) {
        this.mEllipsizeText = ellipsizeText;
        this.mEllipsizeIndex = ellipsizeIndex;
        mShownWidth = -1;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mEllipsizeText == null) {
            return;
        }
        CharSequence current = getText();
        if (!current.toString().equals(mShownText)) {
            // The text was set or appended to from outside: it is the new full text.
            mOriginText = new SpannableStringBuilder(current);
            mShownWidth = -1;
        }
        int width = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // An unchanged width needs no new cut; the shown text already fits it.
        if (width <= 0 || width == mShownWidth) {
            return;
        }
        mShownWidth = width;
        CharSequence shown = ellipsize(mOriginText, width);
        mShownText = shown.toString();
        // The text is reset only when the cut differs. mShownText then matches it, so the next
        // measure does not take it as new outside text.
        if (!mShownText.equals(current.toString())) {
            setText(shown);
            // Measured again so the height fits the cut text.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private CharSequence ellipsize(CharSequence origin, int width) {
        int maxLines = getMaxLines();
        StaticLayout full = layout(origin, width);
        // A maxLines of 0 or less, or text that already fits, is shown whole.
        if (maxLines <= 0 || full.getLineCount() <= maxLines) {
            return origin;
        }
        // Example: 100 characters with ellipsizeIndex 5 give a tail of characters 95 to 99. The
        // cut never passes 95, so the tail is not shown twice.
        int tailStart = Math.max(0, origin.length() - mEllipsizeIndex);
        CharSequence tail = origin.subSequence(tailStart, origin.length());
        int end = Math.min(full.getLineEnd(maxLines - 1), tailStart);
        // Starting at the end of the last allowed line, one character is dropped at a time until
        // head, ellipsis and tail fit in maxLines.
        while (end > 0) {
            SpannableStringBuilder candidate = new SpannableStringBuilder(origin.subSequence(0, end))
                    .append(mEllipsizeText).append(tail);
            if (layout(candidate, width).getLineCount() <= maxLines) {
                return candidate;
            }
            end--;
        }
        // Used when even an empty head does not fit; ellipsis and tail are shown even if they need
        // more lines.
        return new SpannableStringBuilder(mEllipsizeText).append(tail);
    }

    private StaticLayout layout(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }
}
