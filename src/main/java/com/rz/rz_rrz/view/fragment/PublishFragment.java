/*
 * Shows a rotating gear menu and turns a tap on one of its items into navigation. The GearView
 * reports the tapped index to onClick, which does one of two things. Most indexes open
 * AwesomeTabsAty with an integer "type" extra. Index 3 opens the lottery area list instead.
 * mGearView is assigned only in initView, so onResume depends on initView having run first.
 */
package com.rz.rz_rrz.view.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.activity.AwesomeTabsAty;
import com.rz.rz_rrz.view.activity.LotteryAreaListActivity;
import com.rz.rz_rrz.view.base.BaseCommonFragment;
import com.rz.rz_rrz.widget.GearView;

public class PublishFragment extends BaseCommonFragment implements GearView.GearViewClickListener {

    GearView mGearView;

    @Override
    public View loadView(LayoutInflater inflater, View view) {
        // Inflates frag_publish with no parent, passes it to the base class's loadView and returns
        // whatever that returns.
        return super.loadView(inflater, inflater.inflate(R.layout.frag_publish, null, false));
    }

    @Override
    public void initView() {
        mGearView = (GearView) getView().findViewById(R.id.gear_view);
        mGearView.setGearViewClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rotation restarts on every resume, not just the first one, so returning to this screen
        // sets the gear turning again.
        mGearView.beginAutoRotate();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(int index) {
        // Index to type mapping: 0 gives 4, 1 gives 3, 2 gives 1, 4 gives 5 and 5 gives 2. Index 3
        // goes to LotteryAreaListActivity, and any other index does nothing.
        switch (index) {
            case 0:
                Intent intent = new Intent(getActivity(), AwesomeTabsAty.class);
                intent.putExtra("type", 4);
                startActivity(intent);
                break;
            case 1:
                Intent intent1 = new Intent(getActivity(), AwesomeTabsAty.class);
                intent1.putExtra("type", 3);
                startActivity(intent1);
                break;
            case 2:
                Intent intent2 = new Intent(getActivity(), AwesomeTabsAty.class);
                intent2.putExtra("type", 1);
                // Index 2 launches through showActivity with frg instead of calling startActivity
                // directly like the other AwesomeTabsAty cases.
                showActivity(frg, intent2);
                break;
            case 3:
                jump(LotteryAreaListActivity.class);
                break;
            case 4:
                Intent intent4 = new Intent(getActivity(), AwesomeTabsAty.class);
                intent4.putExtra("type", 5);
                startActivity(intent4);
                break;
            case 5:
                Intent intent5 = new Intent(getActivity(), AwesomeTabsAty.class);
                intent5.putExtra("type", 2);
                startActivity(intent5);
                break;
            default:
                break;
        }
    }
}
