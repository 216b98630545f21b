/*
 * Callbacks that update the item at circlePosition after a favorite or a comment is added or
 * removed; the two favorite callbacks also receive the FavortListAdapter.
 */
package com.rz.rz_rrz.view.circle_favorite;

import com.rz.rz_rrz.model.FavortShowItem;
import com.rz.rz_rrz.model.ShowInfoModel;

public interface IShowViewUpdateListener {
    void update2AddFavorite(int circlePosition, FavortShowItem addItem, FavortListAdapter mAdapter);

    void update2DeleteFavort(int circlePosition, String favortId, FavortListAdapter mAdapter);

    void update2AddComment(int circlePosition, ShowInfoModel mCommentInfo);

    void update2DeleteComment(int circlePosition, String commentId);
}
