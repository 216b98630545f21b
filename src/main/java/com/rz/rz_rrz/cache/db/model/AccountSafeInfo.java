package com.rz.rz_rrz.cache.db.model;

/**
 * A notice about the account's safety (friend requests and the like), kept in the local database.
 * Every value is kept as text, as the push carries it; id is the row key.
 */
public class AccountSafeInfo {

    /**
     * Long, not long, so an entity not yet stored can carry a null key.
     */
    private Long id;
    private String title;
    private String content;
    private String sendTime;
    private String msgType;

    /**
     * Leaves every field null.
     */
    public AccountSafeInfo() {
    }

    public AccountSafeInfo(Long id) {
        this.id = id;
    }

    /**
     * All four text arguments are String, so callers passing them positionally get no compile-time
     * check on their order.
     */
    public AccountSafeInfo(Long id, String title, String content, String sendTime, String msgType) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.sendTime = sendTime;
        this.msgType = msgType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
}
