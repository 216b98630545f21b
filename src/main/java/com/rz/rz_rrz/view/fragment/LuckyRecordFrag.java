/*
 * Shows a user's sent or received lucky-bag record: a header with the avatar, a description, a
 * total amount and a count, above a paged list. newInstace stores the list kind under the
 * "categroy" argument, and initView reads it into type. initData builds the one adapter that
 * matches type and requests the first page from LuckMoneyPresenter, and onLoadMore asks for later
 * pages. Each result arrives in updateViewWithDirection, which refreshes the header and appends
 * the page to the list its flag selects, removing the footer once a page comes back empty.
 */
package com.rz.rz_rrz.view.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.app.App;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.model.LuckyMoneyRecord;
import com.rz.rz_rrz.presenter.impl.LuckMoneyPresenter;
import com.rz.rz_rrz.utils.Currency;
import com.rz.rz_rrz.utils.Protect;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.view.base.BaseCommonFragment;
import com.rz.rz_rrz.widget.CommonAdapter;
import com.rz.rz_rrz.widget.GlideCircleImage;
import com.rz.rz_rrz.widget.ViewHolder;
import com.rz.rz_rrz.widget.XListView;

import java.util.ArrayList;
import java.util.List;

public class LuckyRecordFrag extends BaseCommonFragment implements XListView.IXListViewListener{

    @BindView(R.id.id_lucky_bag_desc_txt) TextView mTxtBagDesc;

    @BindView(R.id.id_luck_money3_txt) TextView mTxtBagMoney;

    @BindView(R.id.myself_receiver_headimg) RoundedImageView mUserImg;

    @BindView(R.id.id_lucky_bag_num_txt) TextView mTxtBagNum;

    @BindView(R.id.id_lucky_bag_listview) XListView myListView;

    /**
     * 0 selects sent bags and 1 received bags; the value stays 1 when no arguments are set, and
     * initData reads it, so initView must set it before then.
     */
    private int type = 1;

    private CommonAdapter<LuckyMoneyRecord.BagReceiveModel> mReceiveAdapter;

    private CommonAdapter<LuckyMoneyRecord.BagSendModel> mSendAdapter;

    /**
     * Backing lists shared with the adapters; pages are appended here and nothing clears them, so
     * load-more results accumulate.
     */
    private List<LuckyMoneyRecord.BagReceiveModel> mReceiveMoneys = new ArrayList<>();

    private List<LuckyMoneyRecord.BagSendModel> mSendMoneys = new ArrayList<>();


    @Override
    public View loadView(LayoutInflater inflater, View childView) {
        return super.loadView(inflater, inflater.inflate(R.layout.frag_lucky_money_record, null, false));
    }

    /**
     * The key is spelled "categroy", and initView reads the same spelling; if one changes without
     * the other, the fragment silently falls back to type 1.
     */
    public static LuckyRecordFrag newInstace(int type){
        LuckyRecordFrag frg = new LuckyRecordFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("categroy", type);
        frg.setArguments(bundle);
        return frg;
    }

    @Override
    public void initPresenter() {
        this.presenter = new LuckMoneyPresenter();
    }

    @Override
    public void initView() {
        // The avatar loads only when Protect.checkLoadImageStatus allows it for this fragment; the
        // default head drawable covers both loading and failure.
        if(Protect.checkLoadImageStatus(this)) {
            Glide.with(this).load(Session.getUserPicUrl())
                    .transform(new GlideCircleImage(getContext()))
                    .placeholder(R.drawable.ic_default_head)
                    .error(R.drawable.ic_default_head).crossFade().into(mUserImg);
        }

        Bundle data = getArguments();
        if(data != null){
            this.type = data.getInt("categroy", 1);
        }
        // Values other than 0 and 1 leave the description as the layout defines it.
        if(type == 0) {
            mTxtBagDesc.setText(getString(R.string.had_send_bag));
        } else if(type == 1) {
            mTxtBagDesc.setText(getString(R.string.had_receive_bag));
        }
        // Only paging is enabled, so onLoadMore is the only list callback that does any work here.
        myListView.setPullRefreshEnable(false);
        myListView.setPullLoadEnable(true);
        myListView.setXListViewListener(this);
    }

    @Override
    public void initData() {
        // Only the adapter for the current type is created and attached; the other adapter field
        // stays null.
        if(type == 1) {
            mReceiveAdapter = new CommonAdapter<LuckyMoneyRecord.BagReceiveModel>(frg, mReceiveMoneys, R.layout.layout_lucky_record_item) {
                @Override
                public void convert(ViewHolder helper, LuckyMoneyRecord.BagReceiveModel item) {
                    // Received rows show the sender's nickname, the bag type as the remark, the
                    // amount and the receive date as MM-dd; the expiry label is always hidden.
                    helper.setText(R.id.id_lucky_user_name, item.nickName);
                    helper.setText(R.id.id_lucky_user_remark_txt, item.type);
                    helper.getView(R.id.id_lucky_rg_over_time).setVisibility(View.GONE);
                    helper.setText(R.id.id_lucky_user_money_txt, Currency.returnDollar("156", item.fee, 0));
                    helper.setText(R.id.id_lucky_time_txt, StringUtils.stampToDate(item.rctime, "MM-dd"));
                }
            };
            myListView.setAdapter(mReceiveAdapter);
        }else {
            mSendAdapter = new CommonAdapter<LuckyMoneyRecord.BagSendModel>(frg, mSendMoneys, R.layout.layout_lucky_record_item) {
                @Override
                public void convert(ViewHolder helper, LuckyMoneyRecord.BagSendModel item) {
                    helper.setText(R.id.id_lucky_user_name, item.type);
                    // Claimed and total counts are compared as strings, so an over and count of
                    // "3" and "3" count as fully claimed and hide the expiry label. Every branch
                    // still shows the "已领取over/count个" progress text.
                    if(TextUtils.equals(item.over, item.count)) {
                        helper.getViewById(R.id.id_lucky_rg_over_time).setVisibility(View.GONE);
                        helper.setText(R.id.id_lucky_time_txt, "已领取" + item.over + "/" + item.count + "个");
                    }else {
                        // Either spelling of the expired status shows the label with "已过期" centred
                        // vertically; any other status hides it.
                        if(TextUtils.equals(item.status, "已过期") || TextUtils.equals(item.status, "过期")){
                            helper.getViewById(R.id.id_lucky_rg_over_time).setVisibility(View.VISIBLE);
                            ((TextView)helper.getViewById(R.id.id_lucky_rg_over_time)).setGravity(Gravity.CENTER_VERTICAL);
                            helper.setText(R.id.id_lucky_rg_over_time, "已过期");
                            helper.setText(R.id.id_lucky_time_txt, "已领取" + item.over + "/" + item.count + "个");
                        }else {
                            helper.getViewById(R.id.id_lucky_rg_over_time).setVisibility(View.GONE);
                            helper.setText(R.id.id_lucky_time_txt, "已领取" + item.over + "/" + item.count + "个");
                        }
                    }
                    // Sent rows swap the roles of the text views: the name slot shows the bag type
                    // and the remark slot shows the send date.
                    helper.setText(R.id.id_lucky_user_remark_txt, StringUtils.stampToDate(item.time, "MM-dd"));
                    helper.setText(R.id.id_lucky_user_money_txt, Currency.returnDollar("156", item.fee, 0));
                }
            };
            myListView.setAdapter(mSendAdapter);
        }
        ((LuckMoneyPresenter)presenter).receiveOrSendBagList(type, Session.getUserId(), true);
    }

    @Override
    public <T> void updateViewWithDirection(T t, boolean direction, int flag) {
        if(t != null){
            LuckyMoneyRecord money = (LuckyMoneyRecord) t;
            if(money != null) {
                String count = money.getCount();
                if(StringUtils.isEmpty(count))
                    count = "0";
                // The count falls back to "0" when empty. For a count of "12" the text is "共12个"
                // and the colour span runs from index 1 to 3, covering only the digits.
                Spannable span = new SpannableString("共" + count + "个");
                span.setSpan(new ForegroundColorSpan(App.getContext().getResources().getColor(R.color.color_ff6060)), 1, count.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTxtBagNum.setText(span);
                // The load-more state is stopped before the data is applied, whether or not the
                // page holds any rows.
                myListView.stopLoadMore();
                //收
                if(flag == 1) {
                    // The header amount uses the same formatting as the rows and then strips the
                    // "元" character.
                    mTxtBagMoney.setText(Currency.returnDollar("156", money.getFee(), 0).replace("元", ""));
                    List<LuckyMoneyRecord.BagReceiveModel> receives = money.getRlist();
                    if(receives != null && !receives.isEmpty()) {
                        // New rows are appended and the adapter is told to redraw; a null or empty
                        // page is taken as the end of the list.
                        mReceiveMoneys.addAll(receives);
                        mReceiveAdapter.notifyDataSetChanged();
                    }else{
                        hideFoot();
                    }
                }else {
                    mTxtBagMoney.setText(Currency.returnDollar("156", money.getFee(), 0).replace("元", ""));
                    List<LuckyMoneyRecord.BagSendModel> sends = money.getRdlist();
                    if(sends != null && !sends.isEmpty()) {
                        mSendMoneys.addAll(sends);
                        mSendAdapter.notifyDataSetChanged();
                    }else{
                        hideFoot();
                    }
                }
            }
        }
    }

    /**
     * Removes the list's footer if one is attached; the null checks make a later call do nothing
     * once the footer is gone.
     */
    private void hideFoot(){
        if(myListView != null && myListView.getFooterView() != null) {
            myListView.removeFooterView(myListView.getFooterView());
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        ((LuckMoneyPresenter)presenter).receiveOrSendBagList(type, Session.getUserId(), false);
    }
}
