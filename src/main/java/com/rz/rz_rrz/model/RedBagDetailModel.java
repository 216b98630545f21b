/*
 * Serializable details of one red packet as seen by a viewer: the sender's profile, scene, type,
 * whether the viewer holds it, status, expiry timestamp and message, counts and amounts kept as
 * strings, and the list of individual claims. Each claim is a RedpacketsModel with the claimer's
 * profile, fee in fen as a string, claim id, time and a best-luck flag. State is read and written
 * through plain getters and setters, except redpackets, which is also a public field.
 */
package com.rz.rz_rrz.model;

import java.io.Serializable;
import java.util.List;

public class RedBagDetailModel implements Serializable {
    private String headImg;
    private String nickName;
    private String remark;
    private int packetScene;//	int	红包场景(1.移动支付,2.微信服务号)
    private int packetType;//	1普通金额2空投金额3广告金额
    /**
     * Only 1 marks the viewer as holder; any other value, including the default 0, means not.
     */
    private int isOwner;//红包持有者身份 1为持有者
    /**
     * Defaults to 0 when never set, which is none of the four listed states, so a switch over the
     * status needs a default branch.
     */
    private int packetStatus;//	int	红包状态(1.待领取,2.已领取,3.未领取退回,4,不存在红包)
    /**
     * A primitive long, so it reads 0 when never set.
     */
    private long receiveOverTime;//到期时间戳
    private String message;//	varchar(32)红包留言信息

    private String custId;
    private String rId;
    /**
     * Counts and amounts are strings, so arithmetic on them needs parsing first, and a null or
     * non-numeric value fails to parse.
     */
    private String totalCount;
    private String reCount;
    private String totalAmount;
    private String reAmount;

    public int getPacketStatus() {
        return packetStatus;
    }

    public void setPacketStatus(int packetStatus) {
        this.packetStatus = packetStatus;
    }

    public long getReceiveOverTime() {
        return receiveOverTime;
    }

    public void setReceiveOverTime(long receiveOverTime) {
        this.receiveOverTime = receiveOverTime;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getPacketScene() {
        return packetScene;
    }

    public void setPacketScene(int packetScene) {
        this.packetScene = packetScene;
    }

    public int getPacketType() {
        return packetType;
    }

    public void setPacketType(int packetType) {
        this.packetType = packetType;
    }

    public int getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(int isOwner) {
        this.isOwner = isOwner;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getReCount() {
        return reCount;
    }

    public void setReCount(String reCount) {
        this.reCount = reCount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getReAmount() {
        return reAmount;
    }

    public void setReAmount(String reAmount) {
        this.reAmount = reAmount;
    }

    /**
     * The accessor names getrId and setrId keep the lowercase r of the field name rId.
     */
    public String getrId() {
        return rId;
    }

    public void setrId(String rId) {
        this.rId = rId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<RedpacketsModel> getRedpackets() {
        return redpackets;
    }

    public void setRedpackets(List<RedpacketsModel> redpackets) {
        this.redpackets = redpackets;
    }

    /**
     * Public as well as exposed through getRedpackets and setRedpackets, so code may change the
     * list either way; it is null until set.
     */
    public List<RedpacketsModel> redpackets;

    /**
     * Inner, non-static class that implements Serializable; serializing a claim also writes the
     * enclosing RedBagDetailModel through its hidden outer reference.
     */
    public class RedpacketsModel implements Serializable {
        private String custId;//取红包客户id
        private String nickName;//账户名称
        private String headImg;//账户头像
        private String remark;//跟着账户名称谷底的话，比如失败原因
        /**
         * Amount in fen kept as a string; for example "150" is 1.50 yuan.
         */
        private String fee;//分
        private String reId;//红包领取唯一标识
        private String rsTime;//流水时间
        /**
         * An int flag rather than a boolean; it stays 0 when never set.
         */
        private int isBest;//是否是手气最佳

        public int getIsBest() {
            return isBest;
        }

        public void setIsBest(int isBest) {
            this.isBest = isBest;
        }

        public String getCustId() {
            return custId;
        }

        public void setCustId(String custId) {
            this.custId = custId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getReId() {
            return reId;
        }

        public void setReId(String reId) {
            this.reId = reId;
        }

        public String getRsTime() {
            return rsTime;
        }

        public void setRsTime(String rsTime) {
            this.rsTime = rsTime;
        }
    }

}
