/*
 * Serializable record of one drawn lottery result: stage, stage text, a remark, the drawn code and
 * the draw time, all as strings.
 */
package com.rz.rz_rrz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 开奖号码
 */
public class LotteryCodeModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**阶段*/
    @SerializedName("lottoStage") private String periods;
    /**
     * Gson reads periods, code and time from the JSON keys lottoStage, lottoCode and createDate.
     * This field and bindRemark carry no annotation, so Gson matches them by their field names.
     */
    private String stageText;
    private String bindRemark;
    /**开奖号码*/
    @SerializedName("lottoCode") private String code;
    /**开奖时间*/
    @SerializedName("createDate") private String time;
    public String getPeriods() {
        return periods;
    }
    public void setPeriods(String periods) {
        this.periods = periods;
    }
    public String getStageText() {
        return stageText;
    }
    public void setStageText(String stageText) {
        this.stageText = stageText;
    }
    public String getBindRemark() {
        return bindRemark;
    }
    public void setBindRemark(String bindRemark) {
        this.bindRemark = bindRemark;
    }
    public String getCode() {
        return code;
    }
    public void setCode(String code) {
        this.code = code;
    }
    public String getTime() {
        return time;
    }
    public void setTime(String time) {
        this.time = time;
    }


}
