package com.rz.rz_rrz.utils;

import android.os.Environment;

/**
 * Directories of the app's files on external storage.
 */
public class CachePath {

    /**
     * Read once, when the class loads. The directories are not created here.
     */
    private static final String ROOT = Environment.getExternalStorageDirectory().getPath() + "/rz_rrz/";

    /** Downloaded and cached files. */
    public static String wai_path = ROOT + "cache/";

    /** Images written for sharing. */
    public static String share_path = ROOT + "share/";
}
