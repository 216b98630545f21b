/*
 * A serializable advertisement record with the poster's id, name, note and avatar, and the ad's
 * id, description, code, type and upload time. Picture and read counts are strings; only type is
 * an int.
 */
package com.rz.rz_rrz.model;

import java.io.Serializable;

/**
 * 广告
 */

public class AdvModel implements Serializable{

    public String custId;           //用户id
    public String nickName;         //昵称
    public String nameNotes;        //名称备注
    public String headImg;          //头像
    public String picCount;         //图片数
    public String readCount;        //阅读量
    public String adsId;            //广告id
    public String adsDesc;          //广告描述
    public String remark;
    public String code;             //二维码
    public String sign;
    public String custDesc;
    public int type;                //类型
    public String upedTime;         //上传时间
    public String smallPic;
    public String title;
    public String redpacketId;      //红包id
}
