/*
 * Settings dialog whose checkbox shows the stored notification toggle on opening and writes each
 * change back at once, with no save step. The close button only dismisses.
 */
package com.rz.rz_rrz.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.netease.nimlib.sdk.NIMClient;
import com.rz.rz_rrz.R;
import com.yryz.yunxinim.config.preference.UserPreferences;

/**
 * Chat settings: one switch for new-message notifications, stored in UserPreferences and passed
 * on to the IM SDK.
 */
public class MsgSettringDialog extends Dialog {

    public MsgSettringDialog(Context context) {
        super(context, R.style.customDialog);
        setContentView(R.layout.dialog_msg_setting);
        CheckBox notify = (CheckBox) findViewById(R.id.id_msg_setting_notify);
        // Set before the listener is attached, so restoring the stored state neither writes it
        // back nor calls the SDK.
        notify.setChecked(UserPreferences.getNotificationToggle());
        notify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The stored preference and the SDK switch change together, so they stay in step.
                UserPreferences.setNotificationToggle(isChecked);
                NIMClient.toggleNotification(isChecked);
            }
        });
        findViewById(R.id.id_msg_setting_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
