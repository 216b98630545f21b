package com.rz.rz_rrz.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.UUID;

import stubs.oss.ObjectStore;

/**
 * Compresses pictures and uploads them to the object store; the result comes on the main thread.
 */
public class UploadPicManager {

    /** Longest side of an uploaded picture, in pixels. */
    private static final int MAX_SIDE = 1280;

    private final OnUploadCallback mCallback;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /** Result of an upload: on success each info's fileSavePath holds the uploaded url. */
    public interface OnUploadCallback {
        void onResult(boolean success, List<UploadInfo> infos);
    }

    /** One picture: its local path before the upload, its url after; tag is the caller's. */
    public static class UploadInfo {
        public String fileSavePath;
        public Object tag;
    }

    public UploadPicManager(OnUploadCallback callback) {
        mCallback = callback;
    }

    /**
     * Compresses and uploads the pictures into the store folder dir on a background thread, then
     * reports all of them at once; any failure fails the whole batch.
     */
    public void compressAndUploads(final Context context, final List<UploadInfo> infos, final String dir) {
        // The thread keeps only the application context, not the caller's screen.
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success = true;
                try {
                    for (UploadInfo info : infos) {
                        // Each fileSavePath is overwritten in place. After a failure, the items
                        // before it hold urls and the rest still hold local paths.
                        info.fileSavePath = compressAndUpload(appContext, info.fileSavePath, dir);
                    }
                } catch (IOException e) {
                    success = false;
                }
                final boolean result = success;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallback.onResult(result, infos);
                    }
                });
            }
        }, "pic-upload").start();
    }

    /**
     * Scales the picture down to at most {@value #MAX_SIDE} px on its longest side, stores it as
     * JPEG in the folder dir and returns its url; runs on the calling thread.
     */
    public static String compressAndUpload(Context context, String path, String dir) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size, without decoding pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The sample size stays a power of two, which the decoder uses as is. For 4000x3000, both
        // 4000 and 2000 exceed 1280, so sample is 4, giving about 1000x750. An unreadable file
        // reports sizes of -1, so sample stays 1 and the decode below returns null.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        // Fresh options, so inJustDecodeBounds is off for the real decode.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("not a picture: " + path);
        }
        File compressed = File.createTempFile("upload", ".jpg", context.getCacheDir());
        try {
            try (OutputStream out = new FileOutputStream(compressed)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            // Each upload gets a random name, so the same picture uploaded twice becomes two
            // objects. dir must end with a separator.
            return ObjectStore.put(context, compressed, dir + UUID.randomUUID() + ".jpg");
        } finally {
            // The temporary file is deleted even when compressing or uploading throws.
            compressed.delete();
        }
    }
}
