/*
 * Offers extra actions on a user's profile: reporting it and removing a friend. newFrindMore
 * passes the profile as a serialized BaseInfo, which initView reads to decide which rows show.
 * FriendPresenter carries out the removal. The screen closes itself when EventBus delivers a
 * cancel-friend or report event, which it receives only between initData and onDestroy.
 */
package com.rz.rz_rrz.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.cache.db.model.BaseInfo;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.event.BaseEvent;
import com.rz.rz_rrz.presenter.impl.FriendPresenter;
import com.rz.rz_rrz.view.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendMoreAty extends BaseActivity {
    @BindView(R.id.id_report_rela)
    RelativeLayout mReportLayout;

    @BindView(R.id.id_black_rela)
    RelativeLayout mBlakLayout;
    @BindView(R.id.id_follow_rela)
    RelativeLayout mFollowLayout;

    BaseInfo cacheInfo;

    /**
     * The BaseInfo travels in a Bundle under key_model, the same key initView reads it back from.
     */
    public static void newFrindMore(Context cxt, BaseInfo info) {
        Intent itt = new Intent(cxt, FriendMoreAty.class);
        Bundle b = new Bundle();

        b.putSerializable("key_model", info);
        itt.putExtras(b);
        cxt.startActivity(itt);
    }

    @Override
    public View loadView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.aty_friend_more, null);
    }

    /**
     * Events arrive on the main thread, so finish() runs on the UI thread; event keys other than
     * the two listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdate(BaseEvent event) {
        switch (event.key) {
            case FriendPresenter.CANCEL_FRIEND_EVENT:
            case FriendPresenter.REPORT_EVENT:
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        setTitleText("更多设置");
        cacheInfo = (BaseInfo) getIntent().getExtras().getSerializable("key_model");
        // The report row shows only when the profile's customer id differs from the signed-in
        // user's id.
        if (!Session.getUserId().equals(cacheInfo.getCustId())) {//不是自己主页显示
            mReportLayout.setVisibility(View.VISIBLE);
        } else {
            mReportLayout.setVisibility(View.GONE);
        }
        // Only relation 1 shows the follow row and makes a tap call deteleFriend with the
        // profile's id. Other values set INVISIBLE, which keeps the row's space in the layout.
        switch (cacheInfo.getRelation()) {
            case 1:
                mFollowLayout.setVisibility(View.VISIBLE);
                mFollowLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((FriendPresenter) presenter).deteleFriend(cacheInfo.getCustId());
                    }
                });
                break;
            default:
                mFollowLayout.setVisibility(View.INVISIBLE);
                break;
        }

    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        // Set after super so the FriendPresenter cast in the follow-row listener holds.
        presenter = new FriendPresenter();
    }

    @Override
    public void initData() {
        // This registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.id_report_rela)
    @Override
    public void onClick() {
        // The report page opens only when isLogin returns true.
        if(isLogin()) {
            CommH5WithTitleAty.startCommonH5(this,"http://cn.mikecrm.com/i57MuzC");

        }
    }

}
