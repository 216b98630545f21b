/*
 * A search screen that filters a locally held contact list by the typed key through
 * SearchPingyinEngine.searchGroup and lets the user tick or untick results. It hands the whole
 * selection back as JSON. The launching screen passes its selection under "data": initData seeds
 * the adapter with it, item taps flip entries in that object, and the title-bar confirm button
 * returns it with result code 100. The "type" extra picks the source. Type 0 asks FriendPresenter
 * for phone contacts, which arrive through updateView; other types read a database table through
 * initQueryBuilder. The adapter shows only searchFriends, which is rebuilt from localFriends on
 * each text change.
 */
package com.rz.rz_rrz.view.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.adapter.InviteForwardAdp;
import com.rz.rz_rrz.cache.db.dao.BlackInfoDao;
import com.rz.rz_rrz.cache.db.dao.FollowInfoDao;
import com.rz.rz_rrz.cache.db.dao.FriendInfoDao;
import com.rz.rz_rrz.cache.db.model.BaseInfo;
import com.rz.rz_rrz.cache.db.service.BaseService;
import com.rz.rz_rrz.cache.db.util.DbUtil;
import com.rz.rz_rrz.presenter.impl.FriendPresenter;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.view.base.BaseActivity;
import com.rz.rz_rrz.widget.pinyin.CharacterParser;
import com.rz.rz_rrz.widget.pinyin.SearchPingyinEngine;

import de.greenrobot.dao.query.LazyList;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteForwardSearchAty extends BaseActivity implements View.OnClickListener, TextWatcher, AdapterView.OnItemClickListener
{
    @BindView(R.id.id_search_edit)
    EditText mSearchEdit;
    @BindView(R.id.id_search_result_list)
    ListView mSearchList;
    @BindView(R.id.id_clear)
    ImageView clearImg;
    /**
     * Used only to test whether the key contains letters before it is lowercased.
     */
    CharacterParser finder = CharacterParser.getInstance();
    InviteForwardAdp                  mAdapter;
    /**
     * What the adapter displays; empty until a non-empty key is typed.
     */
    private List<BaseInfo> searchFriends = new ArrayList<>();
    /**
     * The full pool every search runs over, filled from the database or by updateView.
     */
    private List<BaseInfo>      localFriends  = new ArrayList<>();
    private BaseService baseService;
    private QueryBuilder      qb;


    @Nullable
    @Override
    public View loadView(LayoutInflater inflater)
    {
        return inflater.inflate(R.layout.layout_contacts_search, null);
    }

    @Override
    public <T> void updateView(T t)
    {
        super.updateView(t);
        localFriends.clear();
        localFriends.addAll((List<BaseInfo>) t);
    }

    @Override
    public void initPresenter()
    {
        super.initPresenter();
        presenter = new FriendPresenter();
    }

    @Override
    public void initView()
    {
        // A missing "type" defaults to 3; values 2 and any other unlisted value keep the "关键字搜索"
        // title.
        int type = getIntent().getExtras().getInt("type", 3);
        String title = "关键字搜索";
        switch (type)
        {
            case 0:
                title = "本地通讯录";
                break;
            case 1:
                title = "我关注的";
                break;
            case 3:
                title = "搜索联系人";
                break;
        }
        setTitleText(title, null);//初始化标题栏
        setTitleRight("确定", new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                JSONObject data = mAdapter.getSelectionObj();

                Intent intent = new Intent();
                // The caller acts only on code 100, which is sent whenever the adapter has a
                // selection object.
                intent.putExtra("code", null != data ? 100 : 101);
                assert data != null;
                intent.putExtra("data", data.toString());
                // Result code 100 is the value InviteForwardAty checks before reading "code" and
                // "data".
                setResult(100, intent);
                finish();
            }
        });
        mSearchEdit.addTextChangedListener(this);
    }

    private void initQueryBuilder()
    {
        // Only types 1, 3 and 4 assign baseService and qb, each filtering its table on a Relation
        // column equal to the type.
        int relation = getIntent().getExtras().getInt("type", 3);
        switch (relation)
        {
            case 1://我关注的
                baseService = DbUtil.getFollowService();
                qb = baseService.queryBuilder();
                // The built query is discarded; the where clause stays on qb, which initData
                // lists.
                qb.where(FollowInfoDao.Properties.Relation.eq(relation)).build();
                break;
            case 3://联系人
                baseService = DbUtil.getFriendService();
                qb = baseService.queryBuilder();
                qb.where(FriendInfoDao.Properties.Relation.eq(relation)).build();
                break;
            case 4://黑名单
                baseService = DbUtil.getBlackService();
                qb = baseService.queryBuilder();
                qb.where(BlackInfoDao.Properties.Relation.eq(relation)).build();
                break;
        }
    }

    @Override
    public void initData()
    {
        localFriends.clear();
        searchFriends.clear();
        int relation = getIntent().getExtras().getInt("type", 3);
        if (relation != 0)
        {
            initQueryBuilder();
            // addAll reads every entry of the lazy list, so it can be closed right after the copy
            // to release its cursor.
            LazyList<BaseInfo> friends = (LazyList<BaseInfo>) qb.listLazy();
            localFriends.addAll(friends);
            friends.close();
        }
        else
        {//通讯录
            ((FriendPresenter)presenter).queryAndFilterContacts();
        }
        // The initial search text is passed along, although searchFriends is empty at this point.
        mAdapter = new InviteForwardAdp(aty, searchFriends, mSearchEdit.getText().toString());
        try
        {
            // Seeds the adapter with the caller's selection so earlier ticks show; a JSONException
            // is only logged.
            mAdapter.setSelectionObj(new JSONObject(getIntent().getExtras().getString("data")));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        mSearchList.setAdapter(mAdapter);
        mSearchList.setOnItemClickListener(this);
    }

    /**
     * An empty key leaves the results empty. A key containing letters is lowercased before
     * matching ("Li" becomes "li"), but setSearchStr receives the text as typed.
     */
    private void matchSearchResult(String filterStr)
    {
        searchFriends.clear();
        if (!StringUtils.isEmpty(filterStr)) {
            String key = filterStr;
            if (finder.hasLetter(key))
                key = key.toLowerCase();
            searchFriends.addAll(SearchPingyinEngine.searchGroup(key, localFriends));
            mAdapter.setSearchStr(filterStr);
        }
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.id_clear)
    @Override
    public void onClick(View v) {
        // Setting empty text also triggers onTextChanged, which clears the results and hides this
        // icon; the explicit clear repeats that here.
        if (v.getId() == R.id.id_clear) {
            mSearchEdit.setText("");
            searchFriends.clear();
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // s + "" turns the CharSequence into a String, and every keystroke reruns the search over
        // all of localFriends.
        matchSearchResult(s + "");
        if (StringUtils.isEmpty(s))
            clearImg.setVisibility(View.INVISIBLE);
        else
            clearImg.setVisibility(View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s)
    {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        JSONObject obj = mAdapter.getSelectionObj();
        String custId = mAdapter.getItem(position).getCustId();
        try
        {
            // A missing or false entry becomes true and a true entry becomes false. No limit is
            // applied here; InviteForwardAty recounts the ticks after merging.
            if (obj.has(custId) && obj.getBoolean(custId))
                obj.put(custId, false);
            else
                obj.put(custId, true);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        mAdapter.notifyDataSetChanged();
    }
}
