/*
 * Plain data object for one FRI_PUSH_INFO row, created and refilled by friPushInfoDao through its
 * constructor and setters. It implements Serializable, with a field shape the Java runtime hashes
 * into a version id because none is declared.
 */
package com.rz.rz_rrz.cache.db.model;

import java.io.Serializable;

/**
 * A push about a friend's activity (a show or a transfer), kept in the local database.
 * Every value is kept as text, as the push carries it; id is the row key.
 */
public class friPushInfo implements Serializable {

    /**
     * null until the DAO writes back the SQLite row id after insert.
     */
    private Long id;
    private String headImg;
    private String name;
    private String content;
    private String sendTime;
    private String msgType;
    private String sid;
    private String transferId;

    /**
     * All fields start as null.
     */
    public friPushInfo() {
    }

    public friPushInfo(Long id) {
        this.id = id;
    }

    /**
     * Parameters run in the table's column order, id then headImg through transferId, which
     * readEntity depends on when calling it positionally.
     */
    public friPushInfo(Long id, String headImg, String name, String content, String sendTime, String msgType, String sid, String transferId) {
        this.id = id;
        this.headImg = headImg;
        this.name = name;
        this.content = content;
        this.sendTime = sendTime;
        this.msgType = msgType;
        this.sid = sid;
        this.transferId = transferId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
}
