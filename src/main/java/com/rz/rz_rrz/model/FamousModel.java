package com.rz.rz_rrz.model;

/**
 * A famous person shown on the circle home page, with the link of their page.
 */
public class FamousModel {

    /**
     * All fields are only read here; each stays null when the answer leaves it out.
     */
    private String starImg;
    private String starName;
    private String starTag;
    private String starDesc;
    private String url;
    private String appId;

    public String getStarImg() {
        return starImg;
    }

    public String getStarName() {
        return starName;
    }

    public String getStarTag() {
        return starTag;
    }

    public String getStarDesc() {
        return starDesc;
    }

    public String getUrl() {
        return url;
    }

    public String getAppId() {
        return appId;
    }
}
