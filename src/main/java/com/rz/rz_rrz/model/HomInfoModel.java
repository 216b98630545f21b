/*
 * Serializable record for one information item: ids, type and status codes, text, engagement
 * counts kept as strings, several timestamps, image paths and per-user int flags. Fields are
 * public and also wrapped by getters and setters. Most getters return the field as is, but the
 * getters for the creation date, the last update date and their combination fill in a value when
 * the field is null. Code that reads those public fields directly skips the defaults, so the same
 * item can show null through the field and "0" through the getter.
 */
package com.rz.rz_rrz.model;

import java.io.Serializable;
import java.util.List;

public class HomInfoModel implements Serializable {
    /**
     * Fixed at 1L, so Java serialization does not reject older streams merely because the class
     * changed; incompatible field changes still fail.
     */
    private static final long serialVersionUID = 1L;
    public String infoId;
    /** 信息通道表id */
    public String channelId;
    /** 资讯类型
    (0 文章; 1 常规图文; 2 富文本; 3 分享; 4 音频; 5 视频; 6 信箱(此时表示三种图片)) */
    public String infoType;
    /** 资讯(标题) */
    public String infoTitle;
    /** 资讯(简介) */
    public String infoIntroduction;
    /** 发布状态 (0 占用; 1 草稿) */
    public String infoStatus;
    /** 收藏数 */
    public String collectCount;
    /** 点赞数 */
    public String clickCount;
    /** 转发数 */
    public String infoTransmitCount;
    /** 评论数 */
    public String commentCount;
    /** 创建时间戳 */
    public String createDate;
    /**
     * Last update timestamp; getLastUpDate turns null into "0".
     */
    public String lastUpDate;
    /**
     * Combined create-or-update timestamp; when it is null, getCreateAndUpDate falls back to
     * createDate.
     */
    public String createAndUpDate;
    /** 系统时间戳 */
    public String systemDate;
    /** 发布时间戳 */
    public String releaseDate;
    /** 发布过期时间戳 */
    public String releaseOverDate;
    /** 阅读数 */
    public String infoReadCount;
    /** 图片路径 */
    public List<String> listPath;
    /** 简写图片路径 */
    public String path;
    /**
     * Three separate image paths kept alongside listPath and path; no method here keeps them in
     * step with listPath.
     */
    public String three_pic1;
    public String three_pic2;
    public String three_pic3;
    /** 收藏 */
    public int user_collection;
    /** 阅读 */
    public int user_read;
    /** 转发 */
    public int user_forward;
    /** 发布 */
    public int user_publish;
    public String getInfoId() {
        return infoId;
    }
    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }
    public String getChannelId() {
        return channelId;
    }
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
    public String getInfoType() {
        return infoType;
    }
    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }
    public String getInfoTitle() {
        return infoTitle;
    }
    public void setInfoTitle(String infoTitle) {
        this.infoTitle = infoTitle;
    }
    public String getInfoIntroduction() {
        return infoIntroduction;
    }
    public void setInfoIntroduction(String infoIntroduction) {
        this.infoIntroduction = infoIntroduction;
    }
    public String getInfoStatus() {
        return infoStatus;
    }
    public void setInfoStatus(String infoStatus) {
        this.infoStatus = infoStatus;
    }
    public String getCollectCount() {
        return collectCount;
    }
    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }
    public String getClickCount() {
        return clickCount;
    }
    public void setClickCount(String clickCount) {
        this.clickCount = clickCount;
    }
    public String getInfoTransmitCount() {
        return infoTransmitCount;
    }
    public void setInfoTransmitCount(String infoTransmitCount) {
        this.infoTransmitCount = infoTransmitCount;
    }
    public String getCommentCount() {
        return commentCount;
    }
    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }
    public String getCreateDate() {
        // Replaces a null creation timestamp with "0" and stores it, so later reads of the field
        // also see "0"; a null set through the setter is replaced again on the next get.
        if (createDate == null) {
            createDate = "0";
        }
        return createDate;
    }
    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
    public String getSystemDate() {
        return systemDate;
    }
    public void setSystemDate(String systemDate) {
        this.systemDate = systemDate;
    }
    public String getReleaseDate() {
        return releaseDate;
    }
    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }
    public String getLastUpDate() {
        // Same null-to-"0" default as getCreateDate, applied to the last update timestamp.
        if (lastUpDate == null) {
            lastUpDate = "0";
        }
        return lastUpDate;
    }
    public void setLastUpDate(String lastUpDate) {
        this.lastUpDate = lastUpDate;
    }
    public String getCreateAndUpDate() {
        // Copies the raw createDate field, not getCreateDate(). If createDate is also null, the
        // result stays null and the check runs again on the next call. Once a non-null value is
        // stored, later changes to createDate no longer show here. Example: with createDate "1500"
        // and createAndUpDate null, the getter returns "1500" and keeps it.
        if (createAndUpDate == null) {
            createAndUpDate = createDate;
        }
        return createAndUpDate;
    }
    public void setCreateAndUpDate(String createAndUpDate) {
        this.createAndUpDate = createAndUpDate;
    }
    public String getReleaseOverDate() {
        return releaseOverDate;
    }
    public void setReleaseOverDate(String releaseOverDate) {
        this.releaseOverDate = releaseOverDate;
    }
    public String getInfoReadCount() {
        return infoReadCount;
    }
    public void setInfoReadCount(String infoReadCount) {
        this.infoReadCount = infoReadCount;
    }
    public List<String> getListPath() {
        return listPath;
    }
    public void setListPath(List<String> listPath) {
        this.listPath = listPath;
    }
    public String getPath() {
        return path;
    }
    public void setPath(String path) {
        this.path = path;
    }
    public String getThree_pic1() {
        return three_pic1;
    }
    public void setThree_pic1(String three_pic1) {
        this.three_pic1 = three_pic1;
    }
    public String getThree_pic2() {
        return three_pic2;
    }
    public void setThree_pic2(String three_pic2) {
        this.three_pic2 = three_pic2;
    }
    public String getThree_pic3() {
        return three_pic3;
    }
    public void setThree_pic3(String three_pic3) {
        this.three_pic3 = three_pic3;
    }
    public int getUser_collection() {
        return user_collection;
    }
    public void setUser_collection(int user_collection) {
        this.user_collection = user_collection;
    }
    public int getUser_read() {
        return user_read;
    }
    public void setUser_read(int user_read) {
        this.user_read = user_read;
    }
    public int getUser_forward() {
        return user_forward;
    }
    public void setUser_forward(int user_forward) {
        this.user_forward = user_forward;
    }
    public int getUser_publish() {
        return user_publish;
    }
    public void setUser_publish(int user_publish) {
        this.user_publish = user_publish;
    }
    /**
     * Prints only type and title, so two items with the same pair print alike.
     */
    @Override
    public String toString() {
        return "HomInfoModel [infoType=" + infoType + ", infoTitle=" + infoTitle + "]";
    }

}
