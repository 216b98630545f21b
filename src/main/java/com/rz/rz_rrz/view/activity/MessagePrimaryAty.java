/*
 * Binds four rows to one click listener. onClick maps each row id to a section number from 1 to 4
 * and opens DynamicActivity with that number.
 */
package com.rz.rz_rrz.view.activity;

import android.view.LayoutInflater;
import android.view.View;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseActivity;

/**
 * 消息: four rows leading to the DynamicActivity sections (1 system messages, 2 account safety,
 * 3 my trends, 4 friend trends).
 */
public class MessagePrimaryAty extends BaseActivity implements View.OnClickListener {

    @Override
    public View loadView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.aty_message_primary, null);
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.screens_message_title));
        findViewById(R.id.id_msg_primary_system).setOnClickListener(this);
        findViewById(R.id.id_msg_primary_safe).setOnClickListener(this);
        findViewById(R.id.id_msg_primary_mine).setOnClickListener(this);
        findViewById(R.id.id_msg_primary_friend).setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // Only the four bound ids have a case; any other view falls through and does nothing.
        switch (v.getId()) {
            case R.id.id_msg_primary_system:
                DynamicActivity.newDynamicActivity(aty, 1);
                break;
            case R.id.id_msg_primary_safe:
                DynamicActivity.newDynamicActivity(aty, 2);
                break;
            case R.id.id_msg_primary_mine:
                DynamicActivity.newDynamicActivity(aty, 3);
                break;
            case R.id.id_msg_primary_friend:
                DynamicActivity.newDynamicActivity(aty, 4);
                break;
        }
    }
}
