/*
 * Shows a list of followed users with a search entry, a letter side bar for jumping through the
 * list, and row clicks that open a user's profile. initData asks FriendPresenter for the cached
 * users of type 1. The result arrives in updateView, which refills mFollowAllFriends in place and
 * notifies the adapter. While registered with EventBus (from initData until onDestroy), a follow
 * or remark event reruns the same load on the main thread.
 */
package com.rz.rz_rrz.view.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.adapter.MyFollowAdp;
import com.rz.rz_rrz.cache.db.model.BaseInfo;
import com.rz.rz_rrz.event.BaseEvent;
import com.rz.rz_rrz.presenter.impl.FriendPresenter;
import com.rz.rz_rrz.view.base.BaseCommonAty;
import com.rz.rz_rrz.widget.SideBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我关注的 列表
 */
public class MyFollowAty extends BaseCommonAty implements View.OnClickListener, AdapterView.OnItemClickListener{
    @BindView(R.id.id_search_key)
    TextView mSearchTxt;
    @BindView(R.id.id_content_listv)
    ListView mListview;
    @BindView(R.id.id_sidrbar)
    SideBar mSidebar;
    @BindView(R.id.id_letter_dialog)
    TextView mTxtDialog;

    MyFollowAdp mLetterContactsAdp;//列表adp

    /**
     * The adapter holds this same list instance. It must be cleared and refilled, never
     * reassigned, or the adapter would keep showing stale rows.
     */
    private List<BaseInfo> mFollowAllFriends = new ArrayList<BaseInfo>();// 关注的全部数据

    @Override
    public View loadView(LayoutInflater inflater, View childView) {
        return super.loadView(inflater, inflater.inflate(R.layout.layout_my_follow,null));
    }

    @Override
    public void initPresenter() {
        presenter = new FriendPresenter();
    }

    @Override
    public void initView() {

        setTitleText(getString(R.string.my_follow),null);

        mSearchTxt.setText("搜索该分类下的用户");
        findViewById(R.id.id_search_key_rela).setOnClickListener(this);

        // The adapter is built around the still-empty list, so rows only appear after the first
        // updateView.
        mLetterContactsAdp = new MyFollowAdp(aty,mFollowAllFriends,null);

        mListview.setAdapter(mLetterContactsAdp);
        mListview.setOnItemClickListener(this);

        mSidebar.setTextView(mTxtDialog);
        mSidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The first character of the touched letter is used to look up the first row of
                // that section. A result of -1 means no row matches, so the list keeps its current
                // position.
                int position = mLetterContactsAdp.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mListview.setSelection(position);
                }
            }
        });
    }

    @Override
    public void initData() {
        Log.e(TAG, "reloadWhenDataChanged: myfollow" );
        ((FriendPresenter)presenter).getCacheFriendsFromType(1);
        // Events posted before this registration are not received. The matching unregister happens
        // in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 收到 key 为 "1" 或 "15" 的事件时，重新加载关注列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdate(BaseEvent event) {
        if (FriendPresenter.FOLLOW_EVENT.equals(event.key) || FriendPresenter.FRIEND_REMARK_EVENT.equals(event.key)) {
            Log.e("tag", "我关注的列表刷新并缓存");

            ((FriendPresenter)presenter).getCacheFriendsFromType(1);
        }
    }

    @Override
    public <T> void updateView(T data) {
        super.updateView(data);

        mFollowAllFriends.clear();
        // This unchecked cast assumes the presenter delivers a List of BaseInfo. A non-List value
        // fails here with a ClassCastException.
        mFollowAllFriends.addAll( (List<BaseInfo>)data);

        mLetterContactsAdp.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_search_key_rela:

                Bundle bundle = new Bundle();
                // The search screen is given the same type 1 so its search covers only this
                // category.
                bundle.putInt("type",1);
                showActivity(aty, ContactsSearchAty.class,bundle);

                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BaseInfo baseInfo = mLetterContactsAdp.getItem(position);
        // The click is ignored when the adapter yields no item at that position.
        if (null != baseInfo) {
            FriendInfoAty.newFrindInfo(aty, baseInfo.getCustId());
        }
    }
}
