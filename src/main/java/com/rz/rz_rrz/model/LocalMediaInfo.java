/*
 * Describes one local media file with raw duration and size plus preformatted display strings; its
 * identity rests on the file path alone.
 */
package com.rz.rz_rrz.model;

import java.io.Serializable;

public class LocalMediaInfo implements Serializable {
    public String filePath;//路径
    public String title;    //歌曲名称
    public String fileName;//文件名
    public long duration;   //歌曲时间
    public String thumbnails;//第二张图
    public String endName;//后缀名
    public long size;//大小
    public String mimeType;//格式
    public String tvDuration;//时间串
    public String tvMime;//格式串
    public String tvSize;//大小串

    /**
     * Prints the raw fields only; the tv display strings are left out.
     */
    @Override
    public String toString() {
        return "LocalMediaInfo{" +
                "filePath='" + filePath + '\'' +
                ", title='" + title + '\'' +
                ", fileName='" + fileName + '\'' +
                ", duration='" + duration + '\'' +
                ", thumbnails='" + thumbnails + '\'' +
                ", endName='" + endName + '\'' +
                ", size='" + size + '\'' +
                ", mimeType='" + mimeType + '\'' +
                '}';
    }

    /**
     * Equality uses filePath only. Two entries for "/a.mp3" with different titles or sizes are
     * equal, and so are two entries with null paths. Sets and list lookups therefore treat such
     * entries as one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocalMediaInfo that = (LocalMediaInfo) o;

        return filePath != null ? filePath.equals(that.filePath) : that.filePath == null;

    }

    /**
     * Matches equals: the hash of the path, or 0 when the path is null.
     */
    @Override
    public int hashCode() {
        return filePath != null ? filePath.hashCode() : 0;
    }
}
