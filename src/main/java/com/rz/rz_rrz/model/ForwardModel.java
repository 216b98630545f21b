/*
 * Plain Serializable holder for one forward record: the user, the lottery key and status, forward
 * counts, cash and red-packet results, and int point splits among the winner, the author, the
 * system and three upline levels. It has no logic. Each private field is read and written only
 * through its getter and setter. The exceptions are id and lotteryAreaKey, which are public.
 */
package com.rz.rz_rrz.model;

import java.io.Serializable;

public class ForwardModel implements Serializable {
    private String uid;
    private String lotteryId;//KEY
    private String status;
    private int lotteryPeriod;//上龙期数
    private int lotteryNumber;//转发数
    private int transferMoney;//转发获得现金
    private String redpackId; //获取红包
    /**
     * Public and also wrapped by getId/setId, so it can be set either way; both touch the same
     * field.
     */
    public String id;//返回的id
    /**
     * Starts as an empty string rather than null and has no accessor, so callers read and write
     * the field directly and can compare it without a null check.
     */
    public String lotteryAreaKey = "";

    /**
     * The point and fee fields below default to 0 and are independent; no method here derives one
     * from another or checks their sum.
     */
    private int lottery;//中奖点数
    private int authorProfit;//作者收益点数
    private int sysytemProfit;//系统收益点数
    private int upOne;//第一受益上级
    private int upTwo;
    private int upThree;
    private int commissionFee;//佣金


    public String getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getLotteryNumber() {
        return lotteryNumber;
    }

    public void setLotteryNumber(int lotteryNumber) {
        this.lotteryNumber = lotteryNumber;
    }

    public int getLotteryPeriod() {
        return lotteryPeriod;
    }

    public void setLotteryPeriod(int lotteryPeriod) {
        this.lotteryPeriod = lotteryPeriod;
    }

    public String getRedpackId() {
        return redpackId;
    }

    public void setRedpackId(String redpackId) {
        this.redpackId = redpackId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getTransferMoney() {
        return transferMoney;
    }

    public void setTransferMoney(int transferMoney) {
        this.transferMoney = transferMoney;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getUpThree() {
        return upThree;
    }

    public void setUpThree(int upThree) {
        this.upThree = upThree;
    }

    public int getCommissionFee() {
        return commissionFee;
    }

    public void setCommissionFee(int commissionFee) {
        this.commissionFee = commissionFee;
    }

    public int getUpTwo() {
        return upTwo;
    }

    public void setUpTwo(int upTwo) {
        this.upTwo = upTwo;
    }

    public int getLottery() {
        return lottery;
    }

    public void setLottery(int lottery) {
        this.lottery = lottery;
    }

    public int getSysytemProfit() {
        return sysytemProfit;
    }

    public void setSysytemProfit(int sysytemProfit) {
        this.sysytemProfit = sysytemProfit;
    }

    public int getUpOne() {
        return upOne;
    }

    public void setUpOne(int upOne) {
        this.upOne = upOne;
    }

    public int getAuthorProfit() {
        return authorProfit;
    }

    public void setAuthorProfit(int authorProfit) {
        this.authorProfit = authorProfit;
    }
}
