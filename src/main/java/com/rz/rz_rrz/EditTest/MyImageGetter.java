package com.rz.rz_rrz.EditTest;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.Html;

import java.io.File;

/**
 * Html.ImageGetter for the editor: reads the picture file named by the source (a file URI, an
 * absolute path, or a name in the given folder of external storage) and scales it to the
 * editor's width (the screen width before the editor is laid out); a file that cannot be read
 * shows the default drawable.
 */
public class MyImageGetter implements Html.ImageGetter {

    private final DroidWriterEditText container;
    private final String path;
    private final Drawable defaultDrawable;
    private final Context context;

    public MyImageGetter(DroidWriterEditText container, String path, Drawable defaultDrawable, Context context) {
        this.container = container;
        this.path = path;
        this.defaultDrawable = defaultDrawable;
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        String file;
        if (source.startsWith("file://")) {
            file = Uri.parse(source).getPath();
        } else if (source.startsWith("/")) {
            file = source;
        } else {
            file = new File(Environment.getExternalStorageDirectory(), path + "/" + source).getPath();
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file);
        // decodeFile returns null for a missing or undecodable file. The default drawable needs
        // its bounds set here, or it draws with zero size.
        if (bitmap == null) {
            defaultDrawable.setBounds(0, 0, defaultDrawable.getIntrinsicWidth(), defaultDrawable.getIntrinsicHeight());
            return defaultDrawable;
        }
        // getWidth is 0 until the editor is laid out. The padding is subtracted so the picture
        // fits the text area.
        int maxWidth = container != null && container.getWidth() > 0
                ? container.getWidth() - container.getPaddingLeft() - container.getPaddingRight()
                : context.getResources().getDisplayMetrics().widthPixels;
        int width = Math.min(bitmap.getWidth(), maxWidth);
        // Scales down only and keeps the aspect ratio: 2000x1000 with maxWidth 1000 gives
        // 1000x500. Multiplying before dividing keeps integer precision.
        int height = bitmap.getHeight() * width / bitmap.getWidth();
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }
}
