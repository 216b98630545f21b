package com.rz.rz_rrz.model;

import java.io.Serializable;

/**
 * A gift that can be given as a reward: its id, name, picture and price.
 */
public class RewardGiftModel implements Serializable {

    private String giftid;
    private String name;
    private String img;
    /**
     * price is kept as the backend's text, so convert it before comparing or summing.
     */
    private String price;

    public String getGiftid() {
        return giftid;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }
}
