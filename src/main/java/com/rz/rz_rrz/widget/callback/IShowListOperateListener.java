package com.rz.rz_rrz.widget.callback;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rz.rz_rrz.model.CommentModel;
import com.rz.rz_rrz.model.ShowListModel;
import com.rz.rz_rrz.view.circle_favorite.FavortListAdapter;

/**
 * Actions on a row of the show list: like/unlike, comment and delete.
 */
public interface IShowListOperateListener {

    /**
     * Like or unlike the post; the views and the row's like adapter are handed over so the row can
     * be updated.
     */
    void OnRate(int position, ShowListModel info, ImageView rateImg, TextView rateTxt, LinearLayout rateLl,
                boolean isParent, FavortListAdapter favortListAdapter);

    /**
     * Comment on the post, or answer the comment cInfo when it is not null.
     */
    void OnComment(int position, int sid, String toUserId, String toName, ShowListModel info, CommentModel cInfo);

    /**
     * Removes the whole post. No position or adapter is passed, so the implementer must find the
     * row from info.
     */
    void OnDeleteItem(ShowListModel info);
}
