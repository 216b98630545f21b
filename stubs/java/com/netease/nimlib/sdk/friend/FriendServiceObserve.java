// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.friend), which is not served: listeners for
// changes of the mute list kept by the FriendService stand-in.
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.friend.model.MuteListChangedNotify;

import java.util.ArrayList;
import java.util.List;

/** Friend-related events; obtain through NIMClient.getService(FriendServiceObserve.class). */
public class FriendServiceObserve {
    private final List<Observer<MuteListChangedNotify>> muteObservers = new ArrayList<>();

    public synchronized void observeMuteListChangedNotify(Observer<MuteListChangedNotify> observer, boolean register) {
        muteObservers.remove(observer);
        if (register) {
            muteObservers.add(observer);
        }
    }

    /** Tells the listeners of a mute change (called by FriendService). */
    public void notifyMuteListChanged(MuteListChangedNotify notify) {
        List<Observer<MuteListChangedNotify>> observers;
        synchronized (this) {
            observers = new ArrayList<>(muteObservers);
        }
        // Runs on the caller's thread; the NIM SDK notifies on the main thread.
        for (Observer<MuteListChangedNotify> observer : observers) {
            observer.onEvent(notify);
        }
    }
}
