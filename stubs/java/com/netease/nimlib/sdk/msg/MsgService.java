// Stand-in for the NetEase IM SDK's MsgService (com.netease.nimlib.sdk.msg), which is not served:
// no IM server, so sent messages and the recent-contacts list are kept in memory.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Sending and querying messages; obtain through NIMClient.getService(MsgService.class). */
public class MsgService {
    private final List<IMMessage> messages = new ArrayList<>();
    /** Conversations by "type:id", least recent first. */
    private final LinkedHashMap<String, RecentContact> recents = new LinkedHashMap<>();
    private final List<Observer<List<RecentContact>>> recentObservers = new ArrayList<>();

    /** Sends a message (needs a logged-in client); {@code resend} marks a retry of one already kept. */
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        if (NIMClient.getStatus() != StatusCode.LOGINED) {
            return InvocationFuture.failed(InvocationFuture.CODE_NOT_LOGGED_IN);
        }
        List<RecentContact> changed;
        synchronized (this) {
            if (!(resend && messages.contains(message))) {
                messages.add(message);
            }
            String key = message.getSessionType() + ":" + message.getSessionId();
            RecentContact before = recents.remove(key);
            // A message of one's own adds nothing to the unread count.
            recents.put(key, new RecentContact(message, before == null ? 0 : before.getUnreadCount()));
            changed = queryRecentContactsBlock();
        }
        for (Observer<List<RecentContact>> observer : observers()) {
            observer.onEvent(changed);
        }
        return InvocationFuture.succeeded(null);
    }

    /** Deletes the messages of one conversation and drops it from the recent contacts. */
    public void clearChattingHistory(String sessionId, SessionTypeEnum sessionType) {
        List<RecentContact> changed;
        synchronized (this) {
            for (int i = messages.size() - 1; i >= 0; i--) {
                IMMessage message = messages.get(i);
                if (message.getSessionType() == sessionType && message.getSessionId().equals(sessionId)) {
                    messages.remove(i);
                }
            }
            recents.remove(sessionType + ":" + sessionId);
            changed = queryRecentContactsBlock();
        }
        for (Observer<List<RecentContact>> observer : observers()) {
            observer.onEvent(changed);
        }
    }

    /** The kept messages with these ids, in the order asked. */
    public synchronized List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        List<IMMessage> found = new ArrayList<>();
        for (String uuid : uuids) {
            for (IMMessage message : messages) {
                if (message.getUuid().equals(uuid)) {
                    found.add(message);
                }
            }
        }
        return found;
    }

    /** The messages of one conversation, oldest first. */
    public synchronized List<IMMessage> queryMessageListBySessionBlock(String sessionId, SessionTypeEnum sessionType) {
        List<IMMessage> found = new ArrayList<>();
        for (IMMessage message : messages) {
            if (message.getSessionType() == sessionType && message.getSessionId().equals(sessionId)) {
                found.add(message);
            }
        }
        return found;
    }

    /** The conversations, most recent first. */
    public synchronized List<RecentContact> queryRecentContactsBlock() {
        List<RecentContact> list = new ArrayList<>();
        for (Map.Entry<String, RecentContact> entry : recents.entrySet()) {
            list.add(0, entry.getValue());
        }
        return list;
    }

    /** Adds or removes a listener told the whole list whenever a conversation changes. */
    public synchronized void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        recentObservers.remove(observer);
        if (register) {
            recentObservers.add(observer);
        }
    }

    private synchronized List<Observer<List<RecentContact>>> observers() {
        return new ArrayList<>(recentObservers);
    }
}
