/*
 * Maps FriendInfo objects to rows of the FRIEND_INFO SQLite table for greenDAO's AbstractDao,
 * keyed by the string custId. Writes go through bindValues, which fills a prepared statement from
 * the entity's getters. Reads go through readKey and the two readEntity methods, which take
 * columns from a cursor starting at a given offset. The Property ordinals, the CREATE TABLE column
 * list, the bind indexes and the cursor offsets all encode one column order and must change
 * together. attachEntity passes this DAO's session to each entity it manages, so the entity's own
 * delete, update and refresh can reach the DAO.
 */
package com.rz.rz_rrz.cache.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.rz.rz_rrz.cache.db.model.FriendInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

// DAO for table FRIEND_INFO.
public class FriendInfoDao extends AbstractDao<FriendInfo, String> {

    /**
     * Same name as the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "FRIEND_INFO";

    /**
     * Properties of entity FriendInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 9 equal each column's position in createTable and its cursor offset in
         * readEntity, and are one less than its bind index in bindValues; only CustId is flagged
         * as the primary key.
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
         * Relation is the one Integer column; the others are String and stored as TEXT.
         */
        public final static Property Relation = new Property(9, Integer.class, "relation", false, "RELATION");
    }

    /**
     * Stays null when the one-argument constructor is used, so entities attached by that DAO get a
     * null session and their delete, update and refresh throw DaoException.
     */
    private DaoSession daoSession;


    public FriendInfoDao(DaoConfig config) {
        super(config);
    }
    
    public FriendInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "FRIEND_INFO" (...), so
        // running it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FRIEND_INFO\" (" + //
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
        // With ifExists false the SQL is DROP TABLE "FRIEND_INFO", which fails if the table is
        // absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FRIEND_INFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, FriendInfo entity) {
        // The statement is reused from row to row, so old bindings are cleared first; a null field
        // is then simply left unbound and stored as SQL NULL instead of keeping the previous row's
        // value.
        stmt.clearBindings();
 
        String custId = entity.getCustId();
        if (custId != null) {
            // Bind indexes are 1-based, so each column binds at its Property ordinal plus one.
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
            // The Integer is unboxed and widened to long; for example, relation 2 binds as 2 at
            // index 10.
            stmt.bindLong(10, relation);
        }
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(FriendInfo entity) {
        super.attachEntity(entity);
        // Links the entity back to this DAO's session so the entity's own delete, update and
        // refresh work.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Only the custId column at offset + 0 is read; a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FriendInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity from ten columns starting at offset; with offset 3, custId comes
        // from column 3 and relation from column 12. A NULL column becomes a null field, never an
        // empty string or zero.
        FriendInfo entity = new FriendInfo( //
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
    public void readEntity(Cursor cursor, FriendInfo entity, int offset) {
        // Overwrites every field of an existing object in place, the key included, using the same
        // offsets as the other readEntity.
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
    protected String updateKeyAfterInsert(FriendInfo entity, long rowId) {
        // The key is the custId string the entity already holds, so the SQLite rowId is ignored.
        return entity.getCustId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(FriendInfo entity) {
        // A null entity gives a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getCustId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Constant true, in line with FriendInfo having a setter for every column, which the
        // in-place readEntity uses.
        return true;
    }
    
}
