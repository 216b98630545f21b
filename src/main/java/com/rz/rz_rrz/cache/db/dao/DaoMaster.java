/*
 * Builds and tears down the seven tables of the local cache, and hands out greenDAO sessions over
 * one open SQLiteDatabase. The constructor registers each DAO class with the base master, which
 * fills the shared daoConfigMap. Every session made later receives that map, so a new DAO must be
 * registered there and also listed in createAllTables and dropAllTables before it can be used.
 * OpenHelper ties the set of tables to SCHEMA_VERSION through the Android open helper.
 */
package com.rz.rz_rrz.cache.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of the greenDAO schema: creates the tables of all DAOs DaoSession wires and opens
 * sessions on a database.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the open helper and to the base master. Raising it makes every existing
     * database go through onUpgrade, which discards all stored rows.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        FriendInfoDao.createTable(db, ifNotExists);
        FollowInfoDao.createTable(db, ifNotExists);
        BlackInfoDao.createTable(db, ifNotExists);
        myPushInfoDao.createTable(db, ifNotExists);
        friPushInfoDao.createTable(db, ifNotExists);
        SystemMessageInfoDao.createTable(db, ifNotExists);
        AccountSafeInfoDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        FriendInfoDao.dropTable(db, ifExists);
        FollowInfoDao.dropTable(db, ifExists);
        BlackInfoDao.dropTable(db, ifExists);
        myPushInfoDao.dropTable(db, ifExists);
        friPushInfoDao.dropTable(db, ifExists);
        SystemMessageInfoDao.dropTable(db, ifExists);
        AccountSafeInfoDao.dropTable(db, ifExists);
    }

    /** Opens the database, creating all tables at first; an upgrade drops and recreates them. */
    public static class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, null, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // false here, because a database reaching onCreate is new and has none of the tables
            // yet.
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // ifExists is true, so a database lacking one of the tables does not make the drop
            // fail. onCreate then rebuilds the full set, empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(FriendInfoDao.class);
        registerDaoClass(FollowInfoDao.class);
        registerDaoClass(BlackInfoDao.class);
        registerDaoClass(myPushInfoDao.class);
        registerDaoClass(friPushInfoDao.class);
        registerDaoClass(SystemMessageInfoDao.class);
        registerDaoClass(AccountSafeInfoDao.class);
    }

    public DaoSession newSession() {
        // Session scope: within one session, loading the same key twice returns the same object
        // instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Passing IdentityScopeType.None, for example, makes each load build a fresh object.
        return new DaoSession(db, type, daoConfigMap);
    }
}
