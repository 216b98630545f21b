package com.rz.rz_rrz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.rz.rz_rrz.view.circle_favorite.FavortListAdapter;

/**
 * Text view showing the like list of a post; its text comes from the bound FavortListAdapter.
 */
public class FavortListView extends TextView {

    public FavortListView(Context context) {
        super(context);
    }

    public FavortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FavortListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(FavortListAdapter adapter) {
        // The adapter keeps this view and sets its text now and on each notifyDataSetChanged.
        adapter.bindListView(this);
    }
}
