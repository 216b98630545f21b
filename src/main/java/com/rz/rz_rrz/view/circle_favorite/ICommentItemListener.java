/*
 * Callback asked to delete the given comment.
 */
package com.rz.rz_rrz.view.circle_favorite;

import com.rz.rz_rrz.model.CommentModel;

public interface ICommentItemListener {

	// 删除评论
	void onDeleteComment(CommentModel model);

}
