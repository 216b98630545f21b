// Stand-in for the yunxin chat kit's RecentContactsFragment (com.yryz.yunxinim.uikit.recent), which
// is not served: lists the recent conversations kept by the MsgService stand-in.
package com.yryz.yunxinim.uikit.recent;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

/** Recent conversations, most recent first, one row each: the contact and the latest message's text. */
public class RecentContactsFragment extends Fragment {
    private final List<RecentContact> recents = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private RecentContactsCallback callback;

    private final Observer<List<RecentContact>> recentObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> list) {
            show(list);
        }
    };

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (callback != null) {
                    callback.onItemClick(recents.get(position));
                }
            }
        });
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MsgService msgService = NIMClient.getService(MsgService.class);
        msgService.observeRecentContact(recentObserver, true);
        show(msgService.queryRecentContactsBlock());
        if (callback != null) {
            callback.onRecentContactsLoaded();
        }
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgService.class).observeRecentContact(recentObserver, false);
        super.onDestroyView();
    }

    private void show(List<RecentContact> list) {
        recents.clear();
        recents.addAll(list);
        List<String> rows = new ArrayList<>();
        int unread = 0;
        for (RecentContact recent : recents) {
            // Each row is plain text, the contact id and the digest, unlike the kit's list, which
            // also shows avatars and times.
            rows.add(recent.getContactId() + "\n" + digest(recent));
            unread += recent.getUnreadCount();
        }
        adapter.clear();
        adapter.addAll(rows);
        if (callback != null) {
            callback.onUnreadCountChange(unread);
        }
    }

    private String digest(RecentContact recent) {
        String text = null;
        // Tip messages get no special text in this stub, because getDigestOfTipMsg is never
        // called, unlike the kit, which asks the callback for a tip message's text.
        if (recent.getAttachment() != null && callback != null) {
            text = callback.getDigestOfAttachment(recent.getAttachment());
        }
        if (text == null) {
            text = recent.getContent();
        }
        return text == null ? "" : text;
    }
}
