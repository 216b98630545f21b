/*
 * Renders each lottery row of a list from a LotteryDetailModel1. A row shows area, stage and
 * description text, the count still needed as digit images, the user's code count and a nested
 * awards list. Rows are reused through a ViewHolder kept in the view tag. Each call reinstalls
 * click handlers that capture the current item, so a tap on a recycled row acts on the item it now
 * shows.
 */
package com.rz.rz_rrz.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.model.LotteryDetailModel1;
import com.rz.rz_rrz.utils.Protect;
import com.rz.rz_rrz.view.activity.AwesomeTabsAty;
import com.rz.rz_rrz.view.activity.LoginAty;
import com.rz.rz_rrz.view.activity.LotteryAty;
import com.rz.rz_rrz.widget.MyListView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 抽奖界面listview的适配器
 */
public class LotteryAreaAdapter extends BaseAdapter<LotteryDetailModel1> {

    public LotteryAreaAdapter(Context context, List<LotteryDetailModel1> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Only a freshly inflated row gets a new holder; a recycled row reads its holder back from
        // the tag.
        if (convertView == null) {
            convertView = inflate(R.layout.adp_lottery_area, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final LotteryDetailModel1 item = getItem(position);

        // Content is written only for items with stage text. For other items the loading layout is
        // not hidden here, and the fields keep whatever the row showed before.
        if (!TextUtils.isEmpty(item.getStageText())) {

            viewHolder.layoutLoading.setVisibility(View.GONE);

            // The area view is hidden when the area text is empty, yet the text is still set so
            // the view never keeps an older row's area.
            if (TextUtils.isEmpty(item.getLotteryArea())) {
                viewHolder.tvMoney.setVisibility(View.GONE);
            } else {
                viewHolder.tvMoney.setVisibility(View.VISIBLE);
            }
            viewHolder.tvMoney.setText(item.getLotteryArea());

            viewHolder.tvDesc.setText(item.getLotteryText());
            viewHolder.tvPeriods.setText(item.getStageText());
            //拆分数字
            int num = item.getNeedcount() - item.getCount();
            // Splits the remaining count into four decimal digits. For example, 1234 needed minus
            // 0 counted gives thousands 1, hundreds 2, tens 3 and units 4, and 57 gives 0, 0, 5,
            // 7. Integer division and remainder truncate toward zero, so a negative remaining
            // count yields negative digits.
            int thousands = num / 1000;
            int hundreds = (num % 1000) / 100;
            int tens = ((num % 1000) % 100) / 10;
            int units = ((num % 1000) % 100) % 10;
            Log.i("num", "---->" + thousands+"---->" + hundreds+"---->" + tens+"---->" + units);

            // A negative digit skips its image, which then keeps its previous background. A
            // thousands value above 9, from counts of 10000 or more, reaches the default branch of
            // changNum and is left unchanged too.
            if (thousands >= 0) {
                changNum(viewHolder.transmitcountQ, thousands);
            }
            if (hundreds >= 0) {
                changNum(viewHolder.transmitcountB, hundreds);
            }
            if (tens >= 0) {
                changNum(viewHolder.transmitcountS, tens);
            }
            if (units >= 0) {
                changNum(viewHolder.transmitcountG, units);
            }

            if (Session.getUserIsLogin()) {
                String codeNumStr = "0";
                // The code count stays "0" when the code list is null or empty, and the push tag
                // is registered only when at least one code exists.
                if (item.getMycodes() != null && item.getMycodes().size() != 0) {
                    codeNumStr = String.valueOf(item.getMycodes().size());
                    Set<String> sset = new HashSet<>();
                    // The tag joins a fixed prefix with the area and the stage text, separated by
                    // a hyphen, so each area and stage pair gets its own tag.
                    sset.add("yryz_lottery_open"+item.getLotteryArea()+"-"+item.getStageText());//推送标签
                    // The callback ignores the registration result, so a failed tag set is neither
                    // retried nor reported here.
                    JPushInterface.setTags(context, sset, new TagAliasCallback() {
                        @Override
                        public void gotResult(int i, String s, Set<String> set) {

                        }
                    });
                }
                SpannableString winnerCodeNum = new SpannableString("我已获得" + codeNumStr + "个抽奖码");
                // The four-character prefix puts the count at offset 4, so the span from 4 to 4
                // plus its length colours exactly the digits. For example, "12" spans 4 to 6, and
                // the trailing text stays uncoloured.
                winnerCodeNum.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6600")), 4, codeNumStr.length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.tvWinnerCodeNum.setText(winnerCodeNum);
            } else {
                viewHolder.tvWinnerCodeNum.setText("登录后查看您的抽奖码");
            }
            //抽奖种类适配器
            LotteryAwardsAdapter lotteryAwardsAdapter = new LotteryAwardsAdapter(context, item.getLevelVos());
            // A new awards adapter is built on every bind from this item's level list, so the
            // nested list always matches the current item.
            viewHolder.lvAwards.setAdapter(lotteryAwardsAdapter);
        }


        // The loading image is loaded only when Protect.checkLoadImageStatus returns true. Its
        // source is kept in the disk cache, and a failed load shows the white colour resource
        // instead.
        if (Protect.checkLoadImageStatus(context)) {
            Glide.with(context).load(R.drawable.ic_lottery_loading).
                    diskCacheStrategy(DiskCacheStrategy.SOURCE).
                    error(R.color.color_ffffffff).
                    into(viewHolder.imgLoading);
        }

        //转发
        viewHolder.btnTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The transfer button opens AwesomeTabsAty with type 4 and the captured item.
                Intent intent = new Intent(context.getApplicationContext(), AwesomeTabsAty.class);
                intent.putExtra("type", 4);
                intent.putExtra("key_model", item);
                context.startActivity(intent);
            }
        });

        //已登录跳转到抽奖界面，否则跳转登录
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login state is read at tap time, not at bind time, so logging in later
                // changes where the same row leads.
                if (Session.getUserIsLogin()) {
                    Intent intent = new Intent(context.getApplicationContext(), LotteryAty.class);
                    intent.putExtra("key_model", item);
                    context.startActivity(intent);
                } else {
                    // startActivityForResult needs an Activity, so this adapter must be created
                    // with an Activity context or the cast throws ClassCastException.
                    Intent intent = new Intent(context.getApplicationContext(), LoginAty.class);
                    ((Activity) context).startActivityForResult(intent, LoginAty.REQUEST_LOGIN);
                }
            }
        });

        return convertView;
    }

    /**
     * Sets the background to the digit drawable for 0 through 9; any other value matches no case
     * and leaves the background untouched.
     */
    private void changNum(ImageView img, int num) {
        switch (num) {
            case 0:
                img.setBackgroundResource(R.drawable.zero);
                break;
            case 1:
                img.setBackgroundResource(R.drawable.one);
                break;
            case 2:
                img.setBackgroundResource(R.drawable.two);
                break;
            case 3:
                img.setBackgroundResource(R.drawable.three);
                break;
            case 4:
                img.setBackgroundResource(R.drawable.four);
                break;
            case 5:
                img.setBackgroundResource(R.drawable.five);
                break;
            case 6:
                img.setBackgroundResource(R.drawable.six);
                break;
            case 7:
                img.setBackgroundResource(R.drawable.seven);
                break;
            case 8:
                img.setBackgroundResource(R.drawable.eight);
                break;
            case 9:
                img.setBackgroundResource(R.drawable.nine);
                break;
            default:
                break;
        }
    }

    /**
     * Holds the row's views, bound by ButterKnife in the constructor and reused for as long as the
     * row view is recycled.
     */
    static class ViewHolder {
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_periods)
        TextView tvPeriods;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.transmitcount_w)
        ImageView transmitcountW;
        @BindView(R.id.transmitcount_q)
        ImageView transmitcountQ;
        @BindView(R.id.transmitcount_b)
        ImageView transmitcountB;
        @BindView(R.id.transmitcount_s)
        ImageView transmitcountS;
        @BindView(R.id.transmitcount_g)
        ImageView transmitcountG;
        @BindView(R.id.lv_awards)
        MyListView lvAwards;
        @BindView(R.id.layout_awards)
        LinearLayout layoutAwards;
        @BindView(R.id.tv_winner_code_num)
        TextView tvWinnerCodeNum;
        @BindView(R.id.btn_details)
        TextView btnDetails;
        @BindView(R.id.btn_transfer)
        TextView btnTransfer;
        @BindView(R.id.layout_loading)
        LinearLayout layoutLoading;
        @BindView(R.id.img_loading)
        ImageView imgLoading;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
