/*
 * Public-field record of a like or comment on a work whose identity is only its uid: equals and
 * hashCode ignore every other field, so two entries with the same uid match in List.remove or
 * collapse into one in a set. initOpusCommentModel builds a new local entry from the current
 * Session user plus the given target user and text.
 */
package com.rz.rz_rrz.model;

import com.rz.rz_rrz.cache.preference.Session;

public class OpusCommentModel {
    public String uid;
    public int type;   // 1点赞 2评论
    public String authorId;
    public String authorName;
    public String authorHeadimg;
    public String userId;
    public String userName;
    public String userNameNotes;
    public String userHeadimg;
    public String content;
    public String userid;
    public String time;
    public int auditStatus;
    public int delFlag;
    public String authorNameNotes;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OpusCommentModel that = (OpusCommentModel) o;

        // Null-safe uid comparison: two null uids count as equal, while a null and a non-null uid
        // do not.
        return !(uid != null ? !uid.equals(that.uid) : that.uid != null);

    }

    @Override
    public int hashCode() {
        // A null uid hashes to 0, which agrees with equals treating two null uids as equal.
        return uid != null ? uid.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "OpusCommentModel{" +
                "uid='" + uid + '\'' +
                ", type=" + type +
                ", authorId='" + authorId + '\'' +
                ", authorName='" + authorName + '\'' +
                ", authorHeadimg='" + authorHeadimg + '\'' +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userHeadimg='" + userHeadimg + '\'' +
                ", content='" + content + '\'' +
                ", time='" + time + '\'' +
                '}';
    }

    /**
     * Author id, name and picture come from Session, and userHeadimg also takes the session
     * picture; userId is copied into both userId and userid, and time is the current epoch
     * milliseconds as a string, e.g. "1700000000000". type, auditStatus and delFlag keep their
     * default 0.
     */
    public static OpusCommentModel initOpusCommentModel(String uid, String content, String userId, String userName, String userNote){
        OpusCommentModel model=new OpusCommentModel();
        model.uid=uid;
        model.authorId=Session.getUserId();
        model.authorName=Session.getUserName();
        model.authorHeadimg=Session.getUserPicUrl();
        model.userHeadimg=Session.getUserPicUrl();
        model.content=content;
        model.userId=userId;
        model.userid=userId;
        model.userName=userName;
        model.userNameNotes=userNote;
        model.time=""+System.currentTimeMillis();
        return model;
    }


}
