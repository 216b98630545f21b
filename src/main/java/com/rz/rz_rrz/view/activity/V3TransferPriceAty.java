/*
 * Declares an activity on the shared base whose view and data setup are both empty.
 */
package com.rz.rz_rrz.view.activity;

import com.rz.rz_rrz.view.base.BaseCommonAty;

public class V3TransferPriceAty extends BaseCommonAty {
    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
