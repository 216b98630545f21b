/*
 * Holds one followed person's entry with the same ten fields as FriendInfo, keyed by custId, and
 * can delete, update or refresh its own row. Accessors override BaseInfo and touch only their own
 * field. The active-entity calls work only after __setDaoSession has stored a FollowInfoDao taken
 * from a non-null session; until then, and after a null session, each of them throws DaoException.
 */
package com.rz.rz_rrz.cache.db.model;

import com.rz.rz_rrz.cache.db.dao.DaoSession;
import com.rz.rz_rrz.cache.db.dao.FollowInfoDao;

import de.greenrobot.dao.DaoException;

/**
 * 关注的人信息
 */
public class FollowInfo extends BaseInfo {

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
    private transient FollowInfoDao myDao;

    /**
     * Every field stays null and no DAO is attached.
     */
    public FollowInfo() {
    }

    /**
     * Only the key is set; the nine other fields stay null.
     */
    public FollowInfo(String custId) {
        this.custId = custId;
    }

    /**
     * Arguments are custId first and relation last, in field order.
     */
    public FollowInfo(String custId, String custPhone, String custNo, String firstLetter, String custName, String custNname, String custImg, String custSignature, String nameNotes, Integer relation) {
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
        // A null session clears myDao, which turns delete, update and refresh into DaoException
        // throws.
        myDao = daoSession != null ? daoSession.getFollowInfoDao() : null;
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
        // Guards all three shortcuts the same way: no attached DAO means DaoException before any
        // database work.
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
        // Replaces the in-memory fields with the stored row, dropping any unsaved setter changes.
        myDao.refresh(this);
    }

}
