/*
 * Reserves the drawable's width and grows the line's metrics until the image fits centred on the
 * text, then draws it centred vertically between the line's top and bottom instead of resting on
 * the baseline.
 */
package com.rz.rz_rrz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * ImageSpan drawn centred on the text line instead of on its baseline.
 */
public class MyImageSpan extends ImageSpan {

    public MyImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        android.graphics.Rect rect = d.getBounds();
        if (fm != null) {
            // The line grows where needed so the image fits centred on the text.
            Paint.FontMetricsInt textFm = paint.getFontMetricsInt();
            // Text centre relative to the baseline: ascent -30 and descent 8 give -11; a 40px
            // image then makes ascent min(-30, -31) = -31 and descent max(8, 9) = 9.
            int centerY = (textFm.ascent + textFm.descent) / 2;
            int half = rect.height() / 2;
            fm.ascent = Math.min(textFm.ascent, centerY - half);
            fm.top = fm.ascent;
            fm.descent = Math.max(textFm.descent, centerY + half);
            fm.bottom = fm.descent;
        }
        // The advance is the bounds' right edge, which equals the width when the bounds start at
        // 0.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        canvas.save();
        // Top 0, bottom 40 and a drawable bottom of 30 give transY 5.
        int transY = ((bottom - top) - d.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
