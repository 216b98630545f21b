package com.rz.rz_rrz.app;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import stubs.oss.ObjectStore;

/**
 * Uploads media files (videos) to the object store. Callbacks come on the main thread.
 */
public class OssManager {

    /** Object folder of videos. */
    public static final String VIDEO = "video/";

    /** True while an upload runs. */
    public boolean excuting;

    /**
     * Bound to the main looper, so callbacks run on the main thread whatever thread starts the
     * upload.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /** Upload progress and result. */
    public interface OssCallBack {
        void onSuccess(String url, String uploadId);

        void onProgress(String uploadId, float progress);

        void onFailure(String uploadId);
    }

    /**
     * Uploads the file on a background thread as dir + type + fileName. uploadId names the upload
     * (a new one when empty) and comes back in every callback, so a failed upload can be retried
     * under the same id.
     */
    public void asyncMultipartUpload(final String filePath, final String fileName, final String type,
                                     final OssCallBack callBack, String uploadId, final String dir) {
        // The id is fixed before the thread starts, so every callback of this upload carries the
        // same one.
        final String id = TextUtils.isEmpty(uploadId) ? UUID.randomUUID().toString() : uploadId;
        // Set on the calling thread and cleared on the main thread just before the callback.
        excuting = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String url = upload(filePath, fileName, type, dir);
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            excuting = false;
                            // No progress is reported while uploading; 100 comes only right before
                            // onSuccess.
                            callBack.onProgress(id, 100f);
                            callBack.onSuccess(url, id);
                        }
                    });
                } catch (final IOException e) {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            excuting = false;
                            callBack.onFailure(id);
                        }
                    });
                }
            }
        }, "oss-upload").start();
    }

    /** Uploads the file as dir + type + fileName on the calling thread; returns its url. */
    public String upload(String filePath, String fileName, String type, String dir) throws IOException {
        // The parts are joined with no separator: dir "a/", VIDEO and "b.mp4" give
        // "a/video/b.mp4". App.getContext is null until App.onCreate has run.
        return ObjectStore.put(App.getContext(), new File(filePath), dir + type + fileName);
    }
}
