/*
 * Lists the user's circles, each row showing a CircleEntrModle's name, introduction and icon.
 * getView uses the holder pattern: a new row inflates v3_item_friend_info_circle, builds a
 * ViewHolder through ButterKnife and stores it as the view tag, and reused rows take the holder
 * back from that tag. The icon loads only when Protect.checkLoadImageStatus allows.
 */
package com.rz.rz_rrz.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.model.CircleEntrModle;
import com.rz.rz_rrz.utils.Protect;

import java.util.List;

/**
 * 用户圈子 adapter
 */
public class V3UserCircleAdapter extends BaseAdapter<CircleEntrModle> {
    public V3UserCircleAdapter(Context context, List<CircleEntrModle> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = inflate(R.layout.v3_item_friend_info_circle, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        CircleEntrModle item = getItem(position);
        holder.tvName.setText(item.circleName);
        holder.tvDesc.setText(item.circleIntro);
        if (Protect.checkLoadImageStatus(context)) {
            // Uri.parse turns circleIcon into the controller's source, and autoplay lets animated
            // icons start without a further call.
            DraweeController mDraweeController = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).
                    setUri(Uri.parse(item.circleIcon)).build();
            holder.image.setController(mDraweeController);
        }

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.image)
        SimpleDraweeView image;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
