package com.rz.rz_rrz.model;

/**
 * The comment count of a transfer and the state of the last posted comment.
 */
public class V3CommentStatusModel {

    /**
     * All three fields are strings. Parse totalComment before doing arithmetic on it.
     */
    private String totalComment;
    private String commentStatus;
    private String commentId;

    public String getTotalComment() {
        return totalComment;
    }

    public String getCommentStatus() {
        return commentStatus;
    }

    public String getCommentId() {
        return commentId;
    }
}
