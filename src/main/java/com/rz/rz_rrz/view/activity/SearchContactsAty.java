/*
 * A contact-search screen whose hooks do nothing. loadView returns null, and initPresenter,
 * initView and initData have empty bodies, so it sets up no view, presenter or data.
 */
package com.rz.rz_rrz.view.activity;

import android.view.LayoutInflater;
import android.view.View;

import com.rz.rz_rrz.view.base.BaseActivity;

/**
 * Description: 搜索联系人
 */
public class SearchContactsAty extends BaseActivity {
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

    }
}
