package com.rz.rz_rrz.model;

/**
 * An entry of a notice list: its name and the page it opens.
 */
public class MineFragItemModel {

    /**
     * Both fields are set only by the constructor and never change afterwards.
     */
    private String name;
    private String url;

    public MineFragItemModel(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
