/*
 * Flat public-field record of one work found by search; the numeric fields are 0 when unset.
 */
package com.rz.rz_rrz.model;

public class SearchOpusData {

    public String infoUrl;
    public String infoTime;
    public int recommand;
    public String infoThumbnail;
    public String infoIntroduction;
    public String uid;
    public String cusId;
    public int infoType;//作品类型：1-图片,2-文章,3-视频
    public String infoTitle;

}
