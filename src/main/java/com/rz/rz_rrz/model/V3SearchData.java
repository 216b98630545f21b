/*
 * Holds three search result lists; the user and transfer getters replace a null field with a
 * stored empty list.
 */
package com.rz.rz_rrz.model;

import java.util.ArrayList;
import java.util.List;

public class V3SearchData {
    /**
     * Non-static inner class, so creating one needs an enclosing V3SearchData; the cust list uses
     * SearchData.SearchUserData instead.
     */
    public class SearchUserData{
        public int relation;
        public String custId;
        public String custNname;
        public String custSex;
        public String custLevel;
        public String custLocation;
        public String custStatus;
        public String custPhone;
        public String custImg;
        public String custSignature;
    }

    public List<V3CircleTransfer> dynamic;
    public List<SearchData.SearchUserData> cust;
    public List<V3CircleTransfer> transfer;

    /**
     * Unlike the other two getters, this one returns null when dynamic was never set.
     */
    public List<V3CircleTransfer> getDynamic() {
        return dynamic;
    }

    public void setDynamic(List<V3CircleTransfer> dynamic) {
        this.dynamic = dynamic;
    }

    public List<SearchData.SearchUserData> getCust() {
        if (cust == null) {
            cust = new ArrayList<>();
        }
        return cust;
    }

    public void setCust(List<SearchData.SearchUserData> cust) {
        this.cust = cust;
    }

    /**
     * getInfo and setInfo work on the transfer field; items added to the list returned here
     * persist.
     */
    public List<V3CircleTransfer> getInfo() {
        if (transfer == null) {
            transfer = new ArrayList<>();
        }
        return transfer;
    }

    public void setInfo(List<V3CircleTransfer> info) {
        this.transfer = info;
    }
}
