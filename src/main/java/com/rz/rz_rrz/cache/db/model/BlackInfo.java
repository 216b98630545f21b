/*
 * Holds one blacklist entry with the same ten fields as FriendInfo, custId first, and can act on
 * its own row once it is attached. Each getter and setter overrides a BaseInfo accessor and only
 * reads or writes its field. __setDaoSession must run before delete, update or refresh: it takes
 * the BlackInfoDao from the session, and each of those three calls forwards to that DAO or throws
 * DaoException when none is set.
 */
package com.rz.rz_rrz.cache.db.model;

import com.rz.rz_rrz.cache.db.dao.BlackInfoDao;
import com.rz.rz_rrz.cache.db.dao.DaoSession;

import de.greenrobot.dao.DaoException;

/**
 * 黑名单信息
 */
public class BlackInfo extends BaseInfo {

    private String custId;
    private String custPhone;
    private String custNo;
    private String firstLetter;
    private String custName;
    private String custNname;
    private String custImg;
    private String custSignature;
    private String nameNotes;
    private Integer relation;

    /** Session this entity is attached to. */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient BlackInfoDao myDao;

    /**
     * Leaves every field null and the entity detached.
     */
    public BlackInfo() {
    }

    /**
     * Sets only custId; the nine other fields stay null.
     */
    public BlackInfo(String custId) {
        this.custId = custId;
    }

    /**
     * Arguments follow the field order above, custId first and relation last.
     */
    public BlackInfo(String custId, String custPhone, String custNo, String firstLetter, String custName, String custNname, String custImg, String custSignature, String nameNotes, Integer relation) {
        this.custId = custId;
        this.custPhone = custPhone;
        this.custNo = custNo;
        this.firstLetter = firstLetter;
        this.custName = custName;
        this.custNname = custNname;
        this.custImg = custImg;
        this.custSignature = custSignature;
        this.nameNotes = nameNotes;
        this.relation = relation;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null and delete, update and refresh then
        // throw.
        myDao = daoSession != null ? daoSession.getBlackInfoDao() : null;
    }

    @Override
    public String getCustId() {
        return custId;
    }

    @Override
    public void setCustId(String custId) {
        this.custId = custId;
    }

    @Override
    public String getCustPhone() {
        return custPhone;
    }

    @Override
    public void setCustPhone(String custPhone) {
        this.custPhone = custPhone;
    }

    @Override
    public String getCustNo() {
        return custNo;
    }

    @Override
    public void setCustNo(String custNo) {
        this.custNo = custNo;
    }

    @Override
    public String getFirstLetter() {
        return firstLetter;
    }

    @Override
    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    @Override
    public String getCustName() {
        return custName;
    }

    @Override
    public void setCustName(String custName) {
        this.custName = custName;
    }

    @Override
    public String getCustNname() {
        return custNname;
    }

    @Override
    public void setCustNname(String custNname) {
        this.custNname = custNname;
    }

    @Override
    public String getCustImg() {
        return custImg;
    }

    @Override
    public void setCustImg(String custImg) {
        this.custImg = custImg;
    }

    @Override
    public String getCustSignature() {
        return custSignature;
    }

    @Override
    public void setCustSignature(String custSignature) {
        this.custSignature = custSignature;
    }

    @Override
    public String getNameNotes() {
        return nameNotes;
    }

    @Override
    public void setNameNotes(String nameNotes) {
        this.nameNotes = nameNotes;
    }

    @Override
    public Integer getRelation() {
        return relation;
    }

    @Override
    public void setRelation(Integer relation) {
        this.relation = relation;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // myDao is null for a new, deserialized or session-less entity, so the call fails at once
        // with DaoException rather than a NullPointerException.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads the fields from the database, overwriting changes made through the setters since
        // the last save.
        myDao.refresh(this);
    }

}
