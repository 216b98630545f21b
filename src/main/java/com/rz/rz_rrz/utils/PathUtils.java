/*
 * Holds the shared constants for the avatar picture flow: request codes for taking, choosing and
 * cropping a picture, the folder and file names for avatar images, an API-level flag and a mutable
 * album path.
 */
package com.rz.rz_rrz.utils;

import android.os.Build;
import android.os.Environment;

/**
 * 图片路径
 *
 */
public class PathUtils {

    /**
     *拍照
     */
    public static final int TAKE_A_PICTURE = 10;
    /**
     *选择相册
     */
    public static final int SELECT_A_PICTURE = 20;
    /**
     *裁剪图片
     */
    public static final int SET_PICTURE = 30;

    /**
     * Further request codes, used alongside the three above, so all five values must stay
     * distinct.
     */
    public static final int SET_ALBUM_PICTURE_KITKAT = 40;
    public static final int SELECET_A_PICTURE_AFTER_KIKAT = 50;
    /**
     *存放头像信息文件夹
     */
    public static final String ACCOUNT_DIR = Environment
            .getExternalStorageDirectory().getPath() + "/" + "account"+"/";
    /** 头像缓存图片存放的根路径 */
    public static final String IMGPATH = ACCOUNT_DIR + PathUtils.ACCOUNT_MAINTRANCE_ICON_CACHE;
    /** 头像裁剪时的缓存文件名 */
    public static final String TMP_IMAGE_FILE_NAME = "tmp_faceImage.jpeg";
    /** 头像缓存的文件名 */
    public static final String IMAGE_FILE_NAME = "faceImage.jpeg";

    /**头像拍照或者从相册获取的临时存储文件夹名 */
    public static final String ACCOUNT_MAINTRANCE_ICON_CACHE = "icon_cache/";

    /**
     * Evaluated once at class load; true on API level 19 and above.
     */
    public static final boolean mIsKitKat =
            Build.VERSION.SDK_INT >= 19;

    /**
     * Static and mutable, so every user of the class sees the last value written; null until
     * something sets it.
     */
    public static String mAlbumPicturePath=null;
}
