/*
 * Shows the users whom the current user has invited. initData asks MyExpandPresenter for promotion
 * data by the session user id, and the result comes back through updateView. updateView copies the
 * invited-user details into the list behind the adapter and switches between a list layout and an
 * empty layout. The invite button opens a share screen whose link carries the user id, but only
 * when the user is logged in.
 */
package com.rz.rz_rrz.view.activity;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.model.CustDetail;
import com.rz.rz_rrz.model.PromotionModel;
import com.rz.rz_rrz.model.ShareModel;
import com.rz.rz_rrz.presenter.impl.MyExpandPresenter;
import com.rz.rz_rrz.view.base.BaseActivity;
import com.rz.rz_rrz.widget.CommonAdapter;
import com.rz.rz_rrz.widget.ViewHolder;
import com.yryz.yunxinim.uikit.common.util.sys.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class MyPromotionListAty extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.id_promotion_havedata_ll)
    LinearLayout mHaveDataLL;
    @BindView(R.id.id_promotion_nodata_ll)
    LinearLayout mNoDataLL;
    @BindView(R.id.id_content_listv)
    ListView mLv;
    @BindView(R.id.id_promotion_toinvite_tv)
    TextView mToInvite;
    @BindView(R.id.id_promotion_num)
    TextView mNum;
    @BindView(R.id.tv_my_promotion_list_bottom)
    TextView tvBottom;
    @BindView(R.id.fl_my_promotion_list)
    FrameLayout flList;
    private MyExpandPresenter mExpandPresenter;
    private PromotionModel mPromotionModel;
    /**
     * Total from the last response, written into the mNum label when rows are bound.
     */
    private int mTotalInviterNum;
    /**
     * Backing list shared with mAdapter; it is changed in place so the adapter keeps the same list
     * object.
     */
    private List<CustDetail> mCustDetailsls = new ArrayList<CustDetail>();
    CommonAdapter mAdapter;

    @Nullable
    @Override
    public View loadView(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.activity_my_promotion_list_aty, null, false);
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.mine_my_invite), null);
        // Each row shows the invitee's nickname and the registration time formatted by TimeUtil.
        mAdapter = new CommonAdapter<CustDetail>(MyPromotionListAty.this, mCustDetailsls, R.layout.adp_promotion_me) {

            @Override
            public void convert(ViewHolder helper, CustDetail item) {
                helper.setText(R.id.id_mypromotion_item_name, item.nickName);
                helper.setText(R.id.id_mypromotion_item_rectime, "" + TimeUtil.getTimeFormate(item.regTime));
                mNum.setText(mTotalInviterNum + "位已接受您邀请注册的好友");

            }
        };
        mLv.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        mExpandPresenter.getMyPromotion(Session.getUserId(), false);
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        // initData calls this presenter, so it must exist before initData runs.
        mExpandPresenter = new MyExpandPresenter(this);
    }

    @Override
    public <T> void updateView(T data) {
        super.updateView(data);
        // A null response leaves the screen unchanged.
        mPromotionModel = (PromotionModel) data;
        if (mPromotionModel != null) {
            mTotalInviterNum = mPromotionModel.totalInviterNum;
            // Rows are replaced only when the response has at least one detail. With an empty list
            // the earlier rows stay, and they then decide which layout below is shown.
            if (mPromotionModel.custDetails.size() > 0) {
                mCustDetailsls.clear();
                mCustDetailsls.addAll(mPromotionModel.custDetails);
                mAdapter.notifyDataSetChanged();
            }
            if (mCustDetailsls != null && mCustDetailsls.size() > 0) {
                mHaveDataLL.setVisibility(View.VISIBLE);
                mNoDataLL.setVisibility(View.GONE);
                tvBottom.setVisibility(View.GONE);
                // Height 0 with weight 1 makes the frame take the space left in its LinearLayout
                // parent while rows exist. The empty case uses wrap_content instead.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                layoutParams.weight = 1;
                flList.setLayoutParams(layoutParams);
            } else {
                mHaveDataLL.setVisibility(View.GONE);
                mNoDataLL.setVisibility(View.VISIBLE);
                tvBottom.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                flList.setLayoutParams(layoutParams);
            }
        }
    }

    @OnClick({R.id.id_promotion_toinvite_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_promotion_toinvite_tv:
                // When isLogin returns false this branch starts nothing.
                if (isLogin()) {
                    // The share link appends the session user id as the inviter parameter, and the
                    // result returns under request code 123.
                    ShareNewsAty.startShareNews(aty, new ShareModel("和我一起加入“星河乐园”，一边看，一边玩，一边赚！",
                        		"和我一起加入“星河乐园”，一边看，一边玩，一边赚！", "https://invite.example/inviteRegister.html?inviter=" + Session.getUserId()), 123);
                }
                break;
            default:
                break;
        }
    }
}
