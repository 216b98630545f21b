/*
 * Lists the user's own lottery codes, one row per LotteryCodeModel. Each row shows the area
 * remark, the code, the period text and a formatted time. Rows are reused through a holder kept in
 * the view tag, so the four text views are looked up once per inflated row and every bind only
 * sets their text.
 */
package com.rz.rz_rrz.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.model.LotteryCodeModel;
import com.rz.rz_rrz.utils.StringUtils;

import java.util.List;

/**
 * 个人抽奖历史
 */

public class LotteryHistoryCodeAdapter extends BaseAdapter<LotteryCodeModel> {

    public LotteryHistoryCodeAdapter(Context context, List<LotteryCodeModel> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Only a fresh inflation creates a holder. A reused view already carries its holder in the
        // tag, which was set when that view was first inflated.
        if (view == null) {
            view = inflate(R.layout.adp_lottery_my_code_history, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final LotteryCodeModel item = getItem(position);
        // Rows with an empty code have their text cleared, so a recycled row shows nothing from
        // the item it showed before.
        if(!TextUtils.isEmpty(item.getCode())){
            viewHolder.tvLotteryArea.setText(item.getBindRemark());
            viewHolder.tvLotteryWinnerCode.setText(item.getCode());
            viewHolder.tvLotteryPeriods.setText(item.getStageText());
            // The time passes through StringUtils.getDetailStr before display instead of being
            // shown as stored in the model.
            viewHolder.tvLotteryCodeTime.setText(StringUtils.getDetailStr(item.getTime()));
        } else {
            viewHolder.tvLotteryArea.setText("");
            viewHolder.tvLotteryWinnerCode.setText("");
            viewHolder.tvLotteryPeriods.setText("");
            viewHolder.tvLotteryCodeTime.setText("");
        }
        return view;
    }

    /**
     * Caches the four text views found once per inflated row, so later binds of that row skip the
     * lookups.
     */
    static class ViewHolder {
        @BindView(R.id.tv_lottery_area)
        TextView tvLotteryArea;
        @BindView(R.id.tv_lottery_winner_code)
        TextView tvLotteryWinnerCode;
        @BindView(R.id.tv_lottery_periods)
        TextView tvLotteryPeriods;
        @BindView(R.id.tv_lottery_code_time)
        TextView tvLotteryCodeTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
