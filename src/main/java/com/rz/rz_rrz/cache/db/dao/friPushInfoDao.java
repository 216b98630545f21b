/*
 * Converts friPushInfo objects to and from the eight-column FRI_PUSH_INFO table for greenDAO. Four
 * things describe one layout: the ordinal in Properties, the column order in createTable, the
 * parameter index in bindValues (ordinal plus one) and the cursor index in readEntity (offset plus
 * ordinal). Adding or moving a field means editing each of them. Keys are SQLite row ids, written
 * into the object after each insert.
 */
package com.rz.rz_rrz.cache.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.rz.rz_rrz.cache.db.model.friPushInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "FRI_PUSH_INFO".
 */
public class friPushInfoDao extends AbstractDao<friPushInfo, Long> {

    public static final String TABLENAME = "FRI_PUSH_INFO";

    /**
     * Properties of entity friPushInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only non-text column. Its name _id differs in style from the rest, and query code
         * must refer to it by that name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HeadImg = new Property(1, String.class, "headImg", false, "HEAD_IMG");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property SendTime = new Property(4, String.class, "sendTime", false, "SEND_TIME");
        public final static Property MsgType = new Property(5, String.class, "msgType", false, "MSG_TYPE");
        public final static Property Sid = new Property(6, String.class, "sid", false, "SID");
        public final static Property TransferId = new Property(7, String.class, "transferId", false, "TRANSFER_ID");
    }


    public friPushInfoDao(DaoConfig config) {
        super(config);
    }
    
    public friPushInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Empty when ifNotExists is false, so creating an existing table then raises an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id the SQLite row id, which is never NULL in a stored row
        // even when the entity's id was null on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"FRI_PUSH_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"HEAD_IMG\" TEXT," + // 1: headImg
                "\"NAME\" TEXT," + // 2: name
                "\"CONTENT\" TEXT," + // 3: content
                "\"SEND_TIME\" TEXT," + // 4: sendTime
                "\"MSG_TYPE\" TEXT," + // 5: msgType
                "\"SID\" TEXT," + // 6: sid
                "\"TRANSFER_ID\" TEXT);"); // 7: transferId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is absent throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FRI_PUSH_INFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, friPushInfo entity) {
        // Reset before binding, because a reused statement would otherwise keep earlier values in
        // parameters skipped below for null fields.
        stmt.clearBindings();
 
        // Unbound when null, letting SQLite assign the next row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // headImg has ordinal 1, so it binds to parameter 2 here and is read from cursor column
        // offset+1.
        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(2, headImg);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String sendTime = entity.getSendTime();
        if (sendTime != null) {
            stmt.bindString(5, sendTime);
        }
 
        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(6, msgType);
        }
 
        String sid = entity.getSid();
        if (sid != null) {
            stmt.bindString(7, sid);
        }
 
        String transferId = entity.getTransferId();
        if (transferId != null) {
            stmt.bindString(8, transferId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null only if the _id column is NULL at that position.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public friPushInfo readEntity(Cursor cursor, int offset) {
        // Values are passed positionally to the eight-argument constructor, so their order must
        // match its parameter list. With offset 0, transferId is column 7.
        friPushInfo entity = new friPushInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // headImg
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sendTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // msgType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // transferId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, friPushInfo entity, int offset) {
        // Refills an existing object, replacing every field, including with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHeadImg(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSendTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMsgType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTransferId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(friPushInfo entity, long rowId) {
        // rowId is the value SQLite reports for the new row, for example 5 when rows 1 to 4
        // already exist.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(friPushInfo entity) {
        // A null entity gives a null key rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Allows greenDAO to update and refresh rows of this table through this DAO.
        return true;
    }
    
}
