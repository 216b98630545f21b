/*
 * Validates the typed phone number, checks connectivity, then sends one friend request. The
 * outcome is reported through onLoadingStatus with a message. A ret of 1 clears the field and
 * shows the sent message; other results show the server's msg or a generic failure text.
 */
package com.rz.rz_rrz.view.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.http.BaseCallback;
import com.rz.rz_rrz.http.CallManager;
import com.rz.rz_rrz.http.Http;
import com.rz.rz_rrz.model.RequireFriendByPhoneModel;
import com.rz.rz_rrz.model.ResponseData;
import com.rz.rz_rrz.utils.NetUtils;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.utils.ToastUtil;
import com.rz.rz_rrz.view.base.BaseCommonAty;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 添加好友: sends a friend request to the user with the entered phone number
 * (APIService.requireFriendByPhone).
 */
public class AddContactsAty extends BaseCommonAty implements View.OnClickListener {

    private EditText mEtPhone;

    @Override
    public View loadView(LayoutInflater inflater, View childView) {
        return super.loadView(inflater, inflater.inflate(R.layout.aty_add_contacts, null, false));
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.screens_add_contacts_title));
        mEtPhone = (EditText) findViewById(R.id.id_add_contacts_phone);
        findViewById(R.id.id_add_contacts_btn).setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    /**
     * Always true, since the screen loads no list of its own.
     */
    @Override
    public boolean hasDataInPage() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // Trimmed so stray spaces around a pasted number do not fail the isMobile check.
        String phone = mEtPhone.getText().toString().trim();
        // A bad number stops here with a toast, before any network check or request.
        if (!StringUtils.isMobile(phone)) {
            ToastUtil.showToast(getString(R.string.screens_phone_error));
            return;
        }
        if (!NetUtils.isNetworkConnected(aty)) {
            onLoadingStatus(301, getString(R.string.no_net_work));
            return;
        }
        // Status 300 is reported before the call; every path of the callback later reports 302 or
        // 303.
        onLoadingStatus(300, getString(R.string.data_loading));
        Call<ResponseData<RequireFriendByPhoneModel>> call = Http.getUserService(aty).requireFriendByPhone(Session.getUserId(), phone);
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<RequireFriendByPhoneModel>>() {
            @Override
            public void onResponse(Call<ResponseData<RequireFriendByPhoneModel>> call, Response<ResponseData<RequireFriendByPhoneModel>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful() && response.body() != null) {
                    ResponseData<RequireFriendByPhoneModel> res = response.body();
                    if (res.getRet() == 1) {
                        // The field is cleared only on success, so a number that failed stays for
                        // editing.
                        mEtPhone.setText("");
                        onLoadingStatus(303, getString(R.string.screens_add_contacts_sent));
                    } else {
                        onLoadingStatus(302, res.getMsg());
                    }
                } else {
                    onLoadingStatus(302, getString(R.string.action_fail));
                }
            }

            @Override
            public void onFailure(Call<ResponseData<RequireFriendByPhoneModel>> call, Throwable t) {
                super.onFailure(call, t);
                // A failed call uses the same generic text as an HTTP error.
                onLoadingStatus(302, getString(R.string.action_fail));
            }
        });
    }
}
