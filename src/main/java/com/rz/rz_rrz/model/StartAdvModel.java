package com.rz.rz_rrz.model;

/**
 * The start-up ad: its picture, link and the dates it shows between.
 */
public class StartAdvModel {

    private String picUrl;
    private String url;
    /**
     * Both dates are kept as sent and must be parsed before they are compared with the current
     * time.
     */
    private String upIngDate;
    private String expireDate;

    public String getPicUrl() {
        return picUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getUpIngDate() {
        return upIngDate;
    }

    public String getExpireDate() {
        return expireDate;
    }
}
