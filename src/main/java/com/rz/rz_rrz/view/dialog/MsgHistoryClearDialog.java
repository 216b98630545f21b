/*
 * Confirmation dialog for wiping a one-to-one chat record through the nimlib MsgService. The
 * constructor resolves the account once, from the Activity hosting the dialog, so the buttons act
 * on the intent as it was when the dialog was built. onClick then either clears and shows a toast,
 * or only closes.
 */
package com.rz.rz_rrz.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.cache.db.model.BaseInfo;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.utils.ToastUtil;

/**
 * Asks whether to clear the chat history with the user whose page opened it (the page's "custId"
 * extra, else its "key_model"), and clears that P2P history on confirm.
 */
public class MsgHistoryClearDialog extends Dialog implements View.OnClickListener {

    private final String account;

    public MsgHistoryClearDialog(Context context) {
        super(context, R.style.customDialog);
        setContentView(R.layout.dialog_msg_history_clear);
        findViewById(R.id.id_msg_clear_cancel).setOnClickListener(this);
        findViewById(R.id.id_msg_clear_sure).setOnClickListener(this);
        // Read here rather than on click. It is null when the context is not an Activity.
        account = accountOf(context);
    }

    private static String accountOf(Context context) {
        if (!(context instanceof Activity)) {
            return null;
        }
        Intent intent = ((Activity) context).getIntent();
        // custId wins even when its value is null or empty; key_model is looked at only when
        // custId is absent.
        if (intent.hasExtra("custId")) {
            return intent.getStringExtra("custId");
        }
        Object model = intent.getSerializableExtra("key_model");
        // Any other serialized type, or none at all, gives null, and the confirm button then only
        // closes the dialog.
        return model instanceof BaseInfo ? ((BaseInfo) model).getCustId() : null;
    }

    @Override
    public void onClick(View v) {
        // Cancel, and confirm with an account that StringUtils.isEmpty reports empty, fall through
        // to dismiss without clearing anything.
        if (v.getId() == R.id.id_msg_clear_sure && !StringUtils.isEmpty(account)) {
            NIMClient.getService(MsgService.class).clearChattingHistory(account, SessionTypeEnum.P2P);
            ToastUtil.showToast(getContext().getString(R.string.screens_msg_cleared));
        }
        // Both buttons close the dialog, after any clearing.
        dismiss();
    }
}
