/*
 * Holds one comment on a transfer, filled either from a backend answer or through its setters. The
 * writer and the person replied to are both UserInfoModel, so each carries id, nickname and
 * avatar.
 */
package com.rz.rz_rrz.model;

/**
 * A comment on a transfer: who wrote it, to whom it replies (commentType "2"), when and what.
 */
public class V3CommentModel {

    private String commentId;
    private String commentType;
    private String category;
    private String content;
    private String time;
    private UserInfoModel commentUser;
    /**
     * Filled for a reply and read through getReplyUser; for a plain comment it may stay null, so
     * readers should check it.
     */
    private UserInfoModel replyUser;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    /**
     * Category has a setter but no getter in this class.
     */
    public void setCategory(String category) {
        this.category = category;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public UserInfoModel getCommentUser() {
        return commentUser;
    }

    public void setCommentUser(UserInfoModel commentUser) {
        this.commentUser = commentUser;
    }

    public UserInfoModel getReplyUser() {
        return replyUser;
    }

    public void setReplyUser(UserInfoModel replyUser) {
        this.replyUser = replyUser;
    }
}
