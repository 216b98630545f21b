/*
 * Relies entirely on BaseCommonFragment: initView and initData do nothing.
 */
package com.rz.rz_rrz.view.fragment;

import com.rz.rz_rrz.view.base.BaseCommonFragment;

public class RedbagZanFrag extends BaseCommonFragment {
    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
