/*
 * A serializable comment with text, timestamp, commenter and author details, ids, and a flag for a
 * more-comments row.
 */
package com.rz.rz_rrz.model;

import java.io.Serializable;

public class CommentModel implements Serializable {

    public String content;
    public String timeStamp;
    public String custNname;
    public String nameNotes;
    public String custImg;
    public String authorId;
    public String authorName;
    public String authorNameNote;
    public String authorHeadImg;
    public String cid;
    public String custId;
    /**
     * Defaults to false; it is set through setMoreComment.
     */
    private boolean isMoreComment;

    public boolean isMoreComment() {
        return isMoreComment;
    }

    public void setMoreComment(boolean moreComment) {
        isMoreComment = moreComment;
    }
}
