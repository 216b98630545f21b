/*
 * Cuts the incoming bitmap to its centred square, then paints that square through a clamped shader
 * as a filled circle onto a pooled or new ARGB bitmap of the same side. When the border flag is
 * set, a white ring is stroked just inside the circle's edge. The flag also feeds the cache id, so
 * plain and bordered results of the same source are cached apart.
 */
package com.rz.rz_rrz.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation that cuts the image to the largest centred circle, optionally with a white
 * ring around it.
 */
public class GlideCircleImage extends BitmapTransformation {

    private final boolean withBorder;

    public GlideCircleImage(Context context) {
        this(context, false);
    }

    /**
     * @param withBorder true draws a white ring, 1/20 of the diameter wide, around the circle
     */
    public GlideCircleImage(Context context, boolean withBorder) {
        super(context);
        this.withBorder = withBorder;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The side is the shorter edge and the offsets centre it: a 300x200 image gives size 200,
        // x 50, y 0. outWidth and outHeight are ignored, so the result keeps the source's short
        // side.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);

        // The pool may hand back no bitmap, so a new one of the same size and config is made
        // instead.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // Half the side, so the circle touches all four edges of the square.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        if (withBorder) {
            float border = size / 20f;
            Paint borderPaint = new Paint();
            borderPaint.setAntiAlias(true);
            borderPaint.setColor(Color.WHITE);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(border);
            // A stroke is centred on its path, so drawing at r minus half the width keeps the
            // whole ring inside the bitmap: size 200 gives border 10 and a ring from radius 90 to
            // 100.
            canvas.drawCircle(r, r, r - border / 2, borderPaint);
        }
        return result;
    }

    @Override
    public String getId() {
        // Flag-dependent id keeps the two variants from sharing cache entries.
        return getClass().getName() + (withBorder ? ".border" : "");
    }
}
