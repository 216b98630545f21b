/*
 * Plain holder for one entry of a local picture-folder list; it does no checks, so fields stay
 * null or zero until the setters fill them.
 */
package com.rz.rz_rrz.model;

/**
 * A folder of local pictures: its name, first picture, count and the selected index.
 */
public class ImageFloder {

    private String mFirstPicPath;
    private String mPicName;
    private int mPicCount;
    /**
     * Defaults to 0 like mPicCount; no setter checks it against mPicCount, so callers must keep it
     * in range.
     */
    private int mPicSelect;

    public String getmFirstPicPath() {
        return mFirstPicPath;
    }

    public void setmFirstPicPath(String mFirstPicPath) {
        this.mFirstPicPath = mFirstPicPath;
    }

    public String getmPicName() {
        return mPicName;
    }

    public void setmPicName(String mPicName) {
        this.mPicName = mPicName;
    }

    public int getmPicCount() {
        return mPicCount;
    }

    public void setmPicCount(int mPicCount) {
        this.mPicCount = mPicCount;
    }

    public int getmPicSelect() {
        return mPicSelect;
    }

    public void setmPicSelect(int mPicSelect) {
        this.mPicSelect = mPicSelect;
    }
}
