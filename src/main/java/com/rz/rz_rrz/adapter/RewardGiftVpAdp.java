/*
 * Pager adapter for the reward gift pages; it reports two more pages than the list of views passed
 * in holds.
 */
package com.rz.rz_rrz.adapter;

import android.view.View;

import java.util.List;

/*-------------打赏界面礼物vp
*
* */
public class RewardGiftVpAdp extends MyPagerAdapter {

    public RewardGiftVpAdp(List<View> listViews) {
        super(listViews);
    }

    @Override
    public int getCount() {
        return super.getCount() + 2;
    }
}
