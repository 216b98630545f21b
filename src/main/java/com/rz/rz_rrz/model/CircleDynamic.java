package com.rz.rz_rrz.model;

import java.io.Serializable;

/**
 * An item of a circle (an article, picture set or video posted in a circle app): who posted it,
 * in which circle, when, and the content shown for it. The page of the item is circleUrl with
 * moduleId and infoId.
 */
public class CircleDynamic implements Serializable {

    /**
     * User has to stay Serializable as well, because serializing an item also writes its user.
     */
    public User user;
    public String createTime;
    public String circleName;
    public String circleUrl;
    public String appId;
    /**
     * moduleId and infoId together with circleUrl address the item's page; a missing one leaves
     * that page without its item.
     */
    public String moduleId;
    public String infoId;
    public String infoTitle;
    public String infoDesc;
    public String infoThumbnail;
    public String infoPic;
    public String infoVideoPic;

    /**
     * The user who posted or transferred the item.
     */
    public static class User implements Serializable {
        public String custId;
        public String custNname;
        public String nameNotes;
        public String custImg;
    }
}
