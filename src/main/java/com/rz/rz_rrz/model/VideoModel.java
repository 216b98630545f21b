/*
 * Five public strings, all null until assigned; no methods read them.
 */
package com.rz.rz_rrz.model;

public class VideoModel {
    public String imageUrl;
    public String avaterUrl;
    public String name;
    public String zhuanfa;
    public String text;
}
