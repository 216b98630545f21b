package com.rz.rz_rrz.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.multidex.MultiDexApplication;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.rz.jsbridge.core.WebContainerAty;
import com.netease.nimlib.sdk.NIMClient;
import com.rz.rz_rrz.cache.db.util.DbCore;
import com.rz.rz_rrz.js.RequestBeforePublishHandler;
import com.rz.rz_rrz.js.RequestPublishHandler;

import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * The application: keeps the application Context for the code that has none at hand and starts
 * what the screens rely on at launch: the greenDAO store (DbCore), Fresco for the drawee views and
 * the IM client (NIMClient), and registers the native handlers of the H5 pages (WebContainerAty).
 */
public class App extends MultiDexApplication {

    /**
     * Set in onCreate and null before it runs.
     */
    private static Context sContext;

    /** Debug-server switch; off, so the app uses the servers Http names. */
    public static boolean isDebug = false;
    /** Environment flag: 1 = the release environment. */
    public static int isFlag = 1;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context lives as long as the process, so this static reference holds no
        // screen.
        sContext = getApplicationContext();
        DbCore.init(this);
        // SoLoader needs a native library folder; where the platform gives none (plain JVM runs)
        // the cache folder stands in, and the pipeline runs without its native code.
        if (getApplicationInfo().nativeLibraryDir == null) {
            getApplicationInfo().nativeLibraryDir = getCacheDir().getAbsolutePath();
        }
        ImagePipelineConfig.Builder config = ImagePipelineConfig.newBuilder(this);
        config.experiment().setNativeCodeDisabled(true);
        Fresco.initialize(this, config.build());
        NIMClient.init(this, null, null);
        // The native handlers the H5 pages in WebContainerAty may call.
        WebContainerAty.registerHandler(RequestPublishHandler.class);
        WebContainerAty.registerHandler(RequestBeforePublishHandler.class);
    }

    public static Context getContext() {
        return sContext;
    }

    /** The app's own package info (versionName etc.). */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed, so this only turns the checked exception
            // into an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Called by LoadResActivity once the secondary dex is installed: records the SHA1 digest of
     * classes2.dex (from the APK's signed manifest) under the version's preferences, the value
     * ClearCacheUtil keeps across cache clears.
     */
    public void installFinish(Application application) {
        // One preferences file per versionName, so a new version starts without the old digest.
        // MODE_MULTI_PROCESS makes another process reload the file when opening it rather than
        // keep a stale copy.
        SharedPreferences sp = application.getSharedPreferences(getPackageInfo(application).versionName, Context.MODE_MULTI_PROCESS);
        // commit writes synchronously, so the digest is on disk when this returns.
        sp.edit().putString("dex2-SHA1-Digest", getDex2Digest(application)).commit();
    }

    private static String getDex2Digest(Context context) {
        // sourceDir is the APK, which is a jar; under JAR signing its manifest lists a digest per
        // entry.
        try (JarFile jar = new JarFile(context.getApplicationInfo().sourceDir)) {
            Manifest manifest = jar.getManifest();
            Attributes attributes = manifest == null ? null : manifest.getEntries().get("classes2.dex");
            String digest = attributes == null ? null : attributes.getValue("SHA1-Digest");
            // Returns an empty string when the APK has no manifest, no classes2.dex entry, or no
            // SHA1-Digest attribute, and when it cannot be read.
            return digest == null ? "" : digest;
        } catch (java.io.IOException e) {
            return "";
        }
    }
}
