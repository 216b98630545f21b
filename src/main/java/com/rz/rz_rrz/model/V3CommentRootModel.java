/*
 * Pairs a V3CommentStatusModel with a list of V3CommentModel entries; both stay null until set.
 */
package com.rz.rz_rrz.model;

import java.util.List;

public class V3CommentRootModel {
    private V3CommentStatusModel commentStat;
    private List<V3CommentModel> commentList;

    public V3CommentStatusModel getCommentStat() {
        return commentStat;
    }

    public void setCommentStat(V3CommentStatusModel commentStat) {
        this.commentStat = commentStat;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this model.
     */
    public List<V3CommentModel> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<V3CommentModel> commentList) {
        this.commentList = commentList;
    }
}
