package com.rz.rz_rrz.model;

/**
 * A user as the backend describes them, with the pay settings (isPayPassword, smallNopass: 1 set),
 * the real name (phyName) and, after a login, the session token.
 */
public class UserInfoModel {

    private String custId;
    private String custNname;
    private String custImg;
    private String nameNotes;
    private String phyName;
    /**
     * These are Integer, not int, so they are null when the answer omits them. Unboxing them
     * without a null check throws. A value of 1 means set.
     */
    private Integer isPayPassword;
    private Integer smallNopass;
    /**
     * token is filled only in the answer to a login.
     */
    private String token;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustNname() {
        return custNname;
    }

    public void setCustNname(String custNname) {
        this.custNname = custNname;
    }

    public String getCustImg() {
        return custImg;
    }

    public void setCustImg(String custImg) {
        this.custImg = custImg;
    }

    public String getNameNotes() {
        return nameNotes;
    }

    public String getPhyName() {
        return phyName;
    }

    public Integer getIsPayPassword() {
        return isPayPassword;
    }

    public Integer getSmallNopass() {
        return smallNopass;
    }

    public String getToken() {
        return token;
    }
}
