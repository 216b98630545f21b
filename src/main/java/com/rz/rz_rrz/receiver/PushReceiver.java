/*
 * Turns each JPush custom message into a row of a local table and, for some kinds, a broadcast.
 * The payload's data object is enriched with msgType, sendTime and title, then parsed by Gson into
 * the entity class chosen by the thousands digit of msgType. The entity is saved, and the matching
 * broadcast is sent, limited to this app's package.
 */
package com.rz.rz_rrz.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rz.rz_rrz.cache.db.model.AccountSafeInfo;
import com.rz.rz_rrz.cache.db.model.SystemMessageInfo;
import com.rz.rz_rrz.cache.db.model.friPushInfo;
import com.rz.rz_rrz.cache.db.model.myPushInfo;
import com.rz.rz_rrz.cache.db.util.DbUtil;
import com.rz.rz_rrz.view.activity.LotteryAty;
import com.rz.rz_rrz.view.fragment.FriTrendsFragment;
import com.rz.rz_rrz.view.fragment.MyTrendsFragment;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;

/**
 * The app's push receiver: takes the custom messages JPush hands the app. A message is the JSON
 * {msgType, title, sendTime, data: {the fields of its table}}; it is stored in the local table of
 * its kind, told by the thousands of msgType (1xxx system, 2xxx account safety, 3xxx my trends,
 * 4xxx friend trends), and the broadcast the screens listen for is sent.
 */
public class PushReceiver extends BroadcastReceiver {
    /**
     * A single Gson instance is shared by every call, since parsing keeps no state in it.
     */
    private static final Gson GSON = new Gson();

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
        // Other JPush actions and empty messages are ignored before any parsing.
        if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction()) || TextUtils.isEmpty(message)) {
            return;
        }
        JsonObject push = JsonParser.parseString(message).getAsJsonObject();
        String msgType = push.get("msgType").getAsString();
        // A missing data object becomes an empty one, so the entity is still built from the copied
        // top-level fields.
        JsonObject data = push.has("data") ? push.getAsJsonObject("data") : new JsonObject();
        // Any id in the payload is dropped, so the parsed entity's id is left unset.
        data.remove("id");
        // msgType is copied into data so the stored entity keeps its kind.
        data.addProperty("msgType", msgType);
        // A sendTime inside data wins, then the top-level one, and otherwise the current time in
        // milliseconds as a string.
        if (!data.has("sendTime")) {
            data.addProperty("sendTime", push.has("sendTime") ? push.get("sendTime").getAsString()
                    : String.valueOf(System.currentTimeMillis()));
        }
        // The top-level title is copied only when data has none of its own.
        if (!data.has("title") && push.has("title")) {
            data.add("title", push.get("title"));
        }
        // Integer division picks the kind: for example, "1002" gives 1002 / 1000 = 1 (system) and
        // "4015" gives 4; a result outside 1 to 4 reaches default, so nothing is stored or sent.
        switch (Integer.parseInt(msgType) / 1000) {
            case 1: {
                SystemMessageInfo info = GSON.fromJson(data, SystemMessageInfo.class);
                DbUtil.getSystemMessageService().save(Collections.singletonList(info));
                // Only 1002 and 1001 broadcast: 1002 sends the lottery action with the stored
                // info, and 1001 sends the marquee update. Other 1xxx messages are only saved.
                if ("1002".equals(msgType)) {
                    send(context, new Intent(LotteryAty.LOTTERY_ACTION).putExtra("info", info));
                } else if ("1001".equals(msgType)) {
                    send(context, new Intent(LotteryAty.UPDATE_MARQUEE));
                }
                break;
            }
            // Account-safety messages are saved with no broadcast.
            case 2:
                DbUtil.getAccountSafeService().save(Collections.singletonList(GSON.fromJson(data, AccountSafeInfo.class)));
                break;
            case 3:
                DbUtil.getMyPushService().save(Collections.singletonList(GSON.fromJson(data, myPushInfo.class)));
                // The my-trends broadcast carries no extra, so listeners must read the new row
                // from the table.
                send(context, new Intent(MyTrendsFragment.MESSAGE_RECEIVED_ACTION));
                break;
            case 4: {
                friPushInfo info = GSON.fromJson(data, friPushInfo.class);
                DbUtil.getFriPushService().save(Collections.singletonList(info));
                // The friend-trends broadcast carries the saved info as its "info" extra.
                send(context, new Intent(FriTrendsFragment.MESSAGE_RECEIVED_ACTION).putExtra("info", info));
                break;
            }
            default:
                break;
        }
    }

    /**
     * setPackage limits delivery to receivers inside this app.
     */
    private static void send(Context context, Intent intent) {
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }
}
