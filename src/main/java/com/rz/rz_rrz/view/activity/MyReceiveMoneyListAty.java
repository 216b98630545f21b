/*
 * initPresenter builds OpusChannelPresenter with the channel type from the intent before initView
 * reads its channel list. A FragmentPagerAdapter over that list gives one LuckyRecordFrag per
 * channel, titled with the channel name. The tab strip is bound to the pager last.
 */
package com.rz.rz_rrz.view.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.model.ChannelMode;
import com.rz.rz_rrz.presenter.impl.OpusChannelPresenter;
import com.rz.rz_rrz.view.base.BaseActivity;
import com.rz.rz_rrz.view.fragment.LuckyRecordFrag;
import com.rz.rz_rrz.widget.PagerSlidingTabStrip;

import java.util.List;

/**
 * 红包记录: two tabs, received and sent lucky money, each a LuckyRecordFrag of the tab's channel
 * type (OpusChannelPresenter type 6, the "type" extra).
 */
public class MyReceiveMoneyListAty extends BaseActivity {

    private List<ChannelMode> mChannels;

    @Override
    public View loadView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.aty_good_pic_and_article, null);
    }

    @Override
    public void initPresenter() {
        // When the intent has no "type" extra, type 6 is used.
        presenter = new OpusChannelPresenter(getIntent().getIntExtra("type", 6));
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.screens_receive_money_title));
        // The list is read once, and the page count and titles all come from it.
        mChannels = ((OpusChannelPresenter) presenter).getArticleChannel();
        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.id_comm_pager_tab);
        ViewPager viewPager = (ViewPager) findViewById(R.id.id_comm_viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when it has no fragment for that
                // position yet, so each channel's fragment is made once and reused.
                return LuckyRecordFrag.newInstace(mChannels.get(position).channelType);
            }

            @Override
            public int getCount() {
                return mChannels.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The title is trimmed, so spaces around the name are not shown on the tab.
                return mChannels.get(position).channelName.trim();
            }
        });
        // Bound after the adapter is set, so the strip reads the page count and titles from it.
        tabs.setViewPager(viewPager);
    }

    @Override
    public void initData() {
    }
}
