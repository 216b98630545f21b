/*
 * A fragment that inflates a fixed layout and records the position passed to newInstance. The
 * position travels through the fragment arguments, so it survives the fragment being re-created by
 * the framework.
 */
package com.rz.rz_rrz.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseFragment;

public class GoodPicAndArticleFrg extends BaseFragment {

    private final static String FRG_POSITION = "position";

    private int position;

    /**
     * Fragments should be created here, because initView reads the position from arguments set
     * only by this method.
     */
    public static GoodPicAndArticleFrg newInstance(int position) {
        GoodPicAndArticleFrg good = new GoodPicAndArticleFrg();
        Bundle b = new Bundle();
        b.putInt(FRG_POSITION, position);
        good.setArguments(b);
        return good;
    }

    @Override
    public View loadView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frg_good_pic_and_article, null);
    }

    @Override
    public void initView() {
        // getArguments is null for an instance made with the bare constructor, so this call would
        // throw a NullPointerException.
        position = getArguments().getInt(FRG_POSITION);
    }

    @Override
    public void initData() {

    }
}
