/*
 * Maps SystemMessageInfo objects to rows of a nine-column SQLite table and back for greenDAO.
 * Properties fixes each field's ordinal and column name. createTable declares the columns in that
 * order, bindValues writes field n into statement parameter n+1, and both readEntity forms read
 * field n from cursor column offset+n, so all four must change together. An id left null is filled
 * from SQLite's row id after insert.
 */
package com.rz.rz_rrz.cache.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.rz.rz_rrz.cache.db.model.SystemMessageInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "SYSTEM_MESSAGE_INFO".
 */
public class SystemMessageInfoDao extends AbstractDao<SystemMessageInfo, Long> {

    public static final String TABLENAME = "SYSTEM_MESSAGE_INFO";

    /**
     * Properties of entity SystemMessageInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag true. The column is named _id, unlike the upper-case
         * names that follow.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property SendTime = new Property(2, String.class, "sendTime", false, "SEND_TIME");
        public final static Property MsgType = new Property(3, String.class, "msgType", false, "MSG_TYPE");
        public final static Property LotteryName = new Property(4, String.class, "lotteryName", false, "LOTTERY_NAME");
        public final static Property ClientKey = new Property(5, String.class, "clientKey", false, "CLIENT_KEY");
        public final static Property Stage = new Property(6, String.class, "stage", false, "STAGE");
        public final static Property StageText = new Property(7, String.class, "stageText", false, "STAGE_TEXT");
        public final static Property Page = new Property(8, String.class, "page", false, "PAGE");
    }


    public SystemMessageInfoDao(DaoConfig config) {
        super(config);
    }
    
    public SystemMessageInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, creating over an existing table is a no-op instead of an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which SQLite treats as the row id, so an insert
        // that leaves it unbound gets a fresh number.
        db.execSQL("CREATE TABLE " + constraint + "\"SYSTEM_MESSAGE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CONTENT\" TEXT," + // 1: content
                "\"SEND_TIME\" TEXT," + // 2: sendTime
                "\"MSG_TYPE\" TEXT," + // 3: msgType
                "\"LOTTERY_NAME\" TEXT," + // 4: lotteryName
                "\"CLIENT_KEY\" TEXT," + // 5: clientKey
                "\"STAGE\" TEXT," + // 6: stage
                "\"STAGE_TEXT\" TEXT," + // 7: stageText
                "\"PAGE\" TEXT);"); // 8: page
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYSTEM_MESSAGE_INFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SystemMessageInfo entity) {
        // The statement may be reused across entities. Clearing first means a null field is stored
        // as NULL rather than keeping the value bound for the previous entity.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so SQLite picks the key. For example, the first
        // insert into an empty table gets row id 1, which updateKeyAfterInsert then copies back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        String sendTime = entity.getSendTime();
        if (sendTime != null) {
            stmt.bindString(3, sendTime);
        }
 
        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(4, msgType);
        }
 
        String lotteryName = entity.getLotteryName();
        if (lotteryName != null) {
            stmt.bindString(5, lotteryName);
        }
 
        String clientKey = entity.getClientKey();
        if (clientKey != null) {
            stmt.bindString(6, clientKey);
        }
 
        String stage = entity.getStage();
        if (stage != null) {
            stmt.bindString(7, stage);
        }
 
        String stageText = entity.getStageText();
        if (stageText != null) {
            stmt.bindString(8, stageText);
        }
 
        String page = entity.getPage();
        if (page != null) {
            stmt.bindString(9, page);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this table's first column in the cursor, which is 0 for a plain
        // query on this table.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SystemMessageInfo readEntity(Cursor cursor, int offset) {
        // Android leaves the result of getLong or getString on a NULL column to the
        // implementation, so isNull is checked first to keep a missing value as null. With offset
        // 0, page comes from column 8.
        SystemMessageInfo entity = new SystemMessageInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sendTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // msgType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lotteryName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // clientKey
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // stage
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // stageText
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // page
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SystemMessageInfo entity, int offset) {
        // Overwrites every field of an already-loaded object in place, setting it to null where
        // the column is NULL. greenDAO uses this form when refreshing an entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSendTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMsgType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLotteryName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setClientKey(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStage(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStageText(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPage(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(SystemMessageInfo entity, long rowId) {
        // Stores the row id SQLite assigned, so after an insert the object carries the key it can
        // be loaded by again.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SystemMessageInfo entity) {
        // A null entity yields a null key instead of an exception. An entity not yet inserted also
        // reports null here.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // true lets greenDAO update and refresh these entities by their id.
        return true;
    }
    
}
