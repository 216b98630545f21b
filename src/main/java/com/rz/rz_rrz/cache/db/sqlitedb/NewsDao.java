/*
 * Caches a user's opus price list in the SQLite table described by DBInfo, through a DBHelper
 * built from the app context. Writes go row by row through insertOpusPriceCache, reads filter by
 * status or return every row, and a delete empties the table. Each method opens its own database
 * handle and closes it before returning, so no connection stays open between calls.
 * getDefaultPrice builds the built-in price list in memory without touching the database.
 */
package com.rz.rz_rrz.cache.db.sqlitedb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.rz.rz_rrz.app.App;
import com.rz.rz_rrz.model.OpusPriceModel;

import java.util.ArrayList;
import java.util.List;

public class NewsDao {

	/**
	 * Built-in prices in the order getDefaultPrice returns them.
	 */
	private static String[] mDefaultPrice = new String[]{"100", "200", "300", "500", "1000"};

	private DBHelper dbHelper = null;
	/**
	 * db and values are overwritten by every call, so they carry only the last call's handle and
	 * row, not lasting state.
	 */
	private SQLiteDatabase db = null;
	private ContentValues values = null;

	/**
	 * The projection leaves out _id, so models read back never carry their row id.
	 */
	private String[] columns_opus_price = {
			DBInfo.TableOpusPrice.TABLE_UID,
			DBInfo.TableOpusPrice.TABLE_PRICE,
			DBInfo.TableOpusPrice.TABLE_PRICETYPE,
			DBInfo.TableOpusPrice.TABLE_PRICESTATUS,
			DBInfo.TableOpusPrice.TABLE_CREATETIME,
	};

	/**
	 * Holder idiom: INSTANCE is built the first time getInstance runs, and class initialization
	 * makes it happen only once; App.getContext() must be ready by then.
	 */
	private static class NewsDaoHolder {
		static final NewsDao INSTANCE = new NewsDao(App.getContext());
	}

	public static NewsDao getInstance() {
		return NewsDaoHolder.INSTANCE;
	}

	/**
	 * The constructor is public, so instances besides the shared one can be made; each gets its
	 * own DBHelper.
	 */
	public NewsDao(Context context) {
		dbHelper = new DBHelper(context);
	}

	/************************************************* my opus price *****************************************************************/
	/**
	 * 默认数据
	 */
	public static List<OpusPriceModel> getDefaultPrice() {
		// Builds one model per entry of mDefaultPrice, so five models with type "1" (default data)
		// and status "0" (normal); uid and createTime stay unset.
		List<OpusPriceModel> mOpusPrices = new ArrayList<>();
		for (int i = 0; i < mDefaultPrice.length; i++) {
			OpusPriceModel model = new OpusPriceModel();
			model.setPrice(mDefaultPrice[i]);
			model.setPriceType("1");
			model.setPriceStatus("0");
			mOpusPrices.add(model);
		}
		return mOpusPrices;
	}

	/**
	 * 保存价格
	 */
	public void saveOpusPrice(List<OpusPriceModel> mOpusPrices) {
		// Inserts one row per model, opening and closing the database each time; an empty list
		// writes nothing, and saving the same list twice stores duplicate rows since nothing is
		// checked first.
		for (OpusPriceModel opus : mOpusPrices) {
			insertOpusPriceCache(opus);
		}
	}

	public long insertOpusPriceCache(OpusPriceModel model) {
		db = dbHelper.getWritableDatabase();
		values = new ContentValues();
		values.put(DBInfo.TableOpusPrice.TABLE_UID, model.getUid());
		values.put(DBInfo.TableOpusPrice.TABLE_PRICE, model.getPrice());
		values.put(DBInfo.TableOpusPrice.TABLE_PRICETYPE, model.getPriceType());
		values.put(DBInfo.TableOpusPrice.TABLE_PRICESTATUS, model.getPriceStatus());
		values.put(DBInfo.TableOpusPrice.TABLE_CREATETIME, model.getCreateTime());
		// SQLiteDatabase.insert returns the new row id, or -1 if the insert fails, and that value
		// is passed back to the caller.
		long rowId = db.insert(DBInfo.TableOpusPrice.TABLE_OPUS_PRICE, null, values);
		db.close();
		return rowId;
	}

	/**
	 * 获取缓存opus价格
	 */
	public List<OpusPriceModel> findNormalPrice(String normal_status) {
		List<OpusPriceModel> opusPrices;
		db = dbHelper.getReadableDatabase();
		// Matches priceStatus exactly as text; for example findNormalPrice("0") returns the rows
		// stored with status "0".
		Cursor cursor = db.query(DBInfo.TableOpusPrice.TABLE_OPUS_PRICE, columns_opus_price,
				" " + DBInfo.TableOpusPrice.TABLE_PRICESTATUS + " = ? ", new String[]{normal_status}, null, null, null);
		// A null or empty cursor yields an empty list, so callers never receive null.
		if (cursor != null && cursor.getCount() > 0) {
			opusPrices = new ArrayList<>(cursor.getCount());
			while (cursor.moveToNext()) {
				OpusPriceModel priceModel = new OpusPriceModel();
				priceModel.setUid(cursor.getString(cursor.getColumnIndex(
						DBInfo.TableOpusPrice.TABLE_UID)));
				priceModel.setPrice(cursor.getString(cursor.getColumnIndex(
						DBInfo.TableOpusPrice.TABLE_PRICE)));
				priceModel.setPriceType(cursor.getString(cursor.getColumnIndex(
						DBInfo.TableOpusPrice.TABLE_PRICETYPE)));
				priceModel.setPriceStatus(cursor.getString(cursor.getColumnIndex(
						DBInfo.TableOpusPrice.TABLE_PRICESTATUS)));
				priceModel.setCreateTime(cursor.getString(cursor.getColumnIndex(
						DBInfo.TableOpusPrice.TABLE_CREATETIME)));
				opusPrices.add(priceModel);
			}
		} else {
			opusPrices = new ArrayList<>();
		}
		if (cursor != null) {
			cursor.close();
		}
		// The cursor is closed first, then the database, before the list is returned.
		db.close();
		return opusPrices;
	}

	/**
	 * 获取所有的价格
	 */
	public List<OpusPriceModel> findAllPrice() {
		List<OpusPriceModel> opusPrices;
		db = dbHelper.getReadableDatabase();
		// No selection or orderBy, so every row comes back whatever its status, in the order
		// SQLite returns them.
		Cursor cursor = db.query(DBInfo.TableOpusPrice.TABLE_OPUS_PRICE, columns_opus_price,
				null, null, null, null, null);
		if (cursor != null && cursor.getCount() > 0) {
			opusPrices = new ArrayList<>(cursor.getCount());
			while (cursor.moveToNext()) {
				OpusPriceModel priceModel = new OpusPriceModel();
				priceModel.setUid(cursor.getString(cursor.getColumnIndex(
						DBInfo.TableOpusPrice.TABLE_UID)));
				priceModel.setPrice(cursor.getString(cursor.getColumnIndex(
						DBInfo.TableOpusPrice.TABLE_PRICE)));
				priceModel.setPriceType(cursor.getString(cursor.getColumnIndex(
						DBInfo.TableOpusPrice.TABLE_PRICETYPE)));
				priceModel.setPriceStatus(cursor.getString(cursor.getColumnIndex(
						DBInfo.TableOpusPrice.TABLE_PRICESTATUS)));
				priceModel.setCreateTime(cursor.getString(cursor.getColumnIndex(
						DBInfo.TableOpusPrice.TABLE_CREATETIME)));
				opusPrices.add(priceModel);
			}
		} else {
			opusPrices = new ArrayList<>();
		}
		if (cursor != null) {
			cursor.close();
		}
		db.close();
		return opusPrices;
	}

	/**
	 * 删除所有opus价格缓存
	 */
	public void deleteAllOpusPriceCache() {
		db = dbHelper.getReadableDatabase();
		// Removes every row but keeps the table and its autoincrement column in place.
		db.execSQL("delete from " + DBInfo.TableOpusPrice.TABLE_OPUS_PRICE);
		db.close();
	}
}
