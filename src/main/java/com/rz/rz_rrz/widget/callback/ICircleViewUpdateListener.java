package com.rz.rz_rrz.widget.callback;

import com.rz.rz_rrz.view.circle_favorite.FavortItem;
import com.rz.rz_rrz.view.circle_favorite.FavortListAdapter;

/**
 * Updates a circle list item at circlePosition after a like is added or removed; the item's like
 * adapter is passed so the implementer can refresh it directly.
 */
public interface ICircleViewUpdateListener {

    /**
     * addItem is the like to add to the item at circlePosition.
     */
    void update2AddFavorite(int circlePosition, FavortItem addItem, FavortListAdapter mAdapter);

    /**
     * favortId names the like to remove from the item at circlePosition.
     */
    void update2DeleteFavort(int circlePosition, String favortId, FavortListAdapter mAdapter);
}
