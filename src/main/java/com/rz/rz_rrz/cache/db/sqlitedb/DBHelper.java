/*
 * Creates the price table when the database file is first made, and rebuilds it when the version
 * rises.
 */
package com.rz.rz_rrz.cache.db.sqlitedb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens yryzsqlite.db, which holds the user's opus prices (table_opus_price, see DBInfo).
 */
public class DBHelper extends SQLiteOpenHelper {

    public DBHelper(Context context) {
        super(context, DBInfo.DB.DB_NAME, null, DBInfo.DB.VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(DBInfo.CREATETABLE.CREATE_TABLE_OPUS);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade keeps no rows: the table is dropped, then made again empty by onCreate.
        db.execSQL(DBInfo.DROPTABLE.DROP_TABLE_OPUS);
        onCreate(db);
    }
}
