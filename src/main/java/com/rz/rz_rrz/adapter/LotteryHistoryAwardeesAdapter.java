/*
 * Shows LotteryItemModel entries as rows, each with a number and a nick name. Each row's holder is
 * kept in the view tag, so the views are looked up only when a row is first inflated and reused
 * for every later bind.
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
import com.rz.rz_rrz.model.LotteryItemModel;

import java.util.List;

/**
 *中奖名单历史
 */

public class LotteryHistoryAwardeesAdapter extends BaseAdapter<LotteryItemModel> {

    public LotteryHistoryAwardeesAdapter(Context context, List<LotteryItemModel> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null view means no row is offered for reuse, so a new one is inflated and its holder
        // is stored as the tag. Otherwise the holder stored in the tag earlier is reused.
        if (view == null) {
            view=inflate(R.layout.item_lottery_history_awardees,null);
            viewHolder=new ViewHolder(view);
            view.setTag(viewHolder);
        }
        else {
            viewHolder= (ViewHolder) view.getTag();
        }
        final LotteryItemModel item=getItem(position);
        // An empty or null number shows a loading text and hides the name, so a reused row cannot
        // keep showing an earlier item's name.
        if(!TextUtils.isEmpty(item.number)){
            viewHolder.firstCode.setText(item.number);
            viewHolder.firstName.setText(item.nickName);
            viewHolder.firstName.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.firstCode.setText("数据加载中。。。");
            viewHolder.firstName.setVisibility(View.GONE);
        }

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.first_code)
        TextView firstCode;
        @BindView(R.id.first_name)
        TextView firstName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
