package com.rz.rz_rrz.model;

import java.io.Serializable;
import java.util.List;

/**
 * The user's ad packet summary, with one BagAdvModel per ad in details.
 */
public class MyBagAdvModel implements Serializable {

    public String headImg;//用户头像路径
    public String nickName;//标题
    public String remark;//取包点信息
    public int advertType;//广告状态 0:待审核，1：审核成功 2:审核失败
    public String custId;
    public String totalPacketAmount;

    public List<BagAdvModel> details;


    /**
     * Inner, not static, so each instance is tied to an outer MyBagAdvModel.
     */
    public class BagAdvModel{
    public String adsId;
    public int readCount;//广告阅读量
    public int advertStatus;//广告状态 0:待审核，1：审核成功 2:审核失败
    public int picCount;//广告图片总个数
    public String smallPic;//广告小图 没有图的用默认值
    public String title;
    public String code;
    public String submitTime;//广告发布时间
    public String auditTime;//审核填写时间
    public String redpacketId;
    public String upedTime;//广告上架时间
    public String expireDate;//广告过期时间
    public int payDays;//广告付款时间
    public int isEnableEdit;//广告是否可以编辑 大于0可以编辑 反之
    public int type;//0：普通,1：置顶
    public int isRenew;//0:不需要续费，1：需要续费
    public int isEnableRenew;//是否还能够续费 大于0可以

    /**
     * Two entries are equal when adsId matches, so duplicate ads collapse in sets and lists that
     * use equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BagAdvModel that = (BagAdvModel) o;
        // adsId must be non-null, or this throws NullPointerException.
        return adsId.equals(that.adsId);
    }

    @Override
    public int hashCode() {
        // Must stay consistent with equals; throws NullPointerException when adsId is null.
        return adsId.hashCode();
    }//hashCode()和equal()方法
    }
}
