package com.rz.rz_rrz.view.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.rz.rz_rrz.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.event.BaseEvent;
import com.rz.rz_rrz.event.NotifyEvent;
import com.rz.rz_rrz.http.BaseCallback;
import com.rz.rz_rrz.http.CallManager;
import com.rz.rz_rrz.http.Http;
import com.rz.rz_rrz.model.ResponseData;
import com.rz.rz_rrz.model.UserInfoModel;
import com.rz.rz_rrz.utils.NetUtils;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.view.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Login by phone and password (APIService.login). On success the user is stored in Session, a
 * "login" NotifyEvent is posted, the result RESULT_LOGIN (1001) is set and the screen closes; an
 * empty field, a network error or a refused login shows the message and the screen stays.
 */
public class LoginAty extends BaseActivity implements View.OnClickListener {

    /** Request code the screens start the login with. */
    public static final int REQUEST_LOGIN = 1000;
    /** Result code of a successful login. */
    private static final int RESULT_LOGIN = 1001;

    private EditText mPhoneEdit;
    private EditText mPasswordEdit;

    @Override
    public View loadView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_login, null, false);
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.base_login_title));
        mPhoneEdit = (EditText) findViewById(R.id.id_login_phone);
        mPasswordEdit = (EditText) findViewById(R.id.id_login_password);
        findViewById(R.id.id_login_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The phone is trimmed but the password is not, so spaces in a password count.
        final String phone = mPhoneEdit.getText().toString().trim();
        String password = mPasswordEdit.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            showToastById(R.string.base_login_phone_empty);
            return;
        }
        if (StringUtils.isEmpty(password)) {
            showToastById(R.string.base_login_password_empty);
            return;
        }
        // Checked before the HUD, so no spinner appears when offline.
        if (!NetUtils.isNetworkConnected(aty)) {
            showToastById(R.string.net_error);
            return;
        }
        SVProgressHUD.showWithStatus(aty, getString(R.string.base_login_loading));
        Call<ResponseData<UserInfoModel>> call = Http.getUserService(aty).login(1, phone, password);
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<UserInfoModel>>() {
            @Override
            public void onResponse(Call<ResponseData<UserInfoModel>> call, Response<ResponseData<UserInfoModel>> response) {
                super.onResponse(call, response);
                // The HUD is dismissed on every outcome, success or not.
                SVProgressHUDDismiss();
                ResponseData<UserInfoModel> res = response.body();
                // An HTTP error or empty body gives the generic message; a body with ret other
                // than 1 or no data gives the server's msg when it has one.
                if (!response.isSuccessful() || res == null) {
                    showToastById(R.string.base_login_failed);
                } else if (res.getRet() != 1 || res.getData() == null) {
                    showToast(StringUtils.isEmpty(res.getMsg()) ? getString(R.string.base_login_failed) : res.getMsg());
                } else {
                    // The phone is stored as typed, from the captured field value.
                    loginSuccess(res.getData(), phone);
                }
            }

            @Override
            public void onFailure(Call<ResponseData<UserInfoModel>> call, Throwable t) {
                super.onFailure(call, t);
                SVProgressHUDDismiss();
                showToastById(R.string.net_error);
            }
        });
    }

    private void loginSuccess(UserInfoModel user, String phone) {
        // The session is filled before any event is posted, so receivers read the new user.
        Session.setUserId(user.getCustId());
        Session.setUserName(user.getCustNname());
        Session.setUserPicUrl(user.getCustImg());
        Session.setUserPhone(phone);
        Session.setSessionKey(user.getToken());
        Session.setUserIsLogin(true);
        // the chat screens and red packets need the IM login of the same user
        NIMClient.getService(AuthService.class).login(new LoginInfo(user.getCustId(), user.getToken()));
        EventBus.getDefault().post(new NotifyEvent("login", null, false));
        // the chat tab shows its sessions and the show tab its feed for the new user
        for (String key : new String[]{"msg_tab_refresh", "login_in_success"}) {
            BaseEvent event = new BaseEvent();
            event.key = key;
            EventBus.getDefault().post(event);
        }
        // Screens that started this with REQUEST_LOGIN see 1001 only on success; any other way out
        // leaves the default result.
        setResult(RESULT_LOGIN);
        finish();
    }
}
