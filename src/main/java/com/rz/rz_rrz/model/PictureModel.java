package com.rz.rz_rrz.model;

import android.graphics.Bitmap;

/**
 * A picture picked on the publish screens: its local path, a bitmap for the "add" tile and a flag
 * (1 marks the "add" tile).
 */
public class PictureModel {

    private String mPicPath;
    private Bitmap mBitmap;
    /**
     * A flag of 1 marks the "add" tile, which uses mBitmap. The default 0 is a picked picture,
     * which uses mPicPath.
     */
    private int flag;

    public String getmPicPath() {
        return mPicPath;
    }

    public void setmPicPath(String mPicPath) {
        this.mPicPath = mPicPath;
    }

    public Bitmap getmBitmap() {
        return mBitmap;
    }

    public void setmBitmap(Bitmap mBitmap) {
        this.mBitmap = mBitmap;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
