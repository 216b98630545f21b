/*
 * Shows ranked ClubRankModel rows with the adp_clubrank layout, using the project BaseAdapter for
 * inflate and context. Views are recycled through a ViewHolder tag. Each row shows the transfer
 * count, name and formatted amount, plus a corner badge chosen by position. Its title, thumbnail
 * and placeholder are chosen by infoType.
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
import com.rz.rz_rrz.model.ClubRankModel;
import com.rz.rz_rrz.utils.Currency;
import com.rz.rz_rrz.utils.Protect;

import java.util.List;

/**
 * 会长排行榜
 */
public class ClubRankAdp extends BaseAdapter<ClubRankModel> {

    /**
     * getCount and getView read this list directly, so it must not be null.
     */
    List<ClubRankModel> list;

    public ClubRankAdp(Context context, List<ClubRankModel> list) {
        super(context, list);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled row reuses its tagged holder, and a new row is inflated and tagged once.
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = inflate(R.layout.adp_clubrank, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        ClubRankModel info = list.get(position);
        holder.follow_count.setText(info.transferCount+"");
        holder.titlename.setText(info.custNname);
        // The amount is formatted by Currency.returnDollar and the 元 character is removed, leaving
        // the number only.
        holder.money.setText(Currency.returnDollar("156", "" + info.transferBonud, 0).replace("元", ""));
        // Positions 0 to 3 each get their own badge and every later position shares fiverank; for
        // example position 7 shows fiverank.
        if(position == 0){
            holder.corner_img.setImageResource(R.drawable.firstrank);
        }else if(position == 1){
            holder.corner_img.setImageResource(R.drawable.secondrank);
        }else if(position == 2){
            holder.corner_img.setImageResource(R.drawable.thirdrank);
        }else if(position == 3){
            holder.corner_img.setImageResource(R.drawable.fourthrank);
        }else{
            holder.corner_img.setImageResource(R.drawable.fiverank);
        }
        holder.videoImg.setVisibility(View.GONE);
        // infoType picks the placeholder drawable, and for any value other than 1, 2 or 3 this
        // call sets neither title nor thumbnail.
        if (info.infoType == 1) {
            holder.title.setText(info.infoTitle);
            if(Protect.checkLoadImageStatus(context)) {
                Glide.with(context).load(info.infoThumbnail).fitCenter()
                        .placeholder(R.drawable.ic_default_pic).error(R.drawable.ic_default_pic)
                        .crossFade().into(holder.user_img);
            }
        } else if (info.infoType == 2) {
            holder.title.setText(info.infoTitle);
            // videoImg is hidden for every row above and only made visible here for video items.
            holder.videoImg.setVisibility(View.VISIBLE);
            if(Protect.checkLoadImageStatus(context)) {
                Glide.with(context).load(info.infoThumbnail).fitCenter()
                        .placeholder(R.drawable.ic_default_video).error(R.drawable.ic_default_video)
                        .crossFade().into(holder.user_img);
            }
        } else if (info.infoType == 3) {
            // Thumbnails are loaded only when Protect.checkLoadImageStatus allows, in each
            // infoType branch.
            if(Protect.checkLoadImageStatus(context)) {
                Glide.with(context).load(info.infoThumbnail).fitCenter()
                        .placeholder(R.drawable.pic_opus_default_audio).error(R.drawable.pic_opus_default_audio)
                        .crossFade().into(holder.user_img);
            }
            // Type 3 rows show infoIntroduction as their title instead of infoTitle.
            holder.title.setText(info.infoIntroduction);
        }
        return view;
    }

    /**
     * Static, so holders hold no adapter reference; ButterKnife fills the fields through
     * ClubRankAdp$ViewHolder$$ViewBinder.
     */
    static class ViewHolder {
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.titlename)
        TextView titlename;
        @BindView(R.id.count)
        TextView follow_count;
        @BindView(R.id.corner_img)
        ImageView corner_img;
        @BindView(R.id.user_img)
        ImageView user_img;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.id_circle_type_img)
        ImageView videoImg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
