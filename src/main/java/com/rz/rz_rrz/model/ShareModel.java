/*
 * Carries the data of one share: the three- and four-argument constructors fill a plain link share
 * (title, description, url, and optionally a thumbnail), the six-argument one fills a show share
 * (id, description, thumbnail, picture resource, format, module), and the setters fill or change
 * fields afterwards, such as the club id and the circle flag for a forward. Being Serializable,
 * the whole object can travel in an Intent or Bundle.
 */
package com.rz.rz_rrz.model;

import java.io.Serializable;

/**
 * What a share sends: title, description, link and thumbnail (tumb); for a show also its id, a
 * default picture resource, the format of the show and the module it comes from; for a forward
 * to a circle the club id.
 */
public class ShareModel implements Serializable {

    private String id;
    private String title;
    private String desc;
    private String url;
    private String tumb;
    private int picRes;
    private int type;
    private int module;
    private String clubId;
    private boolean circle;

    /**
     * Leaves every field at null, 0 or false; the setters fill what the share needs.
     */
    public ShareModel() {
    }

    public ShareModel(String title, String desc, String url) {
        this.title = title;
        this.desc = desc;
        this.url = url;
    }

    /**
     * Chains to the three-argument constructor so title, desc and url are set the same way, then
     * adds the thumbnail.
     */
    public ShareModel(String title, String desc, String url, String tumb) {
        this(title, desc, url);
        this.tumb = tumb;
    }

    /**
     * The show form leaves title and url null until setTitle or setUrl is called.
     */
    public ShareModel(String id, String desc, String tumb, int picRes, int type, int module) {
        this.id = id;
        this.desc = desc;
        this.tumb = tumb;
        this.picRes = picRes;
        this.type = type;
        this.module = module;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTumb() {
        return tumb;
    }

    public void setTumb(String tumb) {
        this.tumb = tumb;
    }

    public void setClubId(String clubId) {
        this.clubId = clubId;
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
    }

    @Override
    public String toString() {
        return "ShareModel{id=" + id + ", title=" + title + ", desc=" + desc + ", url=" + url
                + ", tumb=" + tumb + ", picRes=" + picRes + ", type=" + type + ", module=" + module
                + ", clubId=" + clubId + ", circle=" + circle + "}";
    }
}
