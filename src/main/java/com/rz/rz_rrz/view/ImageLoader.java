/*
 * Decodes image files on a fixed thread pool and shows them in ImageViews through one shared
 * instance. loadImage tags the view with its path, then either serves the LruCache at once or
 * queues a decode task. Each queued task is paired with one pool job, which pulls whatever task
 * takeTask picks. Finished bitmaps are cached, then posted to the main looper to be set.
 */
package com.rz.rz_rrz.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads local image files into ImageViews on a few background threads, decoded down to the
 * view's size and kept in a memory cache of 1/8 of the heap. Waiting loads are taken newest first
 * (LIFO) or oldest first (FIFO); a view that was given another path meanwhile is left alone.
 */
public class ImageLoader {

    public enum Type {
        FIFO, LIFO
    }

    private static ImageLoader mInstance;

    private final LruCache<String, Bitmap> mLruCache;
    private final ExecutorService mThreadPool;
    private final LinkedList<Runnable> mTaskQueue = new LinkedList<>();
    private final Type mType;
    private final Handler mUIHandler = new Handler(Looper.getMainLooper());

    private ImageLoader(int threadCount, Type type) {
        // Cache limit in bytes, to match sizeOf below; a 256 MB heap limit gives a 32 MB cache.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        mLruCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
        mThreadPool = Executors.newFixedThreadPool(threadCount);
        mType = type;
    }

    /**
     * The one loader; threadCount and type count only on the first call.
     */
    public static synchronized ImageLoader getInstance(int threadCount, Type type) {
        if (mInstance == null) {
            mInstance = new ImageLoader(threadCount, type);
        }
        return mInstance;
    }

    public void loadImage(final String path, final ImageView imageView) {
        // The tag is set before any return, so a slower load for an earlier path, posted later,
        // sees the mismatch and does not overwrite this view.
        imageView.setTag(path);
        Bitmap cached = mLruCache.get(path);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        // Measured size is 0 before layout, so the layout params and then the screen size stand
        // in. Sizes are read here on the calling thread because the task runs off it.
        final int width = targetSize(imageView.getWidth(), imageView.getLayoutParams() == null ? 0 : imageView.getLayoutParams().width,
                imageView.getResources().getDisplayMetrics().widthPixels);
        final int height = targetSize(imageView.getHeight(), imageView.getLayoutParams() == null ? 0 : imageView.getLayoutParams().height,
                imageView.getResources().getDisplayMetrics().heightPixels);
        addTask(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decodeSampledBitmap(path, width, height);
                // A failed decode caches nothing and leaves the view as it is.
                if (bitmap == null) {
                    return;
                }
                mLruCache.put(path, bitmap);
                mUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (path.equals(imageView.getTag())) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    /**
     * Returns the first positive value of measured size and layout param, else the screen size.
     * MATCH_PARENT and WRAP_CONTENT are negative, so a wrap_content view not yet laid out gets the
     * full screen size.
     */
    private static int targetSize(int measured, int param, int screen) {
        if (measured > 0) {
            return measured;
        }
        if (param > 0) {
            return param;
        }
        return screen;
    }

    private synchronized void addTask(Runnable task) {
        mTaskQueue.add(task);
        // Each added task gets one pool job, so jobs and queued tasks stay equal in number. A job
        // runs whatever task takeTask returns when the job starts, not necessarily the task added
        // with it.
        mThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Runnable next = takeTask();
                if (next != null) {
                    next.run();
                }
            }
        });
    }

    /**
     * Synchronized like addTask because pool threads and the caller both touch the LinkedList.
     */
    private synchronized Runnable takeTask() {
        return mType == Type.FIFO ? mTaskQueue.pollFirst() : mTaskQueue.pollLast();
    }

    private static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while the halved image still covers both requested sides; a 4000x3000
        // file for 1080x720 stops at 2 and decodes 2000x1500.
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
