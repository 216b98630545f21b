/*
 * Mutable icon, label and new-item count for one header entry; the fields are public and the
 * constructors only fill them.
 */
package com.rz.rz_rrz.model;

import com.rz.rz_rrz.R;

public class HeaderItem {
   public HeaderItem(){}

    public HeaderItem(int iconId, String text, int newCount) {
        this.iconId = iconId;
        this.text = text;
        this.newCount = newCount;
    }

    /**
     * Uses the launcher mipmap as the icon when none is given.
     */
    public HeaderItem( String text, int newCount) {
        this.iconId = R.mipmap.ic_launcher;
        this.text = text;
        this.newCount = newCount;
    }
    public int iconId;
    public String text;
    public int newCount;
}
