// Stand-in for the yunxin chat kit's SessionHelper (com.yryz.yunxinim.session), which is not served:
// opens a conversation screen over the MsgService stand-in.
package com.yryz.yunxinim.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/** Opens conversations. */
public class SessionHelper {

    /** Opens the one-to-one chat with {@code account}. */
    public static void startP2PSession(Context context, String account) {
        start(context, account, SessionTypeEnum.P2P);
    }

    /** Opens the chat of team {@code teamId}. */
    public static void startTeamSession(Context context, String teamId) {
        start(context, teamId, SessionTypeEnum.Team);
    }

    private static void start(Context context, String sessionId, SessionTypeEnum type) {
        Intent intent = new Intent(context, SessionAty.class);
        intent.putExtra(SessionAty.EXTRA_SESSION_ID, sessionId);
        intent.putExtra(SessionAty.EXTRA_SESSION_TYPE, type);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
