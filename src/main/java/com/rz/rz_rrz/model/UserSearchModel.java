/*
 * Holds one list of BaseInfo records under cust; getCust returns null until setCust is called.
 */
package com.rz.rz_rrz.model;

import com.rz.rz_rrz.cache.db.model.BaseInfo;

import java.util.List;

public class UserSearchModel {
    private List<BaseInfo> cust;

    public List<BaseInfo> getCust() {
        return cust;
    }

    public void setCust(List<BaseInfo> cust) {
        this.cust = cust;
    }
}
