/*
 * Serializable request body for publishing a red-packet ad: ad content, paid days, payment type
 * and amount, packet count, password and article items. act starts at 6001 unless reassigned.
 */
package com.rz.rz_rrz.model;

import java.io.Serializable;
import java.util.List;

public class RedAdPublishRequestParams implements Serializable {
    public int act = 6001;
    public String adsTitle;//广告标题
    public String adsSmallPic;//广告小图
    public int picCount;//文章里有多少张图片
    public String adsInfoPath;//广告衔接文章 没有显示默认值
    public String content;//广告内容
    public int adsType;//0：普通,1：置顶
    public int payDays;//收费天数
    public String wishUpDate;//期望上架时间
    public String phone;//手机号
    public String custId;//卖包人id
    public int packetType;//支付类型 1：微信
    /**
     * packetAmount and packetNum are primitive longs, so they are 0 whenever left unset.
     */
    public long packetAmount;//支付金额
    public long packetNum;//红包个数 用于发布人评论主题，审核通过即可领取
    public String password;//密码串(获取红包时需匹配)
    public String adsDesc;//广告简介
    public List<ArticleItem> articleItemList;

    @Override
    public String toString() {
        // Prints every field; articleItemList is rendered by the list's own toString, and
        // wishUpDate is printed unquoted, unlike the other strings.
        return "RedAdPublishRequestParams{" +
                "act=" + act +
                ", adsTitle='" + adsTitle + '\'' +
                ", adsSmallPic='" + adsSmallPic + '\'' +
                ", picCount=" + picCount +
                ", adsInfoPath='" + adsInfoPath + '\'' +
                ", content='" + content + '\'' +
                ", adsType=" + adsType +
                ", payDays=" + payDays +
                ", wishUpDate=" + wishUpDate +
                ", phone='" + phone + '\'' +
                ", custId='" + custId + '\'' +
                ", packetType=" + packetType +
                ", packetAmount=" + packetAmount +
                ", packetNum=" + packetNum +
                ", password='" + password + '\'' +
                ", adsDesc='" + adsDesc + '\'' +
                ", articleItemList=" + articleItemList +
                '}';
    }
}
