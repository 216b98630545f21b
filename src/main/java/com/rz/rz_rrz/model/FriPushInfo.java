/*
 * Public-field carrier for one pushed friend message, holding addressing, type, title and send
 * time around a cache-layer friPushInfo payload.
 */
package com.rz.rz_rrz.model;

import com.rz.rz_rrz.cache.db.model.friPushInfo;

import java.io.Serializable;

/** 朋友主列表 */
public class FriPushInfo implements Serializable {
    public String to;
    public String msgId;
    public String from;
    public int msgType;
    public String title;
    public String sendTime;
    public friPushInfo data;
}
