/*
 * Serializable bean carrying the parameters of one red-packet send (scene, sender, type, message,
 * count, total amount in fen and packet id), read and written only through plain getters and
 * setters.
 */
package com.rz.rz_rrz.model;

import java.io.Serializable;

public class LuckySendModel implements Serializable {
    /**
     * As a primitive it is 0 when never set, which is neither of the two listed scenes.
     */
    private int packetScene;//	int	红包场景(1.移动支付,2.微信服务号)
    private String custId;//	varchar(32)
    private String packetType;//	varchar(4)	1普通金额2空投金额3广告金额
    private String message;//	varchar(32)
    private int packetNum;//	int	数量
    /**
     * Boxed Long, unlike the int count, so it stays null until set, and unboxing it into a long
     * before setPacketAmount has been called throws NullPointerException.
     */
    private Long packetAmount;//	int	金额（分）
    private String redpacketId;//	varchar(32)	红包唯一标识

    public int getPacketScene() {
        return packetScene;
    }

    public void setPacketScene(int packetScene) {
        this.packetScene = packetScene;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getPacketType() {
        return packetType;
    }

    public void setPacketType(String packetType) {
        this.packetType = packetType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getPacketNum() {
        return packetNum;
    }

    public void setPacketNum(int packetNum) {
        this.packetNum = packetNum;
    }

    public Long getPacketAmount() {
        return packetAmount;
    }

    public void setPacketAmount(Long packetAmount) {
        this.packetAmount = packetAmount;
    }

    public String getRedpacketId() {
        return redpacketId;
    }

    public void setRedpacketId(String redpacketId) {
        this.redpacketId = redpacketId;
    }
}
