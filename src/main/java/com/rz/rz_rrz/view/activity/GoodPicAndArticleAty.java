/*
 * Shows a tabbed pager of GoodPicAndArticleFrg pages, one per title, with a PagerSlidingTabStrip
 * attached to the pager. The pager is given its adapter before the strip is linked to it.
 */
package com.rz.rz_rrz.view.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseActivity;
import com.rz.rz_rrz.view.fragment.GoodPicAndArticleFrg;
import com.rz.rz_rrz.widget.PagerSlidingTabStrip;

public class GoodPicAndArticleAty extends BaseActivity{
    @BindView(R.id.id_comm_pager_tab)
    PagerSlidingTabStrip mTabs;
    @BindView(R.id.id_comm_viewpager)
    ViewPager mViewPager;
    /**
     * Built in initView with the support FragmentManager, which keeps the page fragments.
     */
    private GoodPicAndArticleAty.MyPagerAdapter mAdapter;

    @Override
    public View loadView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.aty_good_pic_and_article, null);
    }

    @Override
    public void initView() {
        mAdapter = new GoodPicAndArticleAty.MyPagerAdapter(getSupportFragmentManager());

        mViewPager.setAdapter(mAdapter);

        // Converts 4 dp to pixels and truncates; at a density of 2.0 this gives 8 px between
        // pages.
        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
                .getDisplayMetrics());
        mViewPager.setPageMargin(pageMargin);

        // Called after setAdapter, so the pager already has its pages when the strip is attached.
        mTabs.setViewPager(mViewPager);
    }

    @Override
    public void initData() {

    }

    public class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Eight titles, with the same four repeated twice; the array length sets the page count,
         * so positions run from 0 to 7.
         */
        private final String[] mTitles = {"最新", "最热", "转发最多", "悠然币最多","最新", "最热", "转发最多", "悠然币最多"};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment exists yet for the position;
            // otherwise it reuses the one it already has.
            return GoodPicAndArticleFrg.newInstance(position);
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }
    }
}
