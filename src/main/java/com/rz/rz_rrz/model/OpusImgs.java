/*
 * Holds the thumbnail strings of a work in a single public array.
 */
package com.rz.rz_rrz.model;

public class OpusImgs {

    public String[] infoThumbnail;// 作品图片

    @Override
    public String toString() {
        return "OpusData{" +
                "infoThumbnail='" + infoThumbnail + '}';
    }
}
