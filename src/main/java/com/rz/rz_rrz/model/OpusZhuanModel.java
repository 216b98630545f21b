/*
 * Public-field record of a forward of a work: the forwarding customer's profile, the work's title,
 * type and introduction, and timing. initZhuanModel fills a new local record from the current
 * Session user for the given work and club ids, leaving the work fields, nameNotes, custSignature,
 * timeDif and transferMoney unset. toString lists every field except nameNotes and transferMoney.
 */
package com.rz.rz_rrz.model;

import com.rz.rz_rrz.cache.preference.Session;

public class OpusZhuanModel {
    public String clubId;
    public String custId;
    public String infoId;
    public String headPath;
    public String headImg;
    public String custName;
    public String nameNotes;
    public String custNname;
    public String custImg;
    public String createTime;
    public String custSignature;
    public String infoTitle;
    public String infoType;
    public String infoIntroduction;
    public String createDate;
    public String timeDif;
    public int transferMoney;

    @Override
    public String toString() {
        return "OpusZhuanModel{" +
                "clubId='" + clubId + '\'' +
                ", custId='" + custId + '\'' +
                ", infoId='" + infoId + '\'' +
                ", headPath='" + headPath + '\'' +
                ", headImg='" + headImg + '\'' +
                ", custName='" + custName + '\'' +
                ", custNname='" + custNname + '\'' +
                ", custImg='" + custImg + '\'' +
                ", createTime='" + createTime + '\'' +
                ", custSignature='" + custSignature + '\'' +
                ", infoTitle='" + infoTitle + '\'' +
                ", infoType='" + infoType + '\'' +
                ", infoIntroduction='" + infoIntroduction + '\'' +
                ", createDate='" + createDate + '\'' +
                ", timeDif='" + timeDif + '\'' +
                '}';
    }

    public static OpusZhuanModel initZhuanModel(String infoId, String clubId){
        OpusZhuanModel model=new OpusZhuanModel();
        model.custId=Session.getUserId();
        model.custImg=Session.getUserPicUrl();
        // custImg, headImg and headPath all get the same session picture URL, and custName and
        // custNname the same session name, so code reading any of these alias fields sees the
        // current user; createTime is the current epoch milliseconds as a string.
        model.headImg=model.custImg;
        model.headPath=model.custImg;
        model.createTime=""+System.currentTimeMillis();
        model.custName=Session.getUserName();
        model.custNname=Session.getUserName();
        model.infoId=infoId;
        model.clubId=clubId;
        return model;
    }
}
