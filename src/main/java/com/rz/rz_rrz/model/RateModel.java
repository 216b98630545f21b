/*
 * Serializable record of one like, saying who liked which item; the customer fields start as empty
 * strings rather than null.
 */
package com.rz.rz_rrz.model;

import java.io.Serializable;

public class RateModel implements Serializable {

    private boolean isMoreZan;

    public boolean isMoreZan() {
        return isMoreZan;
    }

    public void setMoreZan(boolean moreZan) {
        isMoreZan = moreZan;
    }

    public String lid; //点赞ID
    public String sid; // 被点赞ID
    public String custId = "";// 点赞用户ID
    public String custNname = "";// 点赞用户昵称
    public String nameNotes="";//备注名称
    public String custImg = "";
}
