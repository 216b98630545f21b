/*
 * Lets the user tick up to nine friends from a cached friend list, optionally adding picks from a
 * search screen, and sends the chosen ids in one invite request for the item named by the launch
 * extras. FriendPresenter's getCacheFriends starts the load, and updateView replaces the contents
 * of mSaveAllFriends, which the adapter displays. Ticks live in the adapter's selection
 * JSONObject, which maps a customer id to a boolean. Item taps, the search result and the submit
 * step all read or write that one object. After each change isInvite posts "invite" or "uninvite"
 * over EventBus, and eventUpdate turns these into an enabled or disabled submit button; a
 * successful request posts "inviteSuccess", which closes the screen.
 */
package com.rz.rz_rrz.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.adapter.InviteForwardAdp;
import com.rz.rz_rrz.cache.db.model.BaseInfo;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.event.BaseEvent;
import com.rz.rz_rrz.http.Http;
import com.rz.rz_rrz.model.ResponseData;
import com.rz.rz_rrz.presenter.impl.FriendPresenter;
import com.rz.rz_rrz.utils.ToastUtil;
import com.rz.rz_rrz.view.base.BaseCommonAty;
import com.rz.rz_rrz.widget.SideBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class InviteForwardAty extends BaseCommonAty implements View.OnClickListener, AdapterView.OnItemClickListener
{
    @BindView(R.id.id_content_listv)
    ListView         mListview;//好友列表

    @BindView(R.id.id_sidrbar)
    SideBar          mSidebar;//字母索引

    @BindView(R.id.id_letter_dialog)
    TextView         mTxtDialog;//选中字母提示框

    @BindView(R.id.id_btn_submit)
    TextView         mBtnSubmit;//提交按钮

    /**
     * Built over mSaveAllFriends in initView; its getSelectionObj is the single record of which
     * customer ids are ticked.
     */
    InviteForwardAdp mInviteAdp;
    /**
     * Running number of selected friends, changed by taps in this list and recounted when picks
     * are merged back from the search screen.
     */
    private int count = 0;

    /**
     * Both extras are required at submit time: "type" and "key_id" are read back from the intent
     * and sent with the invite request.
     */
    public static void startInviteForward(Activity activity, String infoId, String type)
    {
        Intent intent = new Intent(activity, InviteForwardAty.class);
        intent.putExtra("key_id", infoId);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * Filled in place by updateView rather than replaced, so the list passed to the adapter
     * constructor keeps receiving new data.
     */
    private List<BaseInfo> mSaveAllFriends = new ArrayList<>();

    @Override
    public View loadView(LayoutInflater inflater, View childView)
    {
        return super.loadView(inflater, inflater.inflate(R.layout.layout_invite_forward, null));
    }

    @Override
    public void initPresenter()
    {
        presenter = new FriendPresenter();
    }

    @Override
    public void initView()
    {
        setTitleText(getString(R.string.invite_forward), null);
        initHeadView();
        findViewById(R.id.id_search_key_rela).setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
        // Submit starts disabled and is enabled only when isInvite finds at least one ticked id.
        mBtnSubmit.setClickable(false);
        mInviteAdp = new InviteForwardAdp(aty, mSaveAllFriends);
        mListview.setAdapter(mInviteAdp);
        mListview.setOnItemClickListener(this);
    }

    /**
     * Runs on the main thread because it changes views. It receives the events posted by isInvite
     * and the submit callback, and reloads the cached friends on FriendPresenter.ADD_FOLLOW_EVENT.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdate(BaseEvent event)
    {
        // This is a separate if, so a key equal to ADD_FOLLOW_EVENT is still compared with the
        // invite keys below.
        if (FriendPresenter.ADD_FOLLOW_EVENT.equals(event.key))
        {
            Log.e("tag", "好友列表更新并缓存");
            ((FriendPresenter) presenter).getCacheFriends(false);
        }
        if (TextUtils.equals(event.key, "invite"))
        {
            mBtnSubmit.setBackgroundResource(R.drawable.selector_btn_blue);
            mBtnSubmit.setClickable(true);

        }
        else if (TextUtils.equals(event.key, "uninvite"))
        {
            mBtnSubmit.setBackgroundResource(R.drawable.shape_gray);
            mBtnSubmit.setClickable(false);

        }
        else if (TextUtils.equals(event.key, "inviteSuccess"))
        {
            Toast.makeText(this, "邀请成功~", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void initHeadView()
    {
        mSidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener()
        {
            @Override
            public void onTouchingLetterChanged(String s)
            {
                // Only the first character of the touched letter is looked up; -1 means no friend
                // falls under it, and the list is left where it is.
                int position = mInviteAdp.getPositionForSection(s.charAt(0));
                if (position != -1)
                {
                    mListview.setSelection(position);
                }
            }
        });
        // The sidebar shows the touched letter in this TextView.
        mSidebar.setTextView(mTxtDialog);
    }

    @Override
    public void initData()
    {
        ((FriendPresenter) presenter).getCacheFriends(false);
        // Registered here and unregistered in onDestroy, so events reach this activity only while
        // it exists.
        EventBus.getDefault().register(this);


    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public <T> void updateView(T t)
    {
        super.updateView(t);
        // The cast assumes the presenter delivers a List<BaseInfo>; the old contents are dropped
        // before the new ones are added.
        mSaveAllFriends.clear();
        mSaveAllFriends.addAll((List<BaseInfo>) t);
        mInviteAdp.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.id_search_key_rela://搜索
                Bundle bundle = new Bundle();
                // Type 3 makes the search screen title itself "搜索联系人" and query friends stored
                // with relation 3.
                bundle.putInt("type", 3);
                Intent intent = new Intent(getApplicationContext(), InviteForwardSearchAty.class);
                intent.putExtras(bundle);
                // The current selection travels as a JSON string under "data", so the search
                // screen shows earlier ticks; its answer comes back in onActivityResult.
                intent.putExtra("data", mInviteAdp.getSelectionObj().toString());
                startActivityForResult(intent, 0);
                break;
            case R.id.id_btn_submit:
                try
                {
                    // Unticked ids stay in the object with false, so only ids whose value is true
                    // are collected; for example {"a":true,"b":false} gives ["a"], which Gson
                    // serialises as a JSON array string.
                    Iterator<String> it = mInviteAdp.getSelectionObj().keys();
                    List<String> result = new ArrayList<>();
                    while (it.hasNext())
                    {
                        String id = it.next();
                        if (mInviteAdp.getSelectionObj().getBoolean(id)) result.add(id);
                    }
                    // The id array, the current user id and the "type" and "key_id" extras are
                    // sent in one enqueued call, so the result arrives later in the callback
                    // below.
                    Http.getCircleService(aty).inviteForward(2116, new Gson().toJson(result), Session.getUserId(), getIntent().getExtras().getString("type"), getIntent().getExtras().getString("key_id")).enqueue(new retrofit2.Callback<ResponseData<String>>()
                    {
                        @Override
                        public void onResponse(Call<ResponseData<String>> call, Response<ResponseData<String>> response) {
                            if (response.isSuccessful()) {
                                ResponseData<String> res = response.body();
                                // Success needs ret 1 and non-null data. It is posted as
                                // "inviteSuccess" so that eventUpdate shows the toast and
                                // finishes. Any other ret shows the server's message, and a
                                // non-successful HTTP status shows nothing.
                                if (res.getRet() == 1) {
                                    String income = res.getData();
                                    if (income != null) {
                                        BaseEvent event = new BaseEvent();
                                        event.key = "inviteSuccess";
                                        EventBus.getDefault().post(event);
                                    }
                                }
                                else Toast.makeText(InviteForwardAty.this, res.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseData<String>> call, Throwable t) {
                            // Reached when the request could not be completed or its response
                            // could not be converted.
                            Toast.makeText(InviteForwardAty.this, "邀请失败~", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        JSONObject obj = mInviteAdp.getSelectionObj();
        String custId = mInviteAdp.getItem(position).getCustId();
        try
        {
            // A missing key counts as unticked. Unticking decrements count but never takes it
            // below zero.
            if (obj.has(custId) && obj.getBoolean(custId))
            {
                obj.put(custId, false);
                if (count <= 0) count = 0;
                else
                    count--;
            }
            else
            {
                // The limit is checked before ticking: with count at 9, a tenth tap shows the
                // toast and returns before the redraw and isInvite.
                if (count >= 9)
                {
                    ToastUtil.showToast("您最多只能邀请9人来跟转");
                    return;
                }
                obj.put(custId, true);
                count++;
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        // Redraws the ticks, then lets isInvite update the submit button state.
        mInviteAdp.notifyDataSetChanged();
        isInvite();
    }

    @Override
    public void onActivityResult(int reqCode, int rspCode, Intent data)
    {
        // Only result code 100, set by the search screen's confirm button, is handled; leaving
        // that screen any other way changes nothing here.
        if (rspCode == 100)
        {
            int code = data.getIntExtra("code", -1);
            // The search screen sends 100 when its selection object was non-null and 101
            // otherwise.
            if (code == 100)
            {
                try
                {
                    JSONObject obj = new JSONObject(data.getExtras().getString("data"));
                    JSONObject selectionObj = mInviteAdp.getSelectionObj();
                    Log.e("zxw", "obj==" + obj.toString());
                    Log.e("zxw", "selectionObj==" + selectionObj.toString());
                    // Each returned key overwrites the local value, and local keys absent from the
                    // result keep theirs. For example, local {"a":true} merged with returned
                    // {"a":false,"b":true} gives {"a":false,"b":true}.
                    Iterator<String> it = obj.keys();
                    while (it.hasNext())
                    {
                        String key = it.next();
                        selectionObj.put(key, obj.getBoolean(key));
                    }
                    Log.e("zxw", "selectionObj==" + selectionObj.toString());
                    // count is rebuilt from the merged object as the number of true values, so the
                    // example above leaves count at 1 and later taps start from the right total.
                    count = 0;
                    Iterator<String> sel = selectionObj.keys();
                    while (sel.hasNext())
                    {
                        if (selectionObj.getBoolean(sel.next())) count++;
                    }
                    mInviteAdp.notifyDataSetChanged();
                    isInvite();
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Posts "invite" as soon as one value is true, and the break ensures only one event is sent.
     * An empty object or one with no true values posts "uninvite". A non-boolean value throws
     * JSONException, which is logged and skipped.
     */
    private void isInvite()
    {
        JSONObject obj = mInviteAdp.getSelectionObj();
        boolean isFind = false;
        Iterator<String> it = obj.keys();
        while (it.hasNext())
        {
            String id = it.next();
            try
            {
                if (obj.getBoolean(id))
                {
                    isFind = true;
                    BaseEvent event = new BaseEvent();
                    event.key = "invite";
                    EventBus.getDefault().post(event);
                    break;
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        if (!isFind)
        {
            BaseEvent event = new BaseEvent();
            event.key = "uninvite";
            EventBus.getDefault().post(event);
        }
    }
}
