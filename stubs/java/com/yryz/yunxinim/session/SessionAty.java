// Stand-in for the yunxin chat kit's conversation screen (com.yryz.yunxinim.session), which is not
// served: shows one conversation's messages as kept by the MsgService stand-in, with the kit's red
// packet action (LuckyMoneySendAty, the message it returns is sent) and a tap on a red packet
// message opening it (LuckyMoneyImAty).
package com.yryz.yunxinim.session;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.rz.rz_rrz.view.activity.LuckyMoneyImAty;
import com.rz.rz_rrz.view.activity.LuckyMoneySendAty;
import com.yryz.yunxinim.session.extension.LuckyAttachment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** A conversation: its messages, oldest first, as "sender: text". Opened by SessionHelper. */
public class SessionAty extends Activity {
    static final String EXTRA_SESSION_ID = "session_id";
    static final String EXTRA_SESSION_TYPE = "session_type";
    private static final int REQUEST_LUCKY = 1;

    private String sessionId;
    private SessionTypeEnum type;
    private ListView list;
    private final List<IMMessage> shown = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionId = getIntent().getStringExtra(EXTRA_SESSION_ID);
        type = (SessionTypeEnum) getIntent().getSerializableExtra(EXTRA_SESSION_TYPE);
        setTitle(sessionId);
        Button lucky = new Button(this);
        lucky.setText("红包");
        lucky.setOnClickListener(v -> sendLucky());
        list = new ListView(this);
        list.setOnItemClickListener((parent, view, position, id) -> open(shown.get(position)));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(lucky);
        layout.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showMessages();
    }

    private void showMessages() {
        shown.clear();
        shown.addAll(NIMClient.getService(MsgService.class).queryMessageListBySessionBlock(sessionId, type));
        List<String> rows = new ArrayList<>();
        for (IMMessage message : shown) {
            String text = message.getContent() != null ? message.getContent() : message.getPushContent();
            rows.add(message.getFromAccount() + ": " + (text == null ? "" : text));
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    /**
     * The red packet action: LuckyMoneySendAty for this conversation. A team is handed on with the
     * members seen in its messages, the only team data kept here.
     */
    private void sendLucky() {
        Intent intent = new Intent(this, LuckyMoneySendAty.class);
        intent.putExtra("accountId", sessionId);
        intent.putExtra("sessionType", type);
        if (type == SessionTypeEnum.Team) {
            Set<String> members = new HashSet<>();
            for (IMMessage message : shown) {
                members.add(message.getFromAccount());
            }
            intent.putExtra("team", new Team(sessionId, TeamTypeEnum.Advanced, Math.max(members.size(), 1)));
        }
        startActivityForResult(intent, REQUEST_LUCKY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LUCKY && resultCode == RESULT_OK && data != null) {
            IMMessage message = (IMMessage) data.getSerializableExtra("data");
            NIMClient.getService(MsgService.class).sendMessage(message, false);
            showMessages();
        }
    }

    /** A red packet message opens LuckyMoneyImAty with the packet and its sender. */
    private void open(IMMessage message) {
        if (!(message.getAttachment() instanceof LuckyAttachment)) {
            return;
        }
        LuckyAttachment lucky = (LuckyAttachment) message.getAttachment();
        Intent intent = new Intent(this, LuckyMoneyImAty.class);
        intent.putExtra("redbag_id", lucky.getWorkId());
        intent.putExtra("lucky_type", lucky.getType());
        intent.putExtra("account_id", lucky.getUserId());
        intent.putExtra("account_name", lucky.getUserName());
        intent.putExtra("account_head", lucky.getImageUrl());
        intent.putExtra("lucky_message", lucky.getTitle());
        intent.putExtra("scene", lucky.getScene());
        intent.putExtra("recentId", lucky.getRecentId());
        startActivity(intent);
    }
}
