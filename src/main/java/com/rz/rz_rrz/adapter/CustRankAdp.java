/*
 * Fills list rows of ranked customers, one per CustRankModel, with name, counts, a formatted bonus
 * amount, a rank badge and a round avatar. getView reuses the ViewHolder stored in a recycled
 * row's tag, or inflates the row layout and binds a new holder through ButterKnife. Tapping the
 * avatar opens the friend profile screen for that row's customer id.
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
import com.rz.rz_rrz.model.CustRankModel;
import com.rz.rz_rrz.utils.Currency;
import com.rz.rz_rrz.utils.Protect;
import com.rz.rz_rrz.view.activity.FriendInfoAty;
import com.rz.rz_rrz.widget.GlideCircleImage;

import java.util.List;

public class CustRankAdp extends BaseAdapter<CustRankModel> {

    /**
     * Holds the caller's own list reference, and getCount and getView read it directly rather than
     * going through the superclass.
     */
    List<CustRankModel> list;

    public CustRankAdp(Context context, List<CustRankModel> list) {
        super(context, list);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        // A non-null convertView was built here earlier, so its tag already holds the bound
        // ViewHolder and only new rows pay for inflation and view lookup.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflate(R.layout.adp_custrank, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        final CustRankModel info=list.get(position);
        holder.name.setText(info.custNname);
        holder.follow_count.setText(""+info.toTransferCount);
        holder.work_count.setText(""+info.infoCount);
        holder.transmit_count.setText("");
        // The bonus goes through Currency.returnDollar with "156" and 0 as arguments, and any 元
        // character is then removed so only the figure is shown.
        String currency= Currency.returnDollar("156",""+info.transferBonud,0).replace("元","");
        holder.money.setText(currency);
        // Rank comes from list position, not from a model field, so the list must arrive already
        // ordered. Positions 0 to 3 get their own badge and the labels No.1 to No.4. Position 6,
        // for example, falls to the else branch and shows the fourth badge with the label No.5.
        if (position==0){
            holder.outside_img.setImageResource(R.drawable.fristwealth);
            holder.rank.setText("No.1");
        }else if (position==1){
            holder.outside_img.setImageResource(R.drawable.secondwealth);
            holder.rank.setText("No.2");
        }else if (position==2){
            holder.outside_img.setImageResource(R.drawable.thirdwealth);
            holder.rank.setText("No.3");
        }else if (position==3){
            holder.outside_img.setImageResource(R.drawable.fourthwealth);
            holder.rank.setText("No.4");
        }else {
            holder.outside_img.setImageResource(R.drawable.fourthwealth);
            holder.rank.setText("No.5");
        }
        // Only when this check passes is inside_img reloaded; otherwise the view is left as it
        // was, including on a recycled row.
        if (Protect.checkLoadImageStatus(context)) {
            Glide.with(context).load(info.custImg)
                    .transform(new GlideCircleImage(context))
                    .placeholder(R.drawable.ic_default_circle_head)
                    .error(R.drawable.ic_default_circle_head)
                    .crossFade()
                    .into(holder.inside_img);
        }

        // A new listener is set on every call and replaces the one from the row's previous use, so
        // a recycled row opens its current customer.
        holder.inside_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FriendInfoAty.newFrindInfo(context, info.custId);
            }
        });
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.work_count)
        TextView work_count;
        @BindView(R.id.transmit_count)
        TextView transmit_count;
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
