/*
 * Shows the circles from the presenter in a grid and keeps a set of followed appIds that each tap
 * toggles and writes to preferences at once. initView loads the saved set, builds the adapter over
 * mCircles and wires the grid and the enter button. initData asks for the list with flag 0, and
 * updateViewWithFlag refills mCircles only when that flag comes back. The adapter reads mFollowID
 * on every row draw, so list and set changes show up only after notifyDataSetChanged.
 */
package com.rz.rz_rrz.view.activity;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.app.App;
import com.rz.rz_rrz.model.CircleEntrModle;
import com.rz.rz_rrz.presenter.impl.V3CirclePresenter;
import com.rz.rz_rrz.utils.Protect;
import com.rz.rz_rrz.utils.SpUtils;
import com.rz.rz_rrz.view.base.BaseActivity;
import com.rz.rz_rrz.widget.CommonAdapter;
import com.rz.rz_rrz.widget.ViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * First-run page after the guide: the circles (V3CirclePresenter.getCircleEntranceList) in a grid,
 * a tap follows or unfollows one (the followed appIds are the "FOLLOW"/"FOLLOW_ID" set SettingFollow
 * and the home page read), and the button goes on to MainAty.
 */
public class FollowCircle extends BaseActivity implements AdapterView.OnItemClickListener {

    private final List<CircleEntrModle> mCircles = new ArrayList<>();
    private HashSet<String> mFollowID;
    private CommonAdapter<CircleEntrModle> mAdapter;

    @Override
    public View loadView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_follow_circle, null, false);
    }

    @Override
    protected boolean isSupportSwipeback() {
        return false;
    }

    @Override
    public void initPresenter() {
        presenter = new V3CirclePresenter();
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.base_follow_circle_title));
        titleBack.setVisibility(View.GONE);
        Set<String> saved = SpUtils.getSet(App.getContext(), "FOLLOW", "FOLLOW_ID");
        // A missing set starts empty; otherwise a new HashSet is filled from it, so the toggles
        // below edit this page's own set until it is written back.
        mFollowID = saved == null ? new HashSet<String>() : new HashSet<>(saved);
        GridView grid = (GridView) findViewById(R.id.id_follow_circle_grid);
        mAdapter = new CommonAdapter<CircleEntrModle>(aty, mCircles, R.layout.item_setting_follow_circles_circle) {
            @Override
            public void convert(ViewHolder helper, CircleEntrModle item) {
                // One flag drives three views: when followed, the follow label is hidden and the
                // cancel label and follow mark are shown, and the reverse when not.
                boolean followed = mFollowID.contains(item.appId);
                helper.setText(R.id.ctv_circlename, item.circleName);
                helper.setText(R.id.follow_tv, getString(R.string.base_follow));
                helper.setText(R.id.cancel_tv, getString(R.string.base_follow_cancel));
                helper.getViewById(R.id.follow_tv).setVisibility(followed ? View.GONE : View.VISIBLE);
                helper.getViewById(R.id.cancel_tv).setVisibility(followed ? View.VISIBLE : View.GONE);
                helper.getViewById(R.id.circle_follow).setVisibility(followed ? View.VISIBLE : View.GONE);
                // The icon is set only when Protect.checkLoadImageStatus allows loading and the
                // model has an icon URL.
                if (Protect.checkLoadImageStatus(aty) && item.circleIcon != null) {
                    ((SimpleDraweeView) helper.getViewById(R.id.civ_circleimg)).setImageURI(Uri.parse(item.circleIcon));
                }
            }
        };
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(this);
        findViewById(R.id.id_follow_circle_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is saved here because each tap has already written the set.
                skipActivity(aty, MainAty.class);
            }
        });
    }

    @Override
    public void initData() {
        ((V3CirclePresenter) presenter).getCircleEntranceList(0);
    }

    @Override
    public <T> void updateViewWithFlag(T data, int index) {
        // Only flag 0, the one initData asks with, replaces the list; other flags and null data
        // leave the grid as it was.
        if (index == 0 && data != null) {
            mCircles.clear();
            mCircles.addAll((List<CircleEntrModle>) data);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String appId = mCircles.get(position).appId;
        // remove returns true only when the id was present, so one call both tests and unfollows.
        // With {a}, tapping a gives {} and tapping b gives {a, b}.
        if (!mFollowID.remove(appId)) {
            mFollowID.add(appId);
        }
        // The whole set is written after every tap, so leaving the page by any route keeps the
        // choices.
        SpUtils.put(aty, "FOLLOW", "FOLLOW_ID", mFollowID);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean hasDataInPage() {
        return !mCircles.isEmpty();
    }
}
