/*
 * Public-field record of one user entry whose identity is userId alone; initZanModel builds one
 * for the current Session user.
 */
package com.rz.rz_rrz.model;

import com.rz.rz_rrz.cache.preference.Session;

public class ZanModel {
    public String userid;
    public String userName;
    public String userId;
    public String userNameNotes;
    public String userHeadimg;
    public String time;

    @Override
    public String toString() {
        return "ZanModel{" +
                "userid='" + userid + '\'' +
                ", userName='" + userName + '\'' +
                ", userHeadimg='" + userHeadimg + '\'' +
                ", time='" + time + '\'' +
                '}';
    }

    /**
     * Uses only userId: entries sharing it are equal whatever their names or times, two null
     * userIds match, and userid is ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ZanModel zanModel = (ZanModel) o;

        return !(userId != null ? !userId.equals(zanModel.userId) : zanModel.userId != null);

    }

    @Override
    public int hashCode() {
        return userId != null ? userId.hashCode() : 0;
    }

    /**
     * Sets both userid and userId to the Session id; time is epoch milliseconds as a decimal
     * string, and userNameNotes stays null.
     */
    public static ZanModel initZanModel() {
        ZanModel zanModel = new ZanModel();
        zanModel.time = System.currentTimeMillis() + "";
        zanModel.userid = Session.getUserId();
        zanModel.userId = Session.getUserId();
        zanModel.userName = Session.getUserName();
        zanModel.userHeadimg = Session.getUserPicUrl();
        return zanModel;
    }
}
