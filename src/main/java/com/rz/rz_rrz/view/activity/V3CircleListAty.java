/*
 * Shows a screen with a fixed title and builds a PopupView tagged "1", with this activity as its
 * item click listener. Each popup item click becomes a BaseEvent with key "circle" posted on the
 * default EventBus.
 */
package com.rz.rz_rrz.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.event.BaseEvent;
import com.rz.rz_rrz.view.base.BaseCommonAty;
import com.rz.rz_rrz.widget.PopupView;

import org.greenrobot.eventbus.EventBus;

public class V3CircleListAty extends BaseCommonAty implements PopupView.OnItemPopupClick {
    private PopupView mPopupView1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View loadView(LayoutInflater inflater, View childView) {

        View root = inflater.inflate(R.layout.activity_show, null);

        return super.loadView(inflater, root);
    }

    @Override
    public void initView() {
        setTitleText("悠然广场");
        mPopupView1 = new PopupView(this, "1");
        mPopupView1.setOnItemPopupClick(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void OnItemClick(int position, String tag) {
        BaseEvent event = new BaseEvent();
        event.key = "circle";
        // The first popup entry sends an empty mRecordPrice, and any other entry sends its tag, so
        // subscribers receive an empty value for position 0.
        if (position == 0) {
            event.mRecordPrice = "";
        } else {
            event.mRecordPrice = tag;
        }
        EventBus.getDefault().post(event);

    }

}
