/*
 * Adapter for the "my trends" message list. Each row shows an icon and a day label from the send
 * time, an optional source circle, and a colored type tag followed by the message content. getView
 * reuses the ButterKnife-bound ViewHolder kept in a recycled row's tag, or inflates the layout and
 * binds a new one. It then fills the row from the item at that position in the constructor's list.
 */
package com.rz.rz_rrz.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.cache.db.model.myPushInfo;
import com.rz.rz_rrz.utils.StringUtils;

import java.util.List;

/**
 * Description :我的--消息--我的动态
 * */
public class MyTrendsAdp extends BaseAdapter<myPushInfo>{

    /**
     * The same list reference handed to the base adapter; getView reads its rows from here.
     */
    List<myPushInfo> list;

    public MyTrendsAdp(Context context, List<myPushInfo> list) {
        super(context, list);
        this.list = list;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyTrendsAdp.ViewHolder holder;
        if (convertView != null) {
            holder = (MyTrendsAdp.ViewHolder) convertView.getTag();
        } else {
            convertView = inflate(R.layout.v3_item_msg_dynamic_my, null);
            holder = new MyTrendsAdp.ViewHolder(convertView);
            convertView.setTag(holder);
        }
        myPushInfo info = list.get(position);
        // The send time is parsed to a Date and compared in milliseconds. Only today gets the
        // today icon; yesterday and older rows share the other icon.
        if (StringUtils.isToday(StringUtils.toDate(info.getSendTime()).getTime())) {
            // 今天
            holder.imageStatus.setImageResource(R.drawable.v3_ic_dynamic_my_unread_today);
            holder.tvTime.setText("今天");
        } else {
            holder.imageStatus.setImageResource(R.drawable.v3_ic_dynamic_my_unread_no_today);
            if (StringUtils.isYesterday(StringUtils.toDate(info.getSendTime()).getTime())) {
                // 昨天
                holder.tvTime.setText("昨天");
            } else {
                // Rows older than yesterday show the weekday and date with the pattern "E
                // MM/dd/yyyy".
                holder.tvTime.setText(StringUtils.getDateTimeFromMillisecond(StringUtils.toDate(info.getSendTime()).getTime(), "E MM/dd/yyyy"));
            }
        }

        // A null or empty circle name hides the label. Otherwise it is set VISIBLE again, so a
        // recycled row that hid it shows it.
        if (TextUtils.isEmpty(info.getAppChineseName())) {
            holder.tvCircle.setVisibility(View.GONE);
        } else {
            holder.tvCircle.setVisibility(View.VISIBLE);
            holder.tvCircle.setText("来自" + info.getAppChineseName());
        }

        SpannableString sp = null;
        // 3001=加好友；3002=分享；3003~3005=打赏；3006=新提问；3007=新回答
        switch (Integer.valueOf(info.getMsgType())) {
            case 3001:
                sp = new SpannableString("[加好友]    ");
                break;
            case 3002:
                sp = new SpannableString("[分享]    ");
                break;
            case 3003:
            case 3004:
            case 3005:
                sp = new SpannableString("[打赏]    ");
                break;
            case 3006:
                sp = new SpannableString("[新提问]    ");
                break;
            case 3007:
                sp = new SpannableString("[新回答]    ");
                break;
            default:
                break;
        }
        if (sp != null) {
            // The color covers the whole tag, including its trailing spaces. With
            // EXCLUSIVE_EXCLUSIVE, the content appended next stays uncolored.
            sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_main)), 0, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvDesc.setText(sp);
            if (!TextUtils.isEmpty(info.getContent())) {
                holder.tvDesc.append(info.getContent());
            }
        } else {
            // Unknown types clear the text, so their content is not shown.
            holder.tvDesc.setText("");
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.image_status)
        ImageView imageStatus;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_circle)
        TextView tvCircle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
