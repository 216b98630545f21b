// Stand-in for the yunxin chat kit's conversation screen (com.yryz.yunxinim.session), which is not
// served: shows one conversation's messages as kept by the MsgService stand-in.
package com.yryz.yunxinim.session;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/** A conversation: its messages, oldest first, as "sender: text". Opened by SessionHelper. */
public class SessionAty extends Activity {
    static final String EXTRA_SESSION_ID = "session_id";
    static final String EXTRA_SESSION_TYPE = "session_type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String sessionId = getIntent().getStringExtra(EXTRA_SESSION_ID);
        SessionTypeEnum type = (SessionTypeEnum) getIntent().getSerializableExtra(EXTRA_SESSION_TYPE);
        setTitle(sessionId);
        List<String> rows = new ArrayList<>();
        for (IMMessage message : NIMClient.getService(MsgService.class).queryMessageListBySessionBlock(sessionId, type)) {
            String text = message.getContent() != null ? message.getContent() : message.getPushContent();
            rows.add(message.getFromAccount() + ": " + (text == null ? "" : text));
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        setContentView(list);
    }
}
