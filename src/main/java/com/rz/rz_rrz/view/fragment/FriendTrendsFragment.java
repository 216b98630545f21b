/*
 * A fragment with an empty presenter hook, an empty data hook and an empty update hook that only
 * inflates a layout holding a list, which is bound by its view binder.
 */
package com.rz.rz_rrz.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.adapter.FriendTrendsAdp;
import com.rz.rz_rrz.view.base.BaseFragment;

public class FriendTrendsFragment extends BaseFragment {

    @BindView(R.id.lv)
    ListView lv;
    FriendTrendsAdp mAdapter;

    @Override
    public View loadView(LayoutInflater inflater) {

        return inflater.inflate(R.layout.fragment_friendtrends,null);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // initData is empty, so this view setup does nothing beyond the inflation in loadView.
        initData();
    }

    @Override
    public void initData() {

    }

    @Override
    public <T> void updateView(T data) {

    }
}
