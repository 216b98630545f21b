/*
 * Plain mutable event payload with public fields. A poster fills only the ones it needs, such as
 * key and event.
 */
package com.rz.rz_rrz.event;

import com.rz.rz_rrz.cache.db.model.BaseInfo;

public class BaseEvent {
    public BaseInfo mBaseInfo;
    public String mRecordPrice;
    public String key;
    public String infoId;
    public String clubId;
    public int sid;
    public int position;
    public int collectStatus;
    public Object event;
}
