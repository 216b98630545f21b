package com.rz.rz_rrz.model;

import java.io.Serializable;

/**
 * A picture of a show: its order and url.
 */
public class PicPublishModel implements Serializable {

    /**
     * Both fields are serialized with the instance, including id, which has no getter here.
     */
    private int id;
    private String url;

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
