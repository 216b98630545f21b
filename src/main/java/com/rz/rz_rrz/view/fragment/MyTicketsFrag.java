/*
 * Shows one category of the user's coupons in a list that reloads from the top and loads more from
 * the bottom. The category arrives in the fragment arguments and is copied into the
 * TicketPresenter's status; it also picks each row's background and the empty-page message. Data
 * reaches the page through updateViewWithLoadMore, which fills mUpdateTickets, the same list the
 * adapter draws from. onLoadingStatus turns an empty first load into the no-data view. initData
 * shows cached coupons at once and then asks the presenter for fresh ones.
 */
package com.rz.rz_rrz.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.constant.Constants;
import com.rz.rz_rrz.model.Ticket;
import com.rz.rz_rrz.presenter.impl.TicketPresenter;
import com.rz.rz_rrz.utils.Currency;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.utils.ToastUtil;
import com.rz.rz_rrz.view.activity.MainAty;
import com.rz.rz_rrz.view.base.BaseCommonFragment;
import com.rz.rz_rrz.widget.CommonAdapter;
import com.rz.rz_rrz.widget.ViewHolder;
import com.rz.rz_rrz.widget.observable.ObservableListView;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayout;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券 分类列表
 */
public class MyTicketsFrag extends BaseCommonFragment implements SwipyRefreshLayout.OnRefreshListener, BaseCommonFragment.IRefreshPageListener {

    @BindView(R.id.id_comm_no_data_ll)
    View mNullView;
    @BindView(R.id.id_comm_btn)
    View mBtnLogin;
    @BindView(R.id.id_comm_img)
    ImageView mImgPic;
    @BindView(R.id.id_comm_remind_txt)
    TextView mTxtRemind;
    @BindView(R.id.id_comm_refresh_root_ll)
    View mRootView;
    @BindView(R.id.id_comm_refresh_ll)
    SwipyRefreshLayout mRefreshLayout;
    @BindView(R.id.id_comm_listview)
    ObservableListView mListView;
    /**
     * view adapter
     */
    private CommonAdapter<Ticket> mAdapter;
    /**
     * presenter
     */
    TicketPresenter ticketPresenter;
    /**
     * 0 未使用 1  已使用  2 过期
     */
    private int categroy;

    /**
     * @param type Categroy
     * @return 为我的优惠券tab列表找回来fragment
     */
    public static MyTicketsFrag newInstace(int type){
        // The key "categroy" must match the one read in onCreate.
        MyTicketsFrag frg = new MyTicketsFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("categroy",type);
        frg.setArguments(bundle);
        return frg;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments categroy stays 0, so the fragment acts as the unused-coupons list.
        if(getArguments() != null){
            categroy = getArguments().getInt("categroy");
        }
    }

    @Override
    public View loadView(LayoutInflater inflater, View childView) {
        return super.loadView(inflater, inflater.inflate(R.layout.comm_refresh_layout,null,false));
    }

    private List<Ticket> mUpdateTickets = new ArrayList<>();

    @Override
    public boolean hasDataInPage() {
        // Checks the adapter's backing list, so cached rows already count as data.
        return !mUpdateTickets.isEmpty();
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        ticketPresenter = new TicketPresenter();
        // The presenter's status comes from categroy, so the arguments must already have been read
        // in onCreate when this runs.
        ticketPresenter.status = this.categroy;
        presenter = ticketPresenter;
    }

    @Override
    public void initView() {
        //设置背景
        mRootView.setBackgroundResource(R.color.color_F8F8F8);
        //下拉刷新设置
        mRefreshLayout.setColorSchemeColors(Constants.COLOR_SCHEMES);
        // With BOTH, a pull from the top reaches onRefresh as TOP and reloads the first page; any
        // other direction asks the presenter for more.
        mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        mRefreshLayout.setOnRefreshListener(this);
        // px30 padding on every side with clipToPadding off lets rows scroll into the padded area
        // instead of being cut off at its edge.
        mListView.setPadding((int)getResources().getDimension(R.dimen.px30)
                ,(int)getResources().getDimension(R.dimen.px30)
                ,(int)getResources().getDimension(R.dimen.px30)
                ,(int)getResources().getDimension(R.dimen.px30));
        mListView.setClipToPadding(false);
        //设置数据刷新接口
        setOnRefreshDataListener(this);
        //设置adapter数据
        setCircleAdapter();
    }

    @Override
    public void initData() {
        // Loading only runs when the list is empty, so a page that already shows coupons is not
        // reloaded here.
        if(!hasDataInPage()){
            List<Ticket> lists = ticketPresenter.getCacheData();
            if(lists != null && lists.size() > 0){
                // Cached coupons replace the list (loadMore false) before fresh data is requested,
                // so the page is not blank while waiting.
                updateViewWithLoadMore(lists , false);
            }
            ((TicketPresenter) presenter).loadData(false);
        }
    }

    /**
     * Callback of IRefreshPageListener, registered in initView; it reloads from the first page.
     */
    @Override
    public void refreshPage() {
        ((TicketPresenter) presenter).loadData(false);
    }

    private void setCircleAdapter(){
        // The adapter is given mUpdateTickets itself, so updateViewWithLoadMore only has to change
        // that list and notify.
        mAdapter = new CommonAdapter<Ticket>(frg,mUpdateTickets ,R.layout.item_my_ticket) {
            @Override
            @SuppressWarnings("deprecation")
            public void convert(ViewHolder helper, Ticket item) {
                if(item == null){
                    return;
                }
                ViewGroup layoutBg =  helper.getViewById(R.id.layout_bg_ticket);

                TextView mTxtMoney = helper.getViewById(R.id.id_tv_ticket_money);
                TextView mTxtUnit = helper.getViewById(R.id.id_tv_ticket_yuan);
                TextView mTxtStatus = helper.getViewById(R.id.id_ticket_name);
                TextView mTxtEndTime = helper.getViewById(R.id.id_tv_after_time);
                Button mUserBtn = helper.getViewById(R.id.id_ticket_btn);
                // Hidden first so that only rows with status 0 or 1 show the button.
                mUserBtn.setVisibility(View.GONE);
                // The period starts at the use time when one is set, else at the receive time, and
                // ends at the expire time.
                mTxtEndTime.setText("使用时间：" + StringUtils.getDetailStrYear(TextUtils.isEmpty(item.getUseTime()) ?
                        item.getReceiveTime() : item.getUseTime())
                        + " - " + StringUtils.getDetailStrYear(item.getExpireTime()));

                // The background follows the fragment's category, not the coupon's own status: 0
                // and 1 have their own drawables, and any other value gets the expired one.
                if(categroy == 0){
                    layoutBg.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_ticket));
                }else if(categroy == 1){
                    layoutBg.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_ticket_used));
                }else {
                    layoutBg.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_ticket_expire));
                }

                mTxtMoney.setTextColor(getResources().getColor(R.color.color_main));

                // The currency text has 元 removed so only the amount is shown in this view.
                mTxtMoney.setText(Currency.returnDollar(item.getCost()).replace("元", ""));
                


                //刷新状态 并进行优惠券分类
                int mTicket = item.getStatus();
                int voucherType = item.getVoucherType();

                // Voucher type 1 is labelled 广告券; 0 and any other value are labelled 转发券.
                if(voucherType == 0){
                    mTxtStatus.setText("转发券");
                }else if(voucherType == 1){
                    mTxtStatus.setText("广告券");
                }else{
                    mTxtStatus.setText("转发券");
                }
                if(voucherType == 1){
                    mTxtMoney.setTextColor(getResources().getColor(R.color.color_main));
                }

                // Status 0 gets an enabled button, and status 1 gets a disabled grey one reading
                // 已使用; both open MainAty with type 157. Status 2 greys out the amount and unit
                // instead.
                if (mTicket == 0 || mTicket == 1) {
                    mUserBtn.setVisibility(View.VISIBLE);
                    mUserBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(frg, MainAty.class);
                            intent.putExtra("type",157);
                            frg.startActivity(intent);

                        }
                    });
                    if (mTicket == 0) {
                        mUserBtn.setEnabled(true);
                    } else {
                        mUserBtn.setEnabled(false);
                        mUserBtn.setBackgroundDrawable(getResources().getDrawable(
                                R.drawable.shape_bg_d7d7d7_corner));
                        mUserBtn.setText("已使用");
                    }
                } else if (mTicket == 2) {
                    mTxtMoney.setTextColor(getResources().getColor(R.color.color_999999));
                    mTxtUnit.setTextColor(getResources().getColor(R.color.color_999999));
                }
            }
        };
        mListView.setAdapter(mAdapter);
    }

    @Override
    public <T> void updateViewWithLoadMore(T t, boolean loadMore) {
        // The spinner stops even when nothing new arrived.
        mRefreshLayout.setRefreshing(false);
        List<Ticket> mTickets = (List<Ticket>) t;
        // A null or empty result leaves the list as it is: with 10 coupons shown, an empty refresh
        // still shows 10.
        if(mTickets == null || mTickets.isEmpty()){
            return;
        }
        // A refresh replaces the list and a load-more appends: 10 shown plus a page of 5 gives 15,
        // while a refresh returning 8 gives 8.
        if(!loadMore){
            mUpdateTickets.clear();
        }

        mUpdateTickets.addAll(mTickets);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 加载状态处理，无数据时显示空页面
     */
    @Override
    public void onLoadingStatus(int loadingStatus, boolean loadMore) {
        // Only status 304 is handled here; every other status goes to the base class.
        if (loadingStatus == 304) {
            mRefreshLayout.setRefreshing(false);
            // On load-more it only shows a toast, keeping the rows already listed.
            if(loadMore){
                ToastUtil.showToastById(R.string.no_more_data);
            }else{
                // On a first load, the no-data view is shown with the login button hidden and the
                // list layout removed; a category outside 0–2 keeps the current remind text.
                dataSuccess();
                mNullView.setVisibility(View.VISIBLE);
                mBtnLogin.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.GONE);
                if(categroy == 0){
                    mTxtRemind.setText("目前没有可使用的优惠券哦");
                }else if(categroy == 1){
                    mTxtRemind.setText("目前没有已使用的优惠券哦");
                }else if(categroy == 2){
                    mTxtRemind.setText("目前没有已过期的优惠券哦");
                }
                mImgPic.setImageResource(R.drawable.v3_bg_mytickets_null);
            }

        } else {
            super.onLoadingStatus(loadingStatus, loadMore);
        }
    }

    /**
     * 刷新事件
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        ((TicketPresenter) presenter).loadData(direction != SwipyRefreshLayoutDirection.TOP);
    }
}
