/*
 * Draws the normal image, then a white filled circle centred in the view whose diameter is the
 * shorter side, then a stroked arc on that circle's top edge. The arc covers the part of the
 * circle above a horizontal chord lying `top` pixels below the circle's top. init prepares both
 * paints and reads `top` from a dimension resource, and onDraw works out the arc's half-angle with
 * acos.
 */
package com.rz.rz_rrz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.rz.rz_rrz.R;

public class CanvasCircleImageView extends ImageView {
    /**
     * Fill paint for the circle; -1 is opaque white, and the default FILL style makes drawCircle
     * paint a solid disc.
     */
    Paint paint;
    Paint storkPaint;
    /**
     * Depth in pixels of the chord below the circle's top, read once from R.dimen.px35.
     */
    float top;

    public CanvasCircleImageView(Context context) {
        super(context);
        this.init();
    }

    public CanvasCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public CanvasCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init();
    }


    private void init() {
        this.paint = new Paint();
        this.paint.setColor(-1);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeWidth(3.0F);
        this.storkPaint = new Paint();
        this.storkPaint.setColor(this.getResources().getColor(R.color.im_line_color));
        this.storkPaint.setAntiAlias(true);
        this.storkPaint.setStrokeWidth(3.0F);
        this.storkPaint.setStyle(Paint.Style.STROKE);
        this.top = (float)this.getResources().getDimensionPixelSize(R.dimen.px35);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = this.getMeasuredWidth();
        int height = this.getMeasuredHeight();
        // Skips drawing until layout has given the view a width.
        if(width > 0) {
            int dis;
            if(width < height) {
                dis = width;
            } else {
                dis = height;
            }

            canvas.drawCircle((float)(width / 2), (float)(height / 2), (float)(dis / 2), this.paint);
            // Half-angle in degrees of the top cap, from acos((r - top) / r); for dis=200 and
            // top=35 this is acos(0.65), about 49.5. A top larger than the diameter makes the
            // value NaN.
            double angel = Math.acos((double)((float)(dis / 2) - this.top) / (double)((float)(dis / 2))) / 3.141592653589793D * 180.0D;
            Log.d("angel", "angel is " + angel);
            Log.d("angel", "top is " + this.top);
            RectF rect = new RectF();
            // The arc's bounds are a square of the shorter side centred on the longer axis; only
            // the landscape case is inset 2px top and bottom.
            if(width > height) {
                rect.set((float)(width / 2 - height / 2), 2.0F, (float)(width - (width / 2 - height / 2)), (float)(height - 2));
            } else {
                rect.set(0.0F, (float)(height / 2 - width / 2), (float)width, (float)(height - (height / 2 - width / 2)));
            }

            // Angles run clockwise from three o'clock, so 270 is straight up; with angel 49.5 the
            // sweep goes from about 220.5 through 98.9 degrees, symmetric about the top.
            canvas.drawArc(rect, (float)(270.0D - angel), (float)(2.0D * angel), false, this.storkPaint);
        }

    }
}
