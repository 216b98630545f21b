/*
 * Adapter for the system message list. Each row shows the message content, a formatted send time
 * and an icon chosen by message type. getView reuses the ButterKnife-bound ViewHolder kept in a
 * recycled row's tag, or inflates and binds a new one. It then fills the row from
 * getItem(position).
 */
package com.rz.rz_rrz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.cache.db.model.SystemMessageInfo;
import com.rz.rz_rrz.utils.StringUtils;

import java.util.List;

/**
 * Description : 系统消息适配器
 */
public class SystemInfoAdapter extends BaseAdapter<SystemMessageInfo> {

    public SystemInfoAdapter(Context context, List<SystemMessageInfo> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflate(R.layout.v3_item_msg_system, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        SystemMessageInfo info = getItem(position);
        holder.tvDesc.setText(info.getContent());
        // The send time string is parsed to a Date, and its milliseconds go to
        // StringUtils.getDetailStr1 for display.
        holder.tvTime.setText(StringUtils.getDetailStr1(StringUtils.toDate(info.getSendTime()).getTime()));
        // msgType must parse as an integer or NumberFormatException is thrown. Types 1003 and 1004
        // share the label "审核" but differ by icon, and 1005 and 1007 share the notice icon.
        switch (Integer.valueOf(info.getMsgType())) {
            case 1001:
                // 中奖
                holder.tvType.setText("中奖");
                holder.image.setImageResource(R.drawable.v3_ic_system_msg_lottery_winning);
                break;
            case 1002:
                // 开奖
                holder.tvType.setText("开奖");
                holder.image.setImageResource(R.drawable.v3_ic_system_msg_lottery_join);
                break;
            case 1003:
                // 审核
                holder.tvType.setText("审核");
                holder.image.setImageResource(R.drawable.v3_ic_system_msg_review_pass);
                break;
            case 1004:
                // 审核
                holder.tvType.setText("审核");
                holder.image.setImageResource(R.drawable.v3_ic_system_msg_review_refuse);
                break;
            case 1005:
                // 通知
                holder.tvType.setText("通知");
                holder.image.setImageResource(R.drawable.v3_ic_system_msg_notice);
                break;
            case 1006:
                // 下架
                holder.tvType.setText("下架");
                holder.image.setImageResource(R.drawable.v3_ic_system_msg_off_the_shelf);
                break;
            case 1007:
                // 警告
                holder.tvType.setText("警告");
                holder.image.setImageResource(R.drawable.v3_ic_system_msg_notice);
                break;
            // Other type values set neither icon nor label.
            default:
                break;
        }
        // The type label is hidden on every row after the switch, so only the icon marks the type
        // on screen. tvCircle is bound but never filled here.
        holder.tvType.setVisibility(View.GONE);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_circle)
        TextView tvCircle;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
