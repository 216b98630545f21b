/*
 * Holds one customer's profile as plain get and set pairs, with no logic of its own. It implements
 * Serializable, so an instance can go through Java serialization, for example as an Intent extra.
 * Every field is a String or an Integer, both serializable. No serialVersionUID is declared, so
 * Java derives one from the class shape, and adding or removing a field makes earlier serialized
 * instances unreadable.
 */
package com.rz.rz_rrz.cache.db.model;

import java.io.Serializable;

/**
 * A user as the friend, follow and black lists and the friend search carry it; the stored
 * FriendInfo, FollowInfo and BlackInfo extend it and keep their own copies of these fields.
 */
public class BaseInfo implements Serializable {

    /**
     * Held as text, so two ids must be compared with equals, not ==.
     */
    private String custId;
    private String custPhone;
    private String custNo;
    private String firstLetter;
    private String custName;
    private String custNname;
    private String custImg;
    private String custSignature;
    private String nameNotes;
    /**
     * Boxed Integer, so an unset relation stays null, and unboxing it into an int while null
     * throws a NullPointerException.
     */
    private Integer relation;
    private String custLocation;
    private String custSex;

    /**
     * Accessors return the stored reference directly, and nothing here checks for null or empty
     * values.
     */
    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustPhone() {
        return custPhone;
    }

    public void setCustPhone(String custPhone) {
        this.custPhone = custPhone;
    }

    public String getCustNo() {
        return custNo;
    }

    public void setCustNo(String custNo) {
        this.custNo = custNo;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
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

    public String getCustSignature() {
        return custSignature;
    }

    public void setCustSignature(String custSignature) {
        this.custSignature = custSignature;
    }

    public String getNameNotes() {
        return nameNotes;
    }

    public void setNameNotes(String nameNotes) {
        this.nameNotes = nameNotes;
    }

    public Integer getRelation() {
        return relation;
    }

    public void setRelation(Integer relation) {
        this.relation = relation;
    }

    public String getCustLocation() {
        return custLocation;
    }

    public String getCustSex() {
        return custSex;
    }

    public void setCustSex(String custSex) {
        this.custSex = custSex;
    }
}
