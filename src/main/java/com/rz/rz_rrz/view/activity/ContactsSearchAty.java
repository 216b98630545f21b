/*
 * Keeps the full relation list from FriendPresenter in mAll and shows only the matches for the
 * search text in mResult, which backs the adapter. The list can arrive before or after typing.
 * Both updateView and every text change run filter, so the results reflect the latest list and
 * text.
 */
package com.rz.rz_rrz.view.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.adapter.MyFollowAdp;
import com.rz.rz_rrz.cache.db.model.BaseInfo;
import com.rz.rz_rrz.presenter.impl.FriendPresenter;
import com.rz.rz_rrz.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the locally cached relation list of one type (the "type" extra, 1 = follows) by
 * nickname or name note as the user types (FriendPresenter.queryFriendFromType).
 */
public class ContactsSearchAty extends BaseActivity implements TextWatcher, AdapterView.OnItemClickListener {

    private EditText mEtSearch;
    /**
     * Unfiltered data; it is never shown directly.
     */
    private final List<BaseInfo> mAll = new ArrayList<>();
    private final List<BaseInfo> mResult = new ArrayList<>();
    private MyFollowAdp mAdapter;

    @Override
    public View loadView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.layout_contacts_search, null);
    }

    @Override
    public void initPresenter() {
        presenter = new FriendPresenter();
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.my_follow));
        mEtSearch = (EditText) findViewById(R.id.id_search_edit);
        mEtSearch.addTextChangedListener(this);
        findViewById(R.id.id_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text triggers afterTextChanged, which clears the results.
                mEtSearch.setText("");
            }
        });
        ListView listView = (ListView) findViewById(R.id.id_search_result_list);
        mAdapter = new MyFollowAdp(aty, mResult, (FriendPresenter) presenter);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
    }

    /**
     * A missing "type" extra searches type 1.
     */
    @Override
    public void initData() {
        ((FriendPresenter) presenter).queryFriendFromType(getIntent().getIntExtra("type", 1));
    }

    @Override
    public <T> void updateView(T data) {
        super.updateView(data);
        mAll.clear();
        mAll.addAll((List<BaseInfo>) data);
        // Re-applies any text typed while the query was still running.
        filter(mEtSearch.getText().toString());
    }

    private void filter(String key) {
        mResult.clear();
        // A blank or space-only key shows no rows rather than the whole list.
        key = key.trim();
        if (key.length() > 0) {
            for (BaseInfo info : mAll) {
                if (contains(info.getCustNname(), key) || contains(info.getNameNotes(), key)) {
                    mResult.add(info);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private static boolean contains(String text, String key) {
        // Case-insensitive substring match, and null fields never match: the key "an" matches the
        // nickname "Anna" but not a null note.
        return text != null && text.toLowerCase().contains(key.toLowerCase());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Filters on every edit with a linear scan of mAll; each call rebuilds mResult from scratch.
     */
    @Override
    public void afterTextChanged(Editable s) {
        filter(s.toString());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Unlike ContactsAty, a row without a custId still opens FriendInfoAty.
        BaseInfo info = mAdapter.getItem(position);
        if (info != null) {
            FriendInfoAty.newFrindInfo(aty, info.getCustId());
        }
    }
}
