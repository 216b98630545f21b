/*
 * convert first binds the shared content block through bindCircleContent, then fills the header:
 * the author's name and round head from item.user, the display time and the circle name.
 */
package com.rz.rz_rrz.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.model.CircleDynamic;
import com.rz.rz_rrz.utils.Protect;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.widget.GlideCircleImage;
import com.rz.rz_rrz.widget.ViewHolder;

import java.util.List;

/**
 * The circle dynamics of the home feed: the author's head, name, time and circle above the
 * content block of CircleContentAdapter.
 */
public class DynamicAdapter extends CircleContentAdapter {

    public DynamicAdapter(Context context, List<CircleDynamic> datas) {
        super(context, datas, R.layout.item_home_dynamic);
    }

    @Override
    public void convert(ViewHolder helper, CircleDynamic item) {
        bindCircleContent(helper, item);
        ImageView head = helper.getView(R.id.civ_head);
        TextView name = helper.getView(R.id.tv_name);
        TextView time = helper.getView(R.id.tv_time);
        TextView circleName = helper.getView(R.id.tv_circle_name);
        // With no user, the name and head are left as they are, not cleared.
        if (item.user != null) {
            name.setText(Protect.setName(item.user.custNname, item.user.nameNotes));
            if (Protect.checkLoadImageStatus(mContext)) {
                Glide.with(mContext).load(item.user.custImg).transform(new GlideCircleImage(mContext))
                        .placeholder(R.drawable.ic_default_head).error(R.drawable.ic_default_head).into(head);
            }
        }
        // The pattern tells formatDisplayTime how createTime is written.
        time.setText(StringUtils.formatDisplayTime(item.createTime, "yyyy-MM-dd HH:mm:ss"));
        // The circle name goes through Protect.removeNull before the "来自" prefix is added.
        circleName.setText("来自" + Protect.removeNull(item.circleName));
    }
}
