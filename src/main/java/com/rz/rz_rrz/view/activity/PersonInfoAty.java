/*
 * Edits the logged-in user's nickname and signature and saves them as two server calls in a chain.
 * onClick checks the input and the network, then saves the nickname. Only when that succeeds does
 * it save the signature through saveSignature, and only if a signature was entered. isSaved judges
 * each response and reports any failure itself, so the callbacks need only act on success.
 * Progress is shown through onLoadingStatus.
 */
package com.rz.rz_rrz.view.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.http.BaseCallback;
import com.rz.rz_rrz.http.CallManager;
import com.rz.rz_rrz.http.Http;
import com.rz.rz_rrz.model.ResponseData;
import com.rz.rz_rrz.utils.NetUtils;
import com.rz.rz_rrz.utils.Protect;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.utils.ToastUtil;
import com.rz.rz_rrz.view.base.BaseCommonAty;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 个人资料: the logged-in user's own profile; the nickname and the signature are edited and saved
 * with APIService.editSaveNickName / editSaveSignature.
 */
public class PersonInfoAty extends BaseCommonAty implements View.OnClickListener {

    private EditText mEtNick;
    private EditText mEtSignature;

    @Override
    public View loadView(LayoutInflater inflater, View childView) {
        return super.loadView(inflater, inflater.inflate(R.layout.aty_person_info, null, false));
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.screens_person_info_title));
        ImageView head = (ImageView) findViewById(R.id.id_person_info_head);
        // The head image is loaded only when Protect.checkLoadImageStatus allows it; otherwise the
        // view keeps whatever the layout gives it.
        if (Protect.checkLoadImageStatus(aty)) {
            Glide.with(aty).load(Session.getUserPicUrl()).placeholder(R.drawable.ic_default_head).into(head);
        }
        mEtNick = (EditText) findViewById(R.id.id_person_info_nick);
        mEtSignature = (EditText) findViewById(R.id.id_person_info_signature);
        // Only the nickname is prefilled; the signature field starts empty, and an empty signature
        // is not sent.
        mEtNick.setText(Session.getUserName());
        findViewById(R.id.id_person_info_save).setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public boolean hasDataInPage() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // Both values are read and trimmed before the calls, so later edits to the fields do not
        // change what is sent.
        final String nick = mEtNick.getText().toString().trim();
        final String signature = mEtSignature.getText().toString().trim();
        // An empty nickname, or one made only of spaces, is rejected before any network work.
        if (StringUtils.isEmpty(nick)) {
            ToastUtil.showToast(getString(R.string.screens_person_nick_empty));
            return;
        }
        // With no connection, nothing is sent and status 301 carries the no-network message.
        if (!NetUtils.isNetworkConnected(aty)) {
            onLoadingStatus(301, getString(R.string.no_net_work));
            return;
        }
        // Status 300 is paired here with the loading message and stays until a later status
        // replaces it.
        onLoadingStatus(300, getString(R.string.data_loading));
        Call<ResponseData> call = Http.getUserService(aty).editSaveNickName(1, Session.getUserId(), nick);
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                super.onResponse(call, response);
                if (isSaved(response)) {
                    // The session's name is updated as soon as the nickname save succeeds. It
                    // stays updated even if the signature save after it fails.
                    Session.setUserName(nick);
                    // With no signature, the nickname save ends the flow with status 303 and the
                    // success message. Otherwise the success message waits for saveSignature.
                    if (StringUtils.isEmpty(signature)) {
                        onLoadingStatus(303, getString(R.string.user_info_update_success));
                    } else {
                        saveSignature(signature);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                super.onFailure(call, t);
                onLoadingStatus(302, getString(R.string.action_fail));
            }
        });
    }

    private void saveSignature(String signature) {
        Call<ResponseData> call = Http.getUserService(aty).editSaveSignature(1, Session.getUserId(), signature);
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                super.onResponse(call, response);
                if (isSaved(response)) {
                    onLoadingStatus(303, getString(R.string.user_info_update_success));
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                super.onFailure(call, t);
                onLoadingStatus(302, getString(R.string.action_fail));
            }
        });
    }

    /**
     * True for ret 1; any other answer is reported with the server's message.
     */
    private boolean isSaved(Response<ResponseData> response) {
        // An HTTP error or an empty body counts as a failure with the generic message.
        if (response.isSuccessful() && response.body() != null) {
            if (response.body().getRet() == 1) {
                return true;
            }
            // The server answered but with a ret other than 1, so its own message is shown under
            // status 302.
            onLoadingStatus(302, response.body().getMsg());
        } else {
            onLoadingStatus(302, getString(R.string.action_fail));
        }
        return false;
    }
}
