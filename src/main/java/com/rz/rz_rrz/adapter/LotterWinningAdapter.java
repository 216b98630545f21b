/*
 * Fills the winner rows of a list with the nickname, code and avatar of each LotteryPushDetails
 * item. Row views are reused through a ViewHolder kept in the view tag, and ButterKnife binds the
 * holder's fields.
 */
package com.rz.rz_rrz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.model.LotteryPushInfo;

import java.util.List;

public class LotterWinningAdapter extends BaseAdapter<LotteryPushInfo.LotteryPushDetails> {


    public LotterWinningAdapter(Context context, List<LotteryPushInfo.LotteryPushDetails> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LotterWinningAdapter.ViewHolder viewHolder = null;
        // A fresh row is inflated and its holder stored as the tag only when no recycled view is
        // given. Recycled views reuse that stored holder, so every row must leave this branch with
        // a tag set.
        if (convertView == null) {
            convertView = inflate(R.layout.item_lottery_ing_winner, null);
            viewHolder = new LotterWinningAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (LotterWinningAdapter.ViewHolder) convertView.getTag();
        }
        LotteryPushInfo.LotteryPushDetails lotteryPushDetails = getItem(position);
        viewHolder.tvName.setText(lotteryPushDetails.getNickName());
        viewHolder.tvCode.setText(lotteryPushDetails.getCode());
        // The default head drawable shows while the image loads and also when the load fails, so
        // the avatar slot is never left blank.
        Glide.with(context).load(lotteryPushDetails.getHeadImg())
                .placeholder(R.drawable.ic_default_head)
                .error(R.drawable.ic_default_head)
                .into(viewHolder.imgAvatar);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_code)
        TextView tvCode;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
