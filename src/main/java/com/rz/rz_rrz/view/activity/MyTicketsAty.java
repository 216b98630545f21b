/*
 * Shows the user's coupons as swipeable tabs, one page per channel. initView copies the channels
 * from the presenter's cache into mChannels, and the pager adapter reads that list for each page's
 * fragment and tab title. The tab strip is bound only after the adapter is set, so it can read
 * those titles.
 */
package com.rz.rz_rrz.view.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.model.ChannelMode;
import com.rz.rz_rrz.presenter.impl.OpusChannelPresenter;
import com.rz.rz_rrz.view.base.BaseActivity;
import com.rz.rz_rrz.view.fragment.MyTicketsFrag;
import com.rz.rz_rrz.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券: the three coupon tabs of OpusChannelPresenter type 12 (可使用 / 已使用 / 已过期), each page a
 * MyTicketsFrag of that category.
 */
public class MyTicketsAty extends BaseActivity {

    /**
     * Filled once in initView; the adapter's count, pages and titles all index into this list.
     */
    private final List<ChannelMode> mChannels = new ArrayList<>();

    @Override
    public View loadView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.aty_good_pic_and_article, null);
    }

    @Override
    public void initPresenter() {
        presenter = new OpusChannelPresenter(12);
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.pay_my_tickets));
        // Only cached channels are used and nothing is loaded in initData, so an empty cache gives
        // a pager with no pages.
        mChannels.addAll(((OpusChannelPresenter) presenter).getCacheData());
        ViewPager viewPager = (ViewPager) findViewById(R.id.id_comm_viewpager);
        // FragmentPagerAdapter keeps each fragment it has built for a position, so getItem runs
        // only the first time a position is shown.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page gets a fragment keyed by the channelType of its channel.
                return MyTicketsFrag.newInstace(mChannels.get(position).channelType);
            }

            @Override
            public int getCount() {
                return mChannels.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mChannels.get(position).channelName;
            }
        });
        ((PagerSlidingTabStrip) findViewById(R.id.id_comm_pager_tab)).setViewPager(viewPager);
    }

    @Override
    public void initData() {
    }
}
