/*
 * Pairs a user's name, held as styled text, with that user's id, so the pair can serve as an
 * ISpanClick for a tap on the name.
 */
package com.rz.rz_rrz.view.circle_favorite;

import android.text.SpannableString;

/**
 * 返回的点赞人文字
 */

public class NameClickListener implements ISpanClick {

    private String userId;
    private SpannableString userName;

    public NameClickListener(SpannableString userName, String userId) {
        this.userName = userName;
        this.userId = userId;
    }

    // 点赞人姓名点击事件
    @Override
    public void onClick(int flag) {

    }
}
