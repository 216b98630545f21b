/*
 * Plain data object for one SYSTEM_MESSAGE_INFO row, which SystemMessageInfoDao builds and reads
 * field by field. Its nine-argument constructor takes values in the table's column order, which
 * readEntity relies on when it passes cursor values positionally.
 */
package com.rz.rz_rrz.cache.db.model;

import java.io.Serializable;

/**
 * A system message (notices, lottery news, review results), kept in the local database.
 * Every value is kept as text, as the push carries it; id is the row key.
 */
public class SystemMessageInfo implements Serializable {

    /**
     * A boxed Long so that null can mean "not yet inserted". The DAO then lets SQLite choose the
     * key and sets it here.
     */
    private Long id;
    private String content;
    private String sendTime;
    private String msgType;
    private String lotteryName;
    private String clientKey;
    private String stage;
    private String stageText;
    private String page;

    /**
     * Leaves every field null. Setters fill it in afterwards.
     */
    public SystemMessageInfo() {
    }

    public SystemMessageInfo(Long id) {
        this.id = id;
    }

    /**
     * Argument order must match the DAO's column order. Since all but id are Strings, swapping two
     * would still compile and store values in the wrong fields.
     */
    public SystemMessageInfo(Long id, String content, String sendTime, String msgType, String lotteryName, String clientKey, String stage, String stageText, String page) {
        this.id = id;
        this.content = content;
        this.sendTime = sendTime;
        this.msgType = msgType;
        this.lotteryName = lotteryName;
        this.clientKey = clientKey;
        this.stage = stage;
        this.stageText = stageText;
        this.page = page;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getLotteryName() {
        return lotteryName;
    }

    public void setLotteryName(String lotteryName) {
        this.lotteryName = lotteryName;
    }

    public String getClientKey() {
        return clientKey;
    }

    public void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getStageText() {
        return stageText;
    }

    public void setStageText(String stageText) {
        this.stageText = stageText;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
