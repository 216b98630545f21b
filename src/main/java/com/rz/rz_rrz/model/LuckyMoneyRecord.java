/*
 * Red-packet record that pairs string totals for count, amount and fee with a list of received
 * packets and a list of sent packets. Each list entry is a public-field inner class. When a list
 * is null, its getter creates an empty ArrayList, so reads through the getters never return null.
 */
package com.rz.rz_rrz.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包记录
 */
public class LuckyMoneyRecord {
    /**
     * Non-static inner classes, so outside code needs an existing LuckyMoneyRecord to create one.
     */
    public class BagReceiveModel{
        public String fee;
        public String rId;
        /**头像*/
        public String headImg;
        public String scene;
        public String custId;
        public String type;
        public String nickName;
        public String remark;
        public String sign;
        public String rctime;
    }
    public class BagSendModel{
        public String status;
        public String fee;
        public String over;
        public String rId;
        public String sence;
        public String count;
        public String type;
        public String time;
    }
    public LuckyMoneyRecord(){}
    private String count;
    /** 个数合计*/
    public String getCount() {
        return count;
    }
    public void setCount(String count) {
        this.count = count;
    }
    private String totalAmount;
    /**总额*/
    public String getTotalAmount() {
        return totalAmount;
    }
    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
    private String fee;
    /**总费用*/
    public String getFee() {
        return fee;
    }
    public void setFee(String fee) {
        this.fee = fee;
    }
    /**收红包领取列表*/
    private List<BagReceiveModel> rlist;
    public List<BagReceiveModel> getRlist() {
        // Creates and keeps the empty list, so items added to the returned list stay in this
        // record; setting null makes the next get start a fresh empty list.
        if(rlist==null){
            rlist=new ArrayList<BagReceiveModel>();
        }
        return rlist;
    }
    public void setRlist(List<BagReceiveModel> rlist) {
        this.rlist = rlist;
    }
    /**发红包合计*/
    private List<BagSendModel> rdlist;
    public List<BagSendModel> getRdlist() {
        // Same lazy creation as getRlist, for sent packets.
        if(rdlist==null){
            rdlist=new ArrayList<BagSendModel>();
        }
        return rdlist;
    }
    public void setRdlist(List<BagSendModel> rdlist) {
        this.rdlist = rdlist;
    }

}
