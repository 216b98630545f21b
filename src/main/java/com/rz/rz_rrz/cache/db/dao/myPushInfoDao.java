/*
 * Reads and writes myPushInfo objects against the eight-column MY_PUSH_INFO table for greenDAO.
 * Each field's Properties ordinal sets its column position in createTable, its bind parameter in
 * bindValues (ordinal plus one) and its cursor index in readEntity (offset plus ordinal), so these
 * must stay aligned. Nulls pass through both ways as SQL NULL, and a null id becomes the SQLite
 * row id after insert.
 */
package com.rz.rz_rrz.cache.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.rz.rz_rrz.cache.db.model.myPushInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "MY_PUSH_INFO".
 */
public class myPushInfoDao extends AbstractDao<myPushInfo, Long> {

    public static final String TABLENAME = "MY_PUSH_INFO";

    /**
     * Properties of entity myPushInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary key. The remaining seven properties are all Strings.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AppChineseName = new Property(1, String.class, "appChineseName", false, "APP_CHINESE_NAME");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property SendTime = new Property(3, String.class, "sendTime", false, "SEND_TIME");
        public final static Property MsgType = new Property(4, String.class, "msgType", false, "MSG_TYPE");
        public final static Property Sid = new Property(5, String.class, "sid", false, "SID");
        public final static Property TransferId = new Property(6, String.class, "transferId", false, "TRANSFER_ID");
        /**
         * page is ordinal 7: parameter 8 in bindValues and column offset+7 in readEntity.
         */
        public final static Property Page = new Property(7, String.class, "page", false, "PAGE");
    }


    public myPushInfoDao(DaoConfig config) {
        super(config);
    }
    
    public myPushInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // A true flag makes a repeated createTable call harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY aliases the SQLite row id, so unbound inserts receive a new key
        // automatically.
        db.execSQL("CREATE TABLE " + constraint + "\"MY_PUSH_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"APP_CHINESE_NAME\" TEXT," + // 1: appChineseName
                "\"CONTENT\" TEXT," + // 2: content
                "\"SEND_TIME\" TEXT," + // 3: sendTime
                "\"MSG_TYPE\" TEXT," + // 4: msgType
                "\"SID\" TEXT," + // 5: sid
                "\"TRANSFER_ID\" TEXT," + // 6: transferId
                "\"PAGE\" TEXT);"); // 7: page
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Quoted like the create statement, so the name matches exactly.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_PUSH_INFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, myPushInfo entity) {
        // Clears values left from a previous use of the statement, so a null field below is
        // written as NULL instead of a stale value.
        stmt.clearBindings();
 
        // Skipping the bind for a null id leaves it to SQLite to assign one.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String appChineseName = entity.getAppChineseName();
        if (appChineseName != null) {
            stmt.bindString(2, appChineseName);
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
 
        String sid = entity.getSid();
        if (sid != null) {
            stmt.bindString(6, sid);
        }
 
        String transferId = entity.getTransferId();
        if (transferId != null) {
            stmt.bindString(7, transferId);
        }
 
        String page = entity.getPage();
        if (page != null) {
            stmt.bindString(8, page);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset shifts every column index. It is 0 when the cursor selects only this table.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public myPushInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's order, id first and page last, and each NULL column
        // maps to a null field rather than 0 or an empty string.
        myPushInfo entity = new myPushInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // appChineseName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sendTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // msgType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // transferId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // page
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, myPushInfo entity, int offset) {
        // Overwrites all fields of the passed object, used to refresh one already in memory.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAppChineseName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSendTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMsgType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTransferId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPage(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(myPushInfo entity, long rowId) {
        // Copies the assigned row id into the object and returns it, so the caller and the entity
        // hold the same key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(myPushInfo entity) {
        // null in, null out, and an entity that has not been inserted also returns null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // true, so update and refresh calls on these entities are permitted.
        return true;
    }
    
}
