/*
 * Shows three ranking lists as swipeable pages under a tab strip. initView creates one fragment
 * per list, sizes the tab strip for that count and gives the pager an adapter that serves the
 * fragments and their titles by index. When a page is selected, the listener set on the tab strip
 * makes the arrow view for that index visible and hides the other two. The back view closes the
 * screen.
 */
package com.rz.rz_rrz.view.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseCommonAty;
import com.rz.rz_rrz.view.fragment.AuthorRankFragment;
import com.rz.rz_rrz.view.fragment.ClubRankFragment;
import com.rz.rz_rrz.view.fragment.CustRankFragment;
import com.rz.rz_rrz.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class WealthRankAty extends BaseCommonAty implements ViewPager.OnPageChangeListener {

    @BindView(R.id.id_comm_viewpager)
    ViewPager mPages;
    @BindView(R.id.id_comm_pager_tab)
    PagerSlidingTabStrip mTab;
    @BindView(R.id.id_comm_root_ll)
    LinearLayout root;

    @BindView(R.id.back)
    LinearLayout back;

    @BindView(R.id.arrow1)
    RelativeLayout arrowR1;
    @BindView(R.id.arrow2)
    RelativeLayout arrowR2;
    @BindView(R.id.arrow3)
    RelativeLayout arrowR3;
    /**
     * Tab strip width, read when the window gains focus, by which point the layout has been
     * measured.
     */
    int width;
    /**
     * Fragments in tab order. The adapter reads its count and items from this list, and index i
     * pairs with titles[i] and arrowR(i+1).
     */
    List<Fragment> frags = new ArrayList<>();
    String[] titles = {"悠然收益榜", "作者财富榜", "转发达人榜"};

    private PagesAdapter adapter;

    @Override
    public View loadView(LayoutInflater inflater, View view) {
        view = inflater.inflate(R.layout.comm_wealth_pagersliding_tab, null);
        return super.loadView(inflater, view);
    }

    @Override
    protected boolean isTitleBarShow() {
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        this.width = mTab.getWidth();
    }

    @Override
    public void initView() {
        frags.add(new CustRankFragment());
        frags.add(new AuthorRankFragment());
        frags.add(new ClubRankFragment());
        // The tab strip is given the page count (three) before the pager is attached.
        mTab.setCustomLayoutWealthParams(frags.size());
        adapter = new PagesAdapter(this.getSupportFragmentManager());
        mPages.setAdapter(adapter);
        // A limit of 3 keeps all three pages alive, since no page is more than two away from the
        // one shown.
        mPages.setOffscreenPageLimit(3);

        mTab.setViewPager(mPages);
        mTab.notifyDataSetChanged();
        mTab.setOnPageChangeListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Exactly one arrow is visible. For example, selecting page 1 shows arrowR2 and hides
        // arrowR1 and arrowR3, and the else branch covers page 2.
        if (position == 0) {
            arrowR1.setVisibility(View.VISIBLE);
            arrowR2.setVisibility(View.INVISIBLE);
            arrowR3.setVisibility(View.INVISIBLE);
        } else if (position == 1) {
            arrowR1.setVisibility(View.INVISIBLE);
            arrowR2.setVisibility(View.VISIBLE);
            arrowR3.setVisibility(View.INVISIBLE);
        } else {
            arrowR1.setVisibility(View.INVISIBLE);
            arrowR2.setVisibility(View.INVISIBLE);
            arrowR3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick(R.id.back)
    public void back() {
        this.finish();

    }

    private class PagesAdapter extends FragmentStatePagerAdapter {
        public PagesAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions 0 to 2 take their title from titles, and any higher position gets an empty
            // title.
            return position <= 2 ? titles[position] : "";
        }

        @Override
        public Fragment getItem(int position) {
            return frags.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as removed when the data set changes,
            // so pages are rebuilt after notifyDataSetChanged.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return frags.size();
        }
    }

}
