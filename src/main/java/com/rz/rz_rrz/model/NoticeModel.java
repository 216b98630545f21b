/*
 * Public-field record of one notice item; isRead starts false until code sets it.
 */
package com.rz.rz_rrz.model;

public class NoticeModel{
    public String noticeId;
    public String title;
    public String smallPic;
    public String nickName;
    public String upTime;
    public String type;//1公告
    public String contentPath;//\11\166931\166931.html
    public boolean isRead = false;
}
