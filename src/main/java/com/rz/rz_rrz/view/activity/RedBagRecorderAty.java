/*
 * Shows a screen of red bag records as swipeable pages under a tab strip, with one page per entry
 * in titles. loadView supplies the layout, and initView wires the bound pager and tab strip
 * together. The adapter makes a RedbagRecorderFrg for each position and gives the tab strip its
 * page titles. initData does nothing.
 */
package com.rz.rz_rrz.view.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseActivity;
import com.rz.rz_rrz.view.fragment.RedbagRecorderFrg;
import com.rz.rz_rrz.widget.PagerSlidingTabStrip;

public class RedBagRecorderAty extends BaseActivity {

    /**
     * The array's length sets the page count, and its order decides which label goes with position
     * 0 and which with position 1.
     */
    public static final String[] titles=new String[]{"收到的紅包","发出的红包"};
    @BindView(R.id.id_redbag_tab)
    PagerSlidingTabStrip mRedbagTab;
    @BindView(R.id.id_redbag_vp)
    ViewPager mRedbagVp;
    private RedBagRecorderVpAdapter mRedBagRecorderVpAdapter;
    @Override
    public View loadView(LayoutInflater layoutInflater) {
        // With a null root and attachToRoot false, inflate returns the layout's root view without
        // attaching it.
        return layoutInflater.inflate(R.layout.aty_redbag_recorder,null,false);
    }

    @Override
    public void initView() {
        // Both bound views are dereferenced here, so initView only works once binding has filled
        // mRedbagVp and mRedbagTab.
        mRedBagRecorderVpAdapter = new RedBagRecorderVpAdapter(getSupportFragmentManager());
        mRedbagVp.setAdapter(mRedBagRecorderVpAdapter);
        mRedbagTab.setCustomLayoutParams(2f);
        // The adapter is set before this call, so the strip receives a pager that already has its
        // pages.
        mRedbagTab.setViewPager(mRedbagVp);
    }

    @Override
    public void initData() {

    }

    private class RedBagRecorderVpAdapter extends FragmentPagerAdapter {

        public RedBagRecorderVpAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the fragment manager holds no fragment for
            // that position yet.
            return RedbagRecorderFrg.newInstace(position);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions run from 0 to getCount() minus 1, so with two titles the index is 0 or 1
            // and stays in bounds.
            return titles[position];
        }
    }
}
