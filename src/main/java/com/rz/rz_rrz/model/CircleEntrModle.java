/*
 * A serializable circle entry with app id, name, icon, intro, status, recommend flag, link and
 * creation time, plus a private selection flag that is used only through its accessors.
 */
package com.rz.rz_rrz.model;

import java.io.Serializable;

/**
 * 状态:0:失效 1:生效
 */
public class CircleEntrModle implements Serializable{

    public String appId;
    public String circleName;
    public String circleIcon;
    public String circleIntro;
    public int status;
    public int isRecommend;
    public String circleUrl;
    public long createTime;
    private boolean isSeleced;//是否选中

    public boolean isSeleced() {
        return isSeleced;
    }

    public void setSeleced(boolean seleced) {
        isSeleced = seleced;
    }
}
