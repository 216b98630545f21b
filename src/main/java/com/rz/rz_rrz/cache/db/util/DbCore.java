/*
 * getDaoSession returns null until init has run; calling init again opens a fresh writable
 * database and replaces the shared session.
 */
package com.rz.rz_rrz.cache.db.util;

import android.content.Context;

import com.rz.rz_rrz.cache.db.dao.DaoMaster;
import com.rz.rz_rrz.cache.db.dao.DaoSession;

/**
 * Holds the app's greenDAO session; init(Context) opens the database once at start-up.
 */
public class DbCore {

    private static final String DB_NAME = "yryz.db";

    private static DaoSession daoSession;

    public static void init(Context context) {
        // The application context is used so the helper holds no Activity past its life.
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context.getApplicationContext(), DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
