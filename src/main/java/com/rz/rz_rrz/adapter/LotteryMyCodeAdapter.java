/*
 * Each row shows the code string at its position in a TextView; a recycled row keeps its layout
 * and only its text is replaced.
 */
package com.rz.rz_rrz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rz.rz_rrz.R;

import java.util.List;

/**
 * 我的抽奖码: one row per lottery code of the user.
 */
public class LotteryMyCodeAdapter extends BaseAdapter<String> {

    public LotteryMyCodeAdapter(Context context, List<String> codes) {
        super(context, codes);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // A new row is inflated only when there is no recycled view. The null root means no
            // parent LayoutParams are applied while inflating.
            view = inflate(R.layout.adp_lottery_my_code, null);
        }
        ((TextView) view.findViewById(R.id.tv_code)).setText(getItem(position));
        return view;
    }
}
