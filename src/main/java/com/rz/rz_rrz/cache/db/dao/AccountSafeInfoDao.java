/*
 * Maps AccountSafeInfo entities to the ACCOUNT_SAFE_INFO table for greenDAO. The ordinals in
 * Properties, the column order in createTable, the bind indexes in bindValues and the cursor
 * offsets in both readEntity methods all follow the order id, title, content, sendTime, msgType,
 * and they must stay in step: a column added or moved in one place has to be changed in all of
 * them. The key is the Long _id column, filled in from the SQLite row id after an insert.
 */
package com.rz.rz_rrz.cache.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.rz.rz_rrz.cache.db.model.AccountSafeInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "ACCOUNT_SAFE_INFO".
 */
public class AccountSafeInfoDao extends AbstractDao<AccountSafeInfo, Long> {

    /**
     * The same table name is written out in the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "ACCOUNT_SAFE_INFO";

    /**
     * Properties of entity AccountSafeInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag make this the key column; its column name is "_id",
         * not "ID" like the other columns' upper-case pattern.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property SendTime = new Property(3, String.class, "sendTime", false, "SEND_TIME");
        public final static Property MsgType = new Property(4, String.class, "msgType", false, "MSG_TYPE");
    }


    public AccountSafeInfoDao(DaoConfig config) {
        super(config);
    }
    
    public AccountSafeInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists set, running createTable on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY is an alias of the SQLite row id, so inserting with a null id
        // gets a new unique id from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"ACCOUNT_SAFE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"CONTENT\" TEXT," + // 2: content
                "\"SEND_TIME\" TEXT," + // 3: sendTime
                "\"MSG_TYPE\" TEXT);"); // 4: msgType
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACCOUNT_SAFE_INFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, AccountSafeInfo entity) {
        // The statement can be reused across entities; clearing first means a null field is left
        // unbound and is stored as NULL, instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // SQLite parameter indexes start at 1, so each one is the Property ordinal plus one:
            // id at 1 through msgType at 5.
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String sendTime = entity.getSendTime();
        if (sendTime != null) {
            stmt.bindString(4, sendTime);
        }
 
        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(5, msgType);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at the first column of the cursor window starting at offset; a NULL there
        // gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AccountSafeInfo readEntity(Cursor cursor, int offset) {
        // The constructor takes the fields in column order, each NULL column becoming null.
        AccountSafeInfo entity = new AccountSafeInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sendTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // msgType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AccountSafeInfo entity, int offset) {
        // Every field is overwritten, including with null, so the entity ends up matching the row
        // exactly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSendTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMsgType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(AccountSafeInfo entity, long rowId) {
        // The row id returned by the insert becomes the entity's id; because _id aliases the row
        // id, this is the value stored in the table.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AccountSafeInfo entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true allows entities of this DAO to be updated in place.
        return true;
    }
    
}
