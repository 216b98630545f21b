package com.rz.rz_rrz.model;

import java.io.Serializable;

/**
 * A gift given to a show: who gave it (custId, nickName, remark, headImg), the gift (giftId,
 * giftName, img), its price and the time. isMoreGift marks the "more" tile of a gift grid.
 */
public class DetailRewardGiftModel implements Serializable {

    public String custId;
    public String custNname;
    /**
     * custNname and nickName are separate fields, each with its own setter.
     */
    public String nickName;
    public String remark;
    public String headImg;
    public String giftId;
    public String giftName;
    public String img;
    /**
     * Price as text; parse it before arithmetic.
     */
    public String rewardPrice;
    public String time;

    /**
     * false by default; no method here sets it.
     */
    private boolean isMoreGift;

    public boolean isMoreGift() {
        return isMoreGift;
    }

    public String getCustNname() {
        return custNname;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    /** The giver's head picture. */
    public void setCustImg(String custImg) {
        // Writes headImg: custImg and headImg are one and the same field.
        this.headImg = custImg;
    }

    public void setCustNname(String custNname) {
        this.custNname = custNname;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRewardPrice(String rewardPrice) {
        this.rewardPrice = rewardPrice;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    /**
     * getImage and setImage read and write img.
     */
    public String getImage() {
        return img;
    }

    public void setImage(String img) {
        this.img = img;
    }
}
