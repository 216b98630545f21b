/*
 * Constants for the plain SQLite price cache: the database name and version, one table's column
 * names, and the SQL that creates and drops that table. The SQL strings are built from the
 * TableOpusPrice names, so a renamed column changes both statements together.
 */
package com.rz.rz_rrz.cache.db.sqlitedb;

public class DBInfo {

        public static class DB {
            public static final int VERSION = 5;//数据库版本号
            public static final String DB_NAME = "yryzsqlite.db";//数据库名称
        }

        public static class DROPTABLE{
            /**
             * IF EXISTS lets this run even when the table was never created.
             */
            public static final String DROP_TABLE_OPUS = "DROP TABLE IF EXISTS " + TableOpusPrice.TABLE_OPUS_PRICE;
        }

        public static class CREATETABLE{
            /**
             * IF NOT EXISTS makes repeated creation harmless; _id is an autoincrement integer key,
             * while every other column is text, so prices, types, statuses and timestamps are
             * stored and read back as strings.
             */
            public static final String CREATE_TABLE_OPUS = "create table if not exists "
                    + TableOpusPrice.TABLE_OPUS_PRICE + "("
                    + TableOpusPrice.TABLE_ID + " integer primary key autoincrement, "
                    + TableOpusPrice.TABLE_UID + " text, "
                    + TableOpusPrice.TABLE_PRICE + " text, "
                    + TableOpusPrice.TABLE_PRICETYPE + " text, "
                    + TableOpusPrice.TABLE_PRICESTATUS + " text, "
                    + TableOpusPrice.TABLE_CREATETIME + " text );";
        }

        public static class TableOpusPrice {
            public static final String TABLE_OPUS_PRICE = "table_opus_price";//表
            public static final String TABLE_ID = "_id";//主键
            public static final String TABLE_UID = "table_uid";//用户id
            public static final String TABLE_PRICE = "table_price";//价格
            public static final String TABLE_PRICETYPE = "table_priceType";//价格类型 1默认数据  0用户自定义
            public static final String TABLE_PRICESTATUS = "table_priceStatus";// 0： 正常     1：删除
            public static final String TABLE_CREATETIME = "table_createTime";//时间戳
        }
}
