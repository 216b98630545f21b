/*
 * A banner entry with a picture link, a target link, a media type and a local resource id;
 * equality covers the picture, link and type.
 */
package com.rz.rz_rrz.model;

public class BannerModel{

    private String pic; //banner 链接地址
    private String url;
    /**
     * -1 is the default before a type is set, outside the listed 0 and 1 values.
     */
    public int mediaType = -1;//0 视频 1图片
    public int localResId;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Null fields equal only null; localResId is ignored, so banners that differ only in it are
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BannerModel that = (BannerModel) o;

        if (mediaType != that.mediaType) return false;
        if (pic != null ? !pic.equals(that.pic) : that.pic != null) return false;
        return url != null ? url.equals(that.url) : that.url == null;

    }

    /**
     * Uses the same fields as equals; e.g. null pic and url with mediaType -1 give
     * 31*(31*0+0)+(-1) = -1.
     */
    @Override
    public int hashCode() {
        int result = pic != null ? pic.hashCode() : 0;
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + mediaType;
        return result;
    }
}
