/*
 * An activity with no view, since loadView returns null; its presenter, view and data hooks all do
 * nothing.
 */
package com.rz.rz_rrz.view.activity;

import android.view.LayoutInflater;
import android.view.View;

import com.rz.rz_rrz.view.base.BaseActivity;

public class LockCheckActivity extends BaseActivity
{
    @Override
    public View loadView(LayoutInflater inflater)
    {
        return null;
    }

    @Override
    public void initPresenter()
    {

    }

    @Override
    public void initView()
    {
    }

    @Override
    public void initData()
    {
    }
}
