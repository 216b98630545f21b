/*
 * Runs FriendPresenter.queryAndFilterContacts once and shows the list it returns through
 * updateView, replacing the previous one. Rows are drawn by MyFollowAdp, which shares this
 * presenter. Taps open FriendInfoAty for rows that carry a custId.
 */
package com.rz.rz_rrz.view.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.adapter.MyFollowAdp;
import com.rz.rz_rrz.cache.db.model.BaseInfo;
import com.rz.rz_rrz.presenter.impl.FriendPresenter;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.view.base.BaseCommonAty;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机通讯录: the phone's contacts matched against the cached follows and friends
 * (FriendPresenter.queryAndFilterContacts); a contact who is a user opens that user's page.
 */
public class ContactsAty extends BaseCommonAty implements AdapterView.OnItemClickListener {

    private final List<BaseInfo> mContacts = new ArrayList<>();
    private MyFollowAdp mAdapter;

    @Override
    public View loadView(LayoutInflater inflater, View childView) {
        return super.loadView(inflater, inflater.inflate(R.layout.comm_listv_refresh_layout, null, false));
    }

    @Override
    public void initPresenter() {
        presenter = new FriendPresenter();
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.screens_contacts_title));
        // Pull to refresh is turned off; the list is loaded only once, in initData.
        findViewById(R.id.id_comm_refresh_ll).setEnabled(false);
        ListView listView = (ListView) findViewById(R.id.id_comm_listview);
        // The adapter holds mContacts itself, so updateView edits that list in place instead of
        // assigning a new one.
        mAdapter = new MyFollowAdp(aty, mContacts, (FriendPresenter) presenter);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        ((FriendPresenter) presenter).queryAndFilterContacts();
    }

    @Override
    public <T> void updateView(T data) {
        super.updateView(data);
        mContacts.clear();
        // Cast without a check: the presenter's data must be a List<BaseInfo>.
        mContacts.addAll((List<BaseInfo>) data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean hasDataInPage() {
        // True once the query has returned at least one contact.
        return !mContacts.isEmpty();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BaseInfo info = mAdapter.getItem(position);
        // Taps on rows with no custId do nothing.
        if (info != null && !StringUtils.isEmpty(info.getCustId())) {
            FriendInfoAty.newFrindInfo(aty, info.getCustId());
        }
    }
}
