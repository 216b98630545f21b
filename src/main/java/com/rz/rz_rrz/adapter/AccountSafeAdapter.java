/*
 * Fills message rows from AccountSafeInfo records using the v3_item_msg_safe layout. Views are
 * reused through a ViewHolder kept in the row's tag and bound by Butter Knife. getView sets the
 * title, content, time and day from the send time. It also maps message types 2001–2009 to a
 * status label and hides the bottom section for types 2008 and 2009.
 */
package com.rz.rz_rrz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.cache.db.model.AccountSafeInfo;
import com.rz.rz_rrz.utils.StringUtils;

import java.util.List;

public class AccountSafeAdapter extends BaseAdapter<AccountSafeInfo> {

    public AccountSafeAdapter(Context mContext, List<AccountSafeInfo> mData) {
        super(mContext, mData);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A recycled row already carries its holder in the tag. A new row is inflated and bound
        // once, and its holder is stored for later reuse.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflate(R.layout.v3_item_msg_safe, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        AccountSafeInfo data = getItem(i);

        holder.tvTitle.setText(data.getTitle());
        holder.tvDesc.setText(data.getContent());
        // The send time string is parsed to a Date and then formatted twice; "HH" is a 24-hour
        // clock, so 14:05 shows as 14:05.
        holder.tvTime.setText(StringUtils.stampToDate(Long.valueOf(StringUtils.toDate(data.getSendTime()).getTime()), "HH:mm"));
        // The same send time formatted as month and day, so the fifth of March shows as "03月05日".
        holder.tvDay.setText(StringUtils.stampToDate(Long.valueOf(StringUtils.toDate(data.getSendTime()).getTime()), "MM月dd日"));

        // msgType is a string parsed with Integer.valueOf; a non-numeric value throws
        // NumberFormatException. Types outside 2001–2009 leave tvStatus unchanged.
        switch (Integer.valueOf(data.getMsgType())) {
            case 2001:
                holder.tvStatus.setText("转发");
                break;
            case 2002:
                holder.tvStatus.setText("打赏");
                break;
            case 2003:
                holder.tvStatus.setText("支付");
                break;
            case 2004:
                holder.tvStatus.setText("充值");
                break;
            case 2005:
                holder.tvStatus.setText("红包");
                break;
            case 2006:
                holder.tvStatus.setText("兑换");
                break;
            case 2007:
                holder.tvStatus.setText("提现");
                break;
            case 2008:
                holder.tvStatus.setText("安全");
                break;
            case 2009:
                holder.tvStatus.setText("安全");
                break;
            default:
                break;
        }

        // The Integer is unboxed, so this compares numeric values. Both branches set the
        // visibility explicitly because a recycled row may still be GONE from an earlier 2008 or
        // 2009 item.
        if (Integer.valueOf(data.getMsgType()) == 2008 || Integer.valueOf(data.getMsgType()) == 2009) {
            holder.layoutBottom.setVisibility(View.GONE);
        } else {
            holder.layoutBottom.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * The fields are package-private so the generated ViewBinder can assign them directly.
     */
    static class ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_details)
        TextView tvDetails;
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.layout_bottom)
        RelativeLayout layoutBottom;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
