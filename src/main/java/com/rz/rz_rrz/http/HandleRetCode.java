/*
 * Interprets the ret field of a ResponseData for two server result codes: 2 shows the server
 * message to the user and 4 reopens MainAty. Each method returns true only when it recognised its
 * own code, so a caller can stop its normal handling.
 */
package com.rz.rz_rrz.http;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.rz.rz_rrz.model.ResponseData;
import com.rz.rz_rrz.view.activity.MainAty;

public class HandleRetCode {

    /**
     * 处理错误码
     */
    public static boolean handler(Context act, ResponseData res) {
        // A true result means ret 2 was consumed, even when nothing could be shown.
        if (res.getRet() == 2) {
            // The popup appears only when act is an Activity; for any other Context the message is
            // dropped but true is still returned.
            if(act instanceof Activity)SVProgressHUD.showInfoWithStatus(act, res.getMsg());
            return true;
        }
        return false;
    }

    public static boolean handlerExpire(Context act, ResponseData res) {
        if (res.getRet() == 4) {
            // A null context skips navigation yet still returns true for ret 4.
            if (act != null) {
                Intent intent = new Intent(act, MainAty.class);
                // Starting an activity from an Application context needs FLAG_ACTIVITY_NEW_TASK,
                // since there is no existing task to launch into.
                if (act instanceof Application) {    //如果context是application
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // Passes the code 4 on to MainAty as the type extra.
                intent.putExtra("type", 4);
                act.startActivity(intent);
            }
            return true;
        }
        return false;
    }
}
