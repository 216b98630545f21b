/*
 * Plain data object for one MY_PUSH_INFO row, created and refilled by myPushInfoDao. Unlike the
 * other push models here, it does not implement Serializable, so it cannot go through Java
 * serialization as it stands.
 */
package com.rz.rz_rrz.cache.db.model;

/**
 * A push about the user's own works (rewards, comments, transfers), kept in the local database.
 * Every value is kept as text, as the push carries it; id is the row key.
 */
public class myPushInfo {

    /**
     * A boxed Long: null before the first insert, then the row id copied back by the DAO.
     */
    private Long id;
    private String appChineseName;
    private String content;
    private String sendTime;
    private String msgType;
    private String sid;
    private String transferId;
    private String page;

    /**
     * Every field starts as null, and the DAO's bindValues stores such fields as SQL NULL.
     */
    public myPushInfo() {
    }

    public myPushInfo(Long id) {
        this.id = id;
    }

    /**
     * The order appChineseName, content, sendTime, msgType, sid, transferId, page mirrors the
     * table columns, and the DAO passes cursor values in exactly this sequence.
     */
    public myPushInfo(Long id, String appChineseName, String content, String sendTime, String msgType, String sid, String transferId, String page) {
        this.id = id;
        this.appChineseName = appChineseName;
        this.content = content;
        this.sendTime = sendTime;
        this.msgType = msgType;
        this.sid = sid;
        this.transferId = transferId;
        this.page = page;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAppChineseName() {
        return appChineseName;
    }

    public void setAppChineseName(String appChineseName) {
        this.appChineseName = appChineseName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getTransferId() {
        return transferId;
    }

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
