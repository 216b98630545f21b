/*
 * Maps FollowInfo objects to rows of the SQLite table FOLLOW_INFO through greenDAO, with the same
 * ten columns and text key CUST_ID as BLACK_INFO. createTable and dropTable manage the schema,
 * bindValues fills a prepared statement from an entity for writes, and the two readEntity methods
 * turn a cursor row into an entity or refresh an existing one. The schema order, Properties
 * ordinals, 1-based bind indexes and 0-based cursor offsets all describe the same column sequence
 * and must stay aligned. When built by DaoSession, the session is attached to every entity this
 * DAO loads or inserts.
 */
package com.rz.rz_rrz.cache.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.rz.rz_rrz.cache.db.model.FollowInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "FOLLOW_INFO".
 */
public class FollowInfoDao extends AbstractDao<FollowInfo, String> {

    /**
     * Appears again as a literal in createTable and dropTable; all three must match.
     */
    public static final String TABLENAME = "FOLLOW_INFO";

    /**
     * Properties of entity FollowInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the key flag make custId the primary key used by load and delete by key.
         */
        public final static Property CustId = new Property(0, String.class, "custId", true, "CUST_ID");
        public final static Property CustPhone = new Property(1, String.class, "custPhone", false, "CUST_PHONE");
        public final static Property CustNo = new Property(2, String.class, "custNo", false, "CUST_NO");
        public final static Property FirstLetter = new Property(3, String.class, "firstLetter", false, "FIRST_LETTER");
        public final static Property CustName = new Property(4, String.class, "custName", false, "CUST_NAME");
        public final static Property CustNname = new Property(5, String.class, "custNname", false, "CUST_NNAME");
        public final static Property CustImg = new Property(6, String.class, "custImg", false, "CUST_IMG");
        public final static Property CustSignature = new Property(7, String.class, "custSignature", false, "CUST_SIGNATURE");
        public final static Property NameNotes = new Property(8, String.class, "nameNotes", false, "NAME_NOTES");
        /**
         * Integer rather than int so a NULL relation survives as null.
         */
        public final static Property Relation = new Property(9, Integer.class, "relation", false, "RELATION");
    }

    /**
     * Stays null if the single-argument constructor was used.
     */
    private DaoSession daoSession;


    /**
     * Session-less variant; attachEntity then passes null to entities.
     */
    public FollowInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session passed here is the one later attached to entities.
     */
    public FollowInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // An empty constraint makes creation fail if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FOLLOW_INFO\" (" + //
                "\"CUST_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: custId
                "\"CUST_PHONE\" TEXT," + // 1: custPhone
                "\"CUST_NO\" TEXT," + // 2: custNo
                "\"FIRST_LETTER\" TEXT," + // 3: firstLetter
                "\"CUST_NAME\" TEXT," + // 4: custName
                "\"CUST_NNAME\" TEXT," + // 5: custNname
                "\"CUST_IMG\" TEXT," + // 6: custImg
                "\"CUST_SIGNATURE\" TEXT," + // 7: custSignature
                "\"NAME_NOTES\" TEXT," + // 8: nameNotes
                "\"RELATION\" INTEGER);"); // 9: relation
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, a missing table makes execSQL throw an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOLLOW_INFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, FollowInfo entity) {
        // The statement is reused across entities, so stale bindings must be wiped before the
        // null-skipping binds below; an unbound parameter is written as NULL.
        stmt.clearBindings();
 
        String custId = entity.getCustId();
        if (custId != null) {
            // Statement parameters start at 1 while cursor columns start at offset + 0, so column
            // k is bound at k + 1.
            stmt.bindString(1, custId);
        }
 
        String custPhone = entity.getCustPhone();
        if (custPhone != null) {
            stmt.bindString(2, custPhone);
        }
 
        String custNo = entity.getCustNo();
        if (custNo != null) {
            stmt.bindString(3, custNo);
        }
 
        String firstLetter = entity.getFirstLetter();
        if (firstLetter != null) {
            stmt.bindString(4, firstLetter);
        }
 
        String custName = entity.getCustName();
        if (custName != null) {
            stmt.bindString(5, custName);
        }
 
        String custNname = entity.getCustNname();
        if (custNname != null) {
            stmt.bindString(6, custNname);
        }
 
        String custImg = entity.getCustImg();
        if (custImg != null) {
            stmt.bindString(7, custImg);
        }
 
        String custSignature = entity.getCustSignature();
        if (custSignature != null) {
            stmt.bindString(8, custSignature);
        }
 
        String nameNotes = entity.getNameNotes();
        if (nameNotes != null) {
            stmt.bindString(9, nameNotes);
        }
 
        Integer relation = entity.getRelation();
        if (relation != null) {
            // Unboxes and widens relation to long, the only integer bind type on SQLiteStatement.
            stmt.bindLong(10, relation);
        }
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(FollowInfo entity) {
        super.attachEntity(entity);
        // Runs after the base class registers the entity in the identity scope.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Column offset + 0 holds CUST_ID; offset is nonzero when this entity's columns follow
        // another table's in a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FollowInfo readEntity(Cursor cursor, int offset) {
        // Constructor argument order must match the column order; each value becomes null when the
        // column is SQL NULL.
        FollowInfo entity = new FollowInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // custId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // custPhone
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // custNo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // firstLetter
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // custName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // custNname
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // custImg
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // custSignature
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // nameNotes
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9) // relation
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FollowInfo entity, int offset) {
        // Overwrites every field of the given object, used when refreshing a cached entity.
        entity.setCustId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCustPhone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCustNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFirstLetter(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCustName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCustNname(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCustImg(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCustSignature(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNameNotes(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRelation(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(FollowInfo entity, long rowId) {
        // The text key already set by the caller is the key, so rowId plays no part.
        return entity.getCustId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(FollowInfo entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getCustId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Enables in-place refresh of cached FollowInfo objects through the three-argument
        // readEntity.
        return true;
    }
    
}
