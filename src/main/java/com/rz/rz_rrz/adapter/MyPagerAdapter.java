/*
 * The pages are the listed views themselves: instantiateItem adds the view to the pager and
 * returns it as the page key, and destroyItem removes that view. A null list gives zero pages.
 */
package com.rz.rz_rrz.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager adapter over a fixed list of page views: page i is the i-th view of the list.
 */
public class MyPagerAdapter extends PagerAdapter {

    private List<View> mListViews;

    public MyPagerAdapter(List<View> listViews) {
        this.mListViews = listViews;
    }

    @Override
    public int getCount() {
        return mListViews == null ? 0 : mListViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the view itself, so identity is the match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // For any position below getCount the modulo leaves the index unchanged.
        View view = mListViews.get(position % mListViews.size());
        // A view can have only one parent, and addView throws IllegalStateException if it still
        // has one, so any previous parent is detached first.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
