package com.rz.rz_rrz.model;

/**
 * The detail of one transfer of a circle item: the item (its circle, page, texts and pictures),
 * the user who transferred it, the reward price and count, and whether the current user
 * transferred it too (isTransfer 1).
 */
public class V3TransferDetail {

    public int id;
    /**
     * When user is set, TransferModule takes the author id from user.custId; authorId is read only
     * when user is null.
     */
    public CircleDynamic.User user;
    public String authorId;
    public String appId;
    public String createTime;
    public String circleName;
    public String circleUrl;
    public String moduleId;
    public String infoId;
    public String infoTitle;
    public String infoDesc;
    public String infoThumbnail;
    public String infoPic;
    public String infoVideoPic;
    public int price;
    public int replayNum;
    public int isTransfer;
}
