/*
 * Lists all circles in a grid fed by V3CirclePresenter. Data arrives through updateViewWithFlag,
 * which replaces mCircles whatever the flag. That same list backs the adapter, is sent whole to
 * SettingFollow, and is indexed by grid position on taps.
 */
package com.rz.rz_rrz.view.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.rz.jsbridge.core.WebContainerAty;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.model.CircleEntrModle;
import com.rz.rz_rrz.presenter.impl.V3CirclePresenter;
import com.rz.rz_rrz.utils.Protect;
import com.rz.rz_rrz.view.base.BaseCommonAty;
import com.rz.rz_rrz.widget.CommonAdapter;
import com.rz.rz_rrz.widget.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 百圈纷呈: every circle in a grid (V3CirclePresenter.getCircleEntranceList); a tap opens the
 * circle's page, and the title's right text opens SettingFollow with the list to pick follows.
 */
public class AllCirclesAty extends BaseCommonAty implements AdapterView.OnItemClickListener {

    /**
     * Item click of a circle grid: the clicked view, its position and a status value.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int pos, int status);
    }

    /**
     * Declared as ArrayList because the title button casts it to Serializable for the intent
     * extra.
     */
    private final ArrayList<CircleEntrModle> mCircles = new ArrayList<>();
    private CommonAdapter<CircleEntrModle> mAdapter;

    @Override
    public View loadView(LayoutInflater inflater, View childView) {
        return super.loadView(inflater, inflater.inflate(R.layout.aty_all_circles, null, false));
    }

    @Override
    public void initPresenter() {
        presenter = new V3CirclePresenter();
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.screens_all_circles_title));
        setTitleRight(getString(R.string.screens_setting_follow), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(aty, SettingFollow.class);
                // Sends whatever mCircles holds at tap time; before data arrives, this is an empty
                // list.
                intent.putExtra("follow_data", (Serializable) mCircles);
                startActivity(intent);
            }
        });
        GridView gridView = (GridView) findViewById(R.id.id_all_circles_grid);
        mAdapter = new CommonAdapter<CircleEntrModle>(aty, mCircles, R.layout.item_all_circles) {
            @Override
            public void convert(ViewHolder helper, CircleEntrModle item) {
                helper.setText(R.id.id_all_circles_name, item.circleName);
                ImageView icon = helper.getViewById(R.id.id_all_circles_icon);
                // Glide is called only when Protect.checkLoadImageStatus(aty) is true; otherwise
                // the icon view is not touched here.
                if (Protect.checkLoadImageStatus(aty)) {
                    Glide.with(aty).load(item.circleIcon).placeholder(R.drawable.ic_default_circle_head).into(icon);
                }
            }
        };
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(this);
    }

    /**
     * Requests the circle list with argument 0; the result comes back through updateViewWithFlag.
     */
    @Override
    public void initData() {
        ((V3CirclePresenter) presenter).getCircleEntranceList(0);
    }

    /**
     * Casts data to List<CircleEntrModle> without a check; every flag is treated the same, so
     * every update replaces the grid.
     */
    @Override
    public <T> void updateViewWithFlag(T data, int flag) {
        super.updateViewWithFlag(data, flag);
        mCircles.clear();
        mCircles.addAll((List<CircleEntrModle>) data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean hasDataInPage() {
        return !mCircles.isEmpty();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap does nothing here unless isLogin() returns true. The position maps straight into
        // mCircles because the adapter shows that list in order.
        if (isLogin()) {
            WebContainerAty.startAty(aty, mCircles.get(position).circleUrl);
        }
    }
}
