/*
 * Fills rows of friend activity messages from friPushInfo records with avatar, name, message text,
 * send time and an icon chosen by message type. getView reuses the ViewHolder kept in a recycled
 * row's tag, or inflates a new row and binds one. It then fetches the record for the position
 * through getItem.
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
import com.rz.rz_rrz.cache.db.model.friPushInfo;
import com.rz.rz_rrz.utils.Protect;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.widget.GlideRoundImage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FriendTrendsAdp extends BaseAdapter<friPushInfo> {


    public FriendTrendsAdp(Context context, List<friPushInfo> list) {
        super(context, list);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflate(R.layout.v3_item_msg_dynamic_friend, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        final friPushInfo info = getItem(position);
        // With a null item the row is returned unchanged, so a recycled row keeps whatever it
        // showed before.
        if (info != null) {
            if (Protect.checkLoadImageStatus(context)) {
                String imgUrl = "";
                imgUrl = info.getHeadImg();
                // A null head-image URL is turned into an empty string before it is handed to
                // Glide, which uses the default head drawable as placeholder and error image.
                if (imgUrl == null) {
                    imgUrl = "";
                }
                Glide.with(context).load(imgUrl)
                        .transform(new GlideRoundImage(context))
                        .placeholder(R.drawable.ic_default_head)
                        .error(R.drawable.ic_default_head)
                        .crossFade()
                        .into(holder.imageAvatar);
            }
            holder.tvName.setText(info.getName());
            holder.tvDesc.setText(info.getContent());
            holder.tvTime.setText(StringUtils.friendlyTime(info.getSendTime()));
            // Only message type 4 gets the transfer icon; every other value, parsed through
            // Integer.valueOf, gets the show icon.
            if (Integer.valueOf(info.getMsgType()) == 4) {
                holder.imageType.setImageResource(R.drawable.v3_ic_dynamic_friend_transfer);
            } else {
                holder.imageType.setImageResource(R.drawable.v3_ic_dynamic_friend_show);
            }
        }
        return convertView;
    }

    /**
     * Caches the row's five widgets. imageAvatar is a CircleImageView, so the layout's
     * image_avatar view must be one too or the cast during binding fails.
     */
    static class ViewHolder {
        @BindView(R.id.image_avatar)
        CircleImageView imageAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.image_type)
        ImageView imageType;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
