/*
 * Holds an icon id, a type, an optional labelled id and two flags: whether the item is bound and
 * whether unbinding is allowed.
 */
package com.rz.rz_rrz.model;

import android.text.TextUtils;

public class ActBindItem {

    public int iconId;
    public String type;
    public String id;
    public boolean isBinded;
    public boolean allowUnBind;

    public ActBindItem(){}

    public ActBindItem(int iconId,String type,boolean isBinded,boolean allowUnBind) {
        this.iconId = iconId;
        this.type = type;
        this.isBinded = isBinded;
        this.allowUnBind = allowUnBind;
    }

    public ActBindItem(int iconId,String type,String id,boolean isBinded,boolean allowUnBind) {
        this.iconId = iconId;
        this.type = type;

        // TextUtils.isEmpty is true for null or "", so id then stays null; otherwise "123" is
        // stored as "ID:123".
        if(!TextUtils.isEmpty(id)){
            this.id ="ID:"+id;
        }

        this.isBinded = isBinded;
        this.allowUnBind = allowUnBind;
    }
}
