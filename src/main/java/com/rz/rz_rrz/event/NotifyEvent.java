package com.rz.rz_rrz.event;

/**
 * EventBus event telling screens that something happened: tag names it ("login", "zan",
 * "read", "finish", "circle_fragment_refresh", ...), object carries its data, add whether
 * something was added (or removed), id the item it concerns.
 */
public class NotifyEvent {
    public String tag;
    public Object object;
    public boolean add;
    /**
     * Not set by the constructor; null unless the sender assigns it afterwards.
     */
    public String id;

    public NotifyEvent(String tag, Object object, boolean add) {
        this.tag = tag;
        this.object = object;
        this.add = add;
    }
}
