/*
 * Builds one greenDAO session over a SQLite database that owns a DAO for each of seven entity
 * tables. The constructor clones each DAO's config from the supplied map, gives the clone an
 * identity scope of the requested type, creates the DAO with this session, and registers it under
 * its entity class. The getters hand those DAOs out, and clear empties every identity scope so
 * later loads read fresh from the database.
 */
package com.rz.rz_rrz.cache.db.dao;

import android.database.sqlite.SQLiteDatabase;

import com.rz.rz_rrz.cache.db.model.AccountSafeInfo;
import com.rz.rz_rrz.cache.db.model.BlackInfo;
import com.rz.rz_rrz.cache.db.model.FollowInfo;
import com.rz.rz_rrz.cache.db.model.FriendInfo;
import com.rz.rz_rrz.cache.db.model.SystemMessageInfo;
import com.rz.rz_rrz.cache.db.model.friPushInfo;
import com.rz.rz_rrz.cache.db.model.myPushInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 * 
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configs; each holds the identity scope its DAO caches entities in.
     */
    private final DaoConfig friendInfoDaoConfig;
    private final DaoConfig followInfoDaoConfig;
    private final DaoConfig blackInfoDaoConfig;
    private final DaoConfig myPushInfoDaoConfig;
    private final DaoConfig friPushInfoDaoConfig;
    private final DaoConfig systemMessageInfoDaoConfig;
    private final DaoConfig accountSafeInfoDaoConfig;

    /**
     * Each DAO is created once in the constructor and shared by every caller of its getter.
     */
    private final FriendInfoDao friendInfoDao;
    private final FollowInfoDao followInfoDao;
    private final BlackInfoDao blackInfoDao;
    private final myPushInfoDao myPushInfoDao;
    private final friPushInfoDao friPushInfoDao;
    private final SystemMessageInfoDao systemMessageInfoDao;
    private final AccountSafeInfoDao accountSafeInfoDao;

    /**
     * The map must hold an entry for every one of the seven DAO classes; a missing one makes get
     * return null and clone throw a NullPointerException.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope created next private to this session instead of shared
        // through the map's original config.
        friendInfoDaoConfig = daoConfigMap.get(FriendInfoDao.class).clone();
        // The type chosen by the caller decides whether and how loaded entities are cached by key
        // in this session.
        friendInfoDaoConfig.initIdentityScope(type);

        followInfoDaoConfig = daoConfigMap.get(FollowInfoDao.class).clone();
        followInfoDaoConfig.initIdentityScope(type);

        blackInfoDaoConfig = daoConfigMap.get(BlackInfoDao.class).clone();
        blackInfoDaoConfig.initIdentityScope(type);

        myPushInfoDaoConfig = daoConfigMap.get(myPushInfoDao.class).clone();
        myPushInfoDaoConfig.initIdentityScope(type);

        friPushInfoDaoConfig = daoConfigMap.get(friPushInfoDao.class).clone();
        friPushInfoDaoConfig.initIdentityScope(type);

        systemMessageInfoDaoConfig = daoConfigMap.get(SystemMessageInfoDao.class).clone();
        systemMessageInfoDaoConfig.initIdentityScope(type);

        accountSafeInfoDaoConfig = daoConfigMap.get(AccountSafeInfoDao.class).clone();
        accountSafeInfoDaoConfig.initIdentityScope(type);

        // Built after all configs so each DAO receives its initialized scope, and with this
        // session so its entities get it attached.
        friendInfoDao = new FriendInfoDao(friendInfoDaoConfig, this);
        followInfoDao = new FollowInfoDao(followInfoDaoConfig, this);
        blackInfoDao = new BlackInfoDao(blackInfoDaoConfig, this);
        myPushInfoDao = new myPushInfoDao(myPushInfoDaoConfig, this);
        friPushInfoDao = new friPushInfoDao(friPushInfoDaoConfig, this);
        systemMessageInfoDao = new SystemMessageInfoDao(systemMessageInfoDaoConfig, this);
        accountSafeInfoDao = new AccountSafeInfoDao(accountSafeInfoDaoConfig, this);

        // Registration lets the base session route entity-class calls such as insert or load to
        // the matching DAO.
        registerDao(FriendInfo.class, friendInfoDao);
        registerDao(FollowInfo.class, followInfoDao);
        registerDao(BlackInfo.class, blackInfoDao);
        registerDao(myPushInfo.class, myPushInfoDao);
        // Fully qualified because the field friPushInfoDao shares the simple name with the DAO
        // class.
        registerDao(com.rz.rz_rrz.cache.db.model.friPushInfo.class, friPushInfoDao);
        registerDao(SystemMessageInfo.class, systemMessageInfoDao);
        registerDao(AccountSafeInfo.class, accountSafeInfoDao);
    }
    
    /**
     * Drops cached entities from all seven scopes; objects already handed out stay valid but are
     * no longer returned for the same key.
     */
    public void clear() {
        friendInfoDaoConfig.getIdentityScope().clear();
        followInfoDaoConfig.getIdentityScope().clear();
        blackInfoDaoConfig.getIdentityScope().clear();
        myPushInfoDaoConfig.getIdentityScope().clear();
        friPushInfoDaoConfig.getIdentityScope().clear();
        systemMessageInfoDaoConfig.getIdentityScope().clear();
        accountSafeInfoDaoConfig.getIdentityScope().clear();
    }

    public FriendInfoDao getFriendInfoDao() {
        return friendInfoDao;
    }

    public FollowInfoDao getFollowInfoDao() {
        return followInfoDao;
    }

    public BlackInfoDao getBlackInfoDao() {
        return blackInfoDao;
    }

    /**
     * Returns the DAO built in the constructor; no new instance is created per call.
     */
    public myPushInfoDao getMyPushInfoDao() {
        return myPushInfoDao;
    }

    /**
     * The return type is fully qualified because the field of the same name would otherwise hide
     * the class name.
     */
    public com.rz.rz_rrz.cache.db.dao.friPushInfoDao getFriPushInfoDao() {
        return friPushInfoDao;
    }

    public SystemMessageInfoDao getSystemMessageInfoDao() {
        return systemMessageInfoDao;
    }

    /**
     * Like the other getters, this returns the session's single instance.
     */
    public AccountSafeInfoDao getAccountSafeInfoDao() {
        return accountSafeInfoDao;
    }

}
