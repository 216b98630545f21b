package com.rz.rz_rrz.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.rz.rz_rrz.app.OssManager;
import com.rz.rz_rrz.app.UploadPicManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Service that publishes in the background: for each executer handed to it, a worker thread
 * uploads the executer's local pictures, or for a video task (type 2) its video and cover, sets
 * the uploaded urls on it and then runs excute().
 */
public class PublishService extends Service {
    /**
     * Tag for the log lines of this service.
     */
    private static final String TAG = "PublishService";
    private static final String KEY_EXECUTER = "key_executer";
    /**
     * Folder prefix of every upload from this service, for pictures, videos and covers alike.
     */
    private static final String UPLOAD_DIR = "shine/";

    /** A publish task whose media the service uploads before running it. */
    public interface PublishExecuter {
        void init();

        boolean excute();

        /** 2 for a video task, else a picture task. */
        int getType();

        String getUUID();

        List<String> getLocalPicsPath();

        String getLocalMediaPath();

        String getVideoPicPath();

        void setUploadPicPath(List<String> uploadPicPath);

        void setUploadMediaPath(String uploadMediaPath);

        void setUploadVideoPicPath(String uploadVideoPicPath);
    }

    /** Starts the service on the executer, which must be Serializable. */
    public static void startBackgroundPublish(Context context, PublishExecuter executer) {
        Intent intent = new Intent(context, PublishService.class);
        // The cast throws ClassCastException when the executer does not implement Serializable.
        intent.putExtra(KEY_EXECUTER, (java.io.Serializable) executer);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A null intent or an intent without an executer ends this start at once and uploads
        // nothing.
        final PublishExecuter executer = intent == null ? null
                : (PublishExecuter) intent.getSerializableExtra(KEY_EXECUTER);
        if (executer == null) {
            // stopSelf with the start id stops the service only when this is the latest start it
            // received.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // Uploads block on the network, so they run off the main thread. Each start gets its own
        // thread, so several publishes can run at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean published = publish(executer);
                Log.d(TAG, executer.getUUID() + " published: " + published);
                stopSelf(startId);
            }
        }, "publish-" + executer.getUUID()).start();
        // Not sticky: if the process is killed, the publish is not restarted.
        return START_NOT_STICKY;
    }

    /** Uploads the executer's media and runs it; false when an upload or the publish fails. */
    private boolean publish(PublishExecuter executer) {
        // init runs before any getter is read.
        executer.init();
        try {
            // Video task: the video goes up as OSS VIDEO and the cover is compressed and uploaded.
            // A null path skips that upload and leaves its upload value unset.
            if (executer.getType() == 2) {
                String media = executer.getLocalMediaPath();
                if (media != null) {
                    executer.setUploadMediaPath(new OssManager().upload(media, new File(media).getName(),
                            OssManager.VIDEO, UPLOAD_DIR));
                }
                String cover = executer.getVideoPicPath();
                if (cover != null) {
                    executer.setUploadVideoPicPath(UploadPicManager.compressAndUpload(this, cover, UPLOAD_DIR));
                }
            } else {
                // A shared link's image is already a web url: it goes out as it is.
                String cover = executer.getVideoPicPath();
                // Picture task: only a cover that is already a web url is passed on. A local cover
                // is not uploaded.
                if (cover != null && cover.startsWith("http")) {
                    executer.setUploadVideoPicPath(cover);
                }
                List<String> pics = executer.getLocalPicsPath();
                if (pics != null) {
                    List<String> uploaded = new ArrayList<>();
                    // Uploaded urls keep the order of the local paths. One failed upload ends the
                    // whole publish through the IOException, and excute() is not run.
                    for (String pic : pics) {
                        uploaded.add(UploadPicManager.compressAndUpload(this, pic, UPLOAD_DIR));
                    }
                    executer.setUploadPicPath(uploaded);
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "upload failed", e);
            return false;
        }
        // Reached only when every upload finished.
        return executer.excute();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
