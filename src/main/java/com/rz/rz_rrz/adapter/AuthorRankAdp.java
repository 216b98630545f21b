/*
 * Shows a ranking list of AuthorRankModel entries. Each row shows the name, transfer and info
 * counts, the bonus amount with "元" removed, and a badge and rank label chosen by position. It
 * also shows a round avatar, loaded with Glide when Protect allows it, and clicking the avatar
 * opens FriendInfoAty. The adapter keeps its own reference to the list and reads it in both
 * getCount and getView.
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
import com.rz.rz_rrz.model.AuthorRankModel;
import com.rz.rz_rrz.utils.Currency;
import com.rz.rz_rrz.utils.Protect;
import com.rz.rz_rrz.view.activity.FriendInfoAty;
import com.rz.rz_rrz.widget.GlideCircleImage;

import java.util.List;

public class AuthorRankAdp extends BaseAdapter<AuthorRankModel> {
    /**
     * The same list object handed to the superclass; getCount and getView read this reference, not
     * the superclass's.
     */
    List<AuthorRankModel> list;

    public AuthorRankAdp(Context context, List<AuthorRankModel> list) {
        super(context, list);
        this.list = list;
    }

    @Override
    public int getCount() {
        // The row count follows this list, so changes to it appear after the adapter is notified.
        return list.size();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflate(R.layout.adp_authorrank, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        AuthorRankModel authorRankModel = list.get(i);
        holder.name.setText(authorRankModel.custNname);
        holder.follow_count.setText(authorRankModel.transferCount + "");
        holder.work_count.setText(authorRankModel.infoCount + "");
        // The bonus is formatted by Currency.returnDollar with "156" and 0, then every "元" in the
        // result is removed so only the amount is shown.
        holder.money.setText(Currency.returnDollar("156", authorRankModel.transferBonud + "", 0).replace("元", ""));

        // Positions 0 to 3 get their own badge and label; every later position reuses the fourth
        // badge with "No.5", so positions 4 and 9 both read "No.5".
        if (i == 0) {
            holder.outside_img.setImageResource(R.drawable.fristwealth);
            holder.rank.setText("No.1");
        } else if (i == 1) {
            holder.outside_img.setImageResource(R.drawable.secondwealth);
            holder.rank.setText("No.2");
        } else if (i == 2) {
            holder.outside_img.setImageResource(R.drawable.thirdwealth);
            holder.rank.setText("No.3");
        } else if (i == 3) {
            holder.outside_img.setImageResource(R.drawable.fourthwealth);
            holder.rank.setText("No.4");
        } else {
            holder.outside_img.setImageResource(R.drawable.fourthwealth);
            holder.rank.setText("No.5");
        }
        // The avatar loads only when Protect.checkLoadImageStatus returns true. It is cropped to a
        // circle, and the default round head is shown while loading and on error.
        if (Protect.checkLoadImageStatus(context)) {
            Glide.with(context)
                    .load(authorRankModel.custImg)
                    .transform(new GlideCircleImage(context))
                    .placeholder(R.drawable.ic_default_circle_head)
                    .error(R.drawable.ic_default_circle_head)
                    .crossFade().into(holder.inside_img);
        }
        // A new listener is set on each bind, so a recycled row opens the profile for the custId
        // of the item it now shows.
        holder.inside_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FriendInfoAty.newFrindInfo(context, authorRankModel.custId);
            }
        });
        return convertView;
    }

    /**
     * The fields are package-private so the generated ViewBinder can assign them directly.
     */
    static class ViewHolder {
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.work_count)
        TextView work_count;
        @BindView(R.id.follow_count)
        TextView follow_count;
        @BindView(R.id.outside_img)
        ImageView outside_img;
        @BindView(R.id.inside_img)
        ImageView inside_img;
        @BindView(R.id.rank)
        TextView rank;
        @BindView(R.id.name)
        TextView name;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
