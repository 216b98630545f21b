package com.rz.rz_rrz.model;

import java.io.Serializable;

/**
 * The state of a red bag after a grab: the result code, the amount received (rcfee), the sender and
 * the chat it came from.
 */
public class RedBagStatusModel implements Serializable {

    private int code;
    /**
     * rcfee is the backend's text, so parse it before doing any arithmetic on the amount.
     */
    private String rcfee;
    private String rId;
    private String custId;
    private String nickName;
    /**
     * recentId is the only field with a setter, so it can be filled in locally after parsing.
     */
    private String recentId;

    public String getrId() {
        return rId;
    }

    public int getCode() {
        return code;
    }

    public String getRcfee() {
        return rcfee;
    }

    public String getCustId() {
        return custId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRecentId() {
        return recentId;
    }

    public void setRecentId(String recentId) {
        this.recentId = recentId;
    }
}
