/*
 * Fills the award rows of one lottery from LotteryAwards items. Each row shows either a cash
 * amount or a physical prize name, plus the level text and the winner count. Rows reuse a tag-held
 * ViewHolder, so every branch sets the visibility of both award layouts and the texts it owns.
 */
package com.rz.rz_rrz.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.model.LotteryDetailModel1;
import com.rz.rz_rrz.utils.Currency;

import java.util.List;

public class LotteryAwardsAdapter extends BaseAdapter<LotteryDetailModel1.LotteryAwards> {

    public LotteryAwardsAdapter(Context context, List<LotteryDetailModel1.LotteryAwards> list) {
        super(context, list);
    }

    /**
     * TargetApi(21) only tells lint that the method may use API 21 calls; it adds no runtime
     * check.
     */
    @TargetApi(21)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LotteryAwardsAdapter.ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflate(R.layout.adp_lottery_awards_details_new1, null);
            viewHolder = new LotteryAwardsAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (LotteryAwardsAdapter.ViewHolder) convertView.getTag();
        }
        LotteryDetailModel1.LotteryAwards item = getItem(position);
        // Items without level text show no award content.
        if (!TextUtils.isEmpty(item.getLevelText())) {

            // Award type 0 shows the cash layout; every other value, not just one specific code,
            // shows the physical prize layout.
            if (item.getAwardType() == 0) {
                viewHolder.layoutAward1.setVisibility(View.VISIBLE);
                viewHolder.layoutAward2.setVisibility(View.GONE);
                //抽奖种类  现金
                String moneyNum = Currency.returnDollar(item.getAmount()).trim();
                viewHolder.firstLottery.setText(moneyNum);

            } else {
                viewHolder.layoutAward1.setVisibility(View.GONE);
                viewHolder.layoutAward2.setVisibility(View.VISIBLE);
                //抽奖种类  实物
                viewHolder.tvAward.setText(item.getAwardName());
                Log.e("award0001", "getView: "+viewHolder.tvAward.getText());
            }



            viewHolder.tvAwardsDesc.setText(item.getLevelText());
            // The count becomes text with the suffix 名, so a count of 3 shows "3名".
            viewHolder.tvPrizeFirstNum.setText(item.getLevelCount() + "名");
        } else {
            // Blanking every text as well as hiding both layouts stops a recycled row from
            // carrying an earlier item's values into a row with no level text.
            viewHolder.layoutAward1.setVisibility(View.GONE);
            viewHolder.layoutAward2.setVisibility(View.GONE);
            viewHolder.firstLottery.setText("");
            viewHolder.tvAward.setText("");
            viewHolder.tvAwardsDesc.setText("");
            viewHolder.tvPrizeFirstNum.setText("");
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.first_lottery)
        TextView firstLottery;
        @BindView(R.id.tv_prize_first_num)
        TextView tvPrizeFirstNum;
        @BindView(R.id.tv_awards_desc)
        TextView tvAwardsDesc;
        @BindView(R.id.layout_award1)
        RelativeLayout layoutAward1;
        @BindView(R.id.layout_award2)
        LinearLayout layoutAward2;
        @BindView(R.id.tv_award)
        TextView tvAward;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
