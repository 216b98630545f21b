/*
 * Builds channel tabs over a ViewPager, fed first by the presenter's cached channels and then by a
 * fresh load that arrives in updateView. Both paths go through showChannels, which replaces
 * mChannels and notifies both the pager adapter and the tab strip.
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
import com.rz.rz_rrz.view.fragment.GoodPicAndArticleFrg;
import com.rz.rz_rrz.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabbed screen for one channel type (the "type" extra, 1 to 5): the tabs are the type's channels
 * from OpusChannelPresenter (cached or loaded), each page a GoodPicAndArticleFrg.
 */
public class AwesomeTabsAty extends BaseActivity {

    private PagerSlidingTabStrip mTabs;
    private ViewPager mViewPager;
    private final List<ChannelMode> mChannels = new ArrayList<>();
    private TabsAdapter mAdapter;

    @Override
    public View loadView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.aty_good_pic_and_article, null);
    }

    @Override
    public void initPresenter() {
        // A missing "type" extra gives type 1.
        presenter = new OpusChannelPresenter(getIntent().getIntExtra("type", 1));
    }

    @Override
    public void initView() {
        mTabs = (PagerSlidingTabStrip) findViewById(R.id.id_comm_pager_tab);
        mViewPager = (ViewPager) findViewById(R.id.id_comm_viewpager);
        mAdapter = new TabsAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTabs.setViewPager(mViewPager);
    }

    @Override
    public void initData() {
        // The cache is shown first so tabs can appear before loadData answers; showChannels skips
        // a null or empty cache.
        OpusChannelPresenter channelPresenter = (OpusChannelPresenter) presenter;
        showChannels(channelPresenter.getCacheData());
        channelPresenter.loadData();
    }

    @Override
    public <T> void updateView(T data) {
        super.updateView(data);
        showChannels((List<ChannelMode>) data);
    }

    /**
     * Null or empty lists are ignored, so an empty network result never wipes tabs already shown
     * from the cache.
     */
    private void showChannels(List<ChannelMode> channels) {
        if (channels == null || channels.isEmpty()) {
            return;
        }
        mChannels.clear();
        mChannels.addAll(channels);
        mAdapter.notifyDataSetChanged();
        // The strip is notified separately so its tabs follow the new count and titles.
        mTabs.notifyDataSetChanged();
    }

    @Override
    public boolean hasDataInPage() {
        return !mChannels.isEmpty();
    }

    private class TabsAdapter extends FragmentPagerAdapter {

        TabsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets only its position, not the ChannelMode at that position.
            return GoodPicAndArticleFrg.newInstance(position);
        }

        @Override
        public int getCount() {
            // Zero until channels arrive, so the pager starts with no pages.
            return mChannels.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mChannels.get(position).channelName;
        }
    }
}
