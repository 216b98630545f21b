/*
 * Activity that takes part in swipe refresh and circle favourite updates through the interfaces it
 * implements, and keeps a circle id passed in by whatever launched it.
 */
package com.rz.rz_rrz.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.rz.rz_rrz.view.base.BaseActivity;
import com.rz.rz_rrz.view.circle_favorite.FavortItem;
import com.rz.rz_rrz.view.circle_favorite.FavortListAdapter;
import com.rz.rz_rrz.widget.callback.ICircleViewUpdateListener;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayout;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayoutDirection;

public class PersonalCircleAty extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener ,ICircleViewUpdateListener {
    /**
     * Circle id from the "cid" extra; stays null when the intent has no extras or no such key.
     */
    private String cid;
    @Override
    public View loadView(LayoutInflater inflater) {
        return null;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        Bundle bundle=getIntent().getExtras();
        // getExtras can return null, so this check avoids reading from a missing bundle.
        if(bundle!=null){
            cid=bundle.getString("cid",null);
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {

    }

    @Override
    public void update2AddFavorite(int circlePosition, FavortItem addItem, FavortListAdapter fa) {

    }

    @Override
    public void update2DeleteFavort(int circlePosition, String favortId, FavortListAdapter fa) {

    }
}
