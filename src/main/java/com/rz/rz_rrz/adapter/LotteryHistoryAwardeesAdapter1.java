/*
 * Renders prize-winner rows for LotteryWinnerModel.LotteryAwards, grouping them under a level
 * header. The signed-in user's own prizes of award type 1 get a status line instead of a nick.
 * getView fills a new or reused row through its ViewHolder and picks the amount text by award
 * type. It then chooses between the status line and the winner's nick, and shows the header only
 * where the level text differs from the row above. Rows of one level share a single header only
 * when they are adjacent in the data.
 */
package com.rz.rz_rrz.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.model.LotteryWinnerModel;
import com.rz.rz_rrz.utils.Currency;
import com.rz.rz_rrz.view.activity.CommH5WithTitleAty;

import java.util.Date;
import java.util.List;

/**
 * 中奖名单历史
 */

public class LotteryHistoryAwardeesAdapter1 extends BaseAdapter<LotteryWinnerModel.LotteryAwards> {

    public LotteryHistoryAwardeesAdapter1(Context context, List<LotteryWinnerModel.LotteryAwards> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = inflate(R.layout.item_lottery_history_awardees1, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final LotteryWinnerModel.LotteryAwards item = getItem(position);
        viewHolder.tvCode.setText(item.getNumber());
        viewHolder.tvLevel.setText(item.getLevelText());
        // Award type 0 shows the bonus formatted by Currency.returnDollar. Every other type shows
        // the award name instead.
        if (item.getAwardType() == 0) {
            viewHolder.tvMoney.setText(Currency.returnDollar(item.getLotteryBounds()));
        } else {
            viewHolder.tvMoney.setText(item.getAwardName());
        }
        // The status line appears only when the item's customer id equals Session.getUserId() and
        // the award type is 1. Every other row hides the status line and shows the winner's nick.
        if (TextUtils.equals(Session.getUserId(), item.getCustId()) && item.getAwardType() == 1) {
            viewHolder.layoutStatus.setVisibility(View.VISIBLE);
            viewHolder.tvNick.setVisibility(View.GONE);
            switch (item.getAwardStatus()) {
                case 0:
                    // For status 0, a current time after the expire date marks the row as expired
                    // and disabled. Otherwise the row shows the receive icon and becomes
                    // clickable.
                    Date curDate = new Date(System.currentTimeMillis());
                    Date expireDate = new Date(item.getExpireDate());
                    if (curDate.after(expireDate)) {
                        viewHolder.tvStatus.setText("奖品已过期");
                        viewHolder.imgToReceive.setVisibility(View.GONE);
                        viewHolder.layoutStatus.setEnabled(false);
                    } else {
                        viewHolder.tvStatus.setText("你已中奖 去领奖 ");
                        viewHolder.imgToReceive.setVisibility(View.VISIBLE);
                        viewHolder.layoutStatus.setEnabled(true);
                        // A new listener is attached each time this case binds. It captures this
                        // row's final item, so a click opens the page for the prize now shown.
                        viewHolder.layoutStatus.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The page address carries the customer id, the prize number and
                                // the session key as query parameters. context is cast to
                                // Activity, so the adapter needs an Activity context for this
                                // click to work.
                                CommH5WithTitleAty.startCommonH5((Activity) context,
                                        "https://wap.app.example/prize.html?custId=" + item.getCustId() + "&number=" + item.getNumber() + "&token=" + Session.getSessionKey(),
                                        "领取奖品", 1131, true);
                            }
                        });
                    }
                    break;
                // Statuses 1 and 2 differ only in their text. Both hide the receive icon and
                // disable the status line.
                case 1:
                    viewHolder.tvStatus.setText("奖品已领取");
                    viewHolder.imgToReceive.setVisibility(View.GONE);
                    viewHolder.layoutStatus.setEnabled(false);
                    break;
                case 2:
                    viewHolder.tvStatus.setText("奖品已发放");
                    viewHolder.imgToReceive.setVisibility(View.GONE);
                    viewHolder.layoutStatus.setEnabled(false);
                    break;
            }
        } else {
            viewHolder.layoutStatus.setVisibility(View.GONE);
            viewHolder.tvNick.setVisibility(View.VISIBLE);
            viewHolder.tvNick.setText(item.getNickName());
        }
        // The first row always shows its level header. Later rows show it only when their level
        // text differs from the previous item's. For example, levels A, A, B show headers on rows
        // 0 and 2.
        if (position == 0) {
            viewHolder.layoutArea.setVisibility(View.VISIBLE);
        } else {
            if (TextUtils.equals(item.getLevelText(), getItem(position - 1).getLevelText())) {
                viewHolder.layoutArea.setVisibility(View.GONE);
            } else {
                viewHolder.layoutArea.setVisibility(View.VISIBLE);
            }
        }

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.tv_nick)
        TextView tvNick;

        @BindView(R.id.layout_area)
        LinearLayout layoutArea;

        @BindView(R.id.layout_status)
        LinearLayout layoutStatus;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.img_to_receive)
        ImageView imgToReceive;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
