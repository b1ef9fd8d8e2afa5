package com.lanrevan.core.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanrevan.base.log.Logger;
import com.lanrevan.dialog.SdkUtil;
import com.lanrevan.data.TransRecord;
import com.lanrevan.pay.Client;

import java.util.ArrayList;
import java.util.List;

/**
 * Every public method closes the database when it finishes, so each instance is good for one
 * operation; make a new store for each call.
 */
public class TransRecordStore {
	private SQLiteDatabase database;
	private DbHelper dbHelper;
	private static String tableName = "transRecord";
	private Context context;

	public TransRecordStore(Context context) {
		this.dbHelper = new DbHelper(context);
		// The database is opened in the constructor, so constructing the store does the disk work.
		this.database = this.dbHelper.getWritableDatabase();
		this.context = context;
	}

	/**
	 * Returns the rows still flagged "1", meaning not yet uploaded, or null rather than an empty
	 * list when none match.
	 */
	public List<TransRecord> loadUnuploaded() {
		ArrayList<TransRecord> records = null;
		Cursor cursor = this.database.query(tableName, null,
				"uploadflag=?", new String[] { "1" }, null, null, null);
		while (cursor.moveToNext()) {
			TransRecord record = new TransRecord();
			record.transactionId = cursor.getString(cursor
					.getColumnIndex("transactionId"));
			record.productId = cursor
					.getString(cursor.getColumnIndex("productId"));
			record.promotionId = cursor
					.getString(cursor.getColumnIndex("promotinId"));
			record.imsi = cursor.getString(cursor
					.getColumnIndex("imsi"));
			record.imei = cursor.getString(cursor
					.getColumnIndex("imei"));
			record.timestamp = cursor.getString(cursor
					.getColumnIndex("timestamp"));
			record.sdkVersion = cursor.getString(cursor
					.getColumnIndex("sdkVersion"));
			record.payType = cursor.getString(cursor
					.getColumnIndex("payType"));
			record.uploadFlag = cursor
					.getString(cursor.getColumnIndex("uploadflag"));
			record.romVersion = cursor.getInt(cursor
					.getColumnIndex("romVersion"));
			if (records == null)
				records = new ArrayList<TransRecord>();
			records.add(record);
		}
		cursor.close();
		this.database.close();
		return records;
	}

	/**
	 * Deletes by transaction id and returns true if at least one row went away.
	 */
	public boolean deleteRecord(String transactionId) {
		int deleted = this.database.delete(tableName, "transactionId=?",
				new String[] { transactionId });
		this.database.close();
		if (deleted == 0)
			return false;
		return true;
	}

	public boolean insertRecord(String transactionId, String timestamp,
			int payType) {
		// A failed insert returns false; the database is closed either way.
		boolean flag = true;
		ContentValues values = new ContentValues();
		values.put("transactionId", transactionId);
		values.put("productId", Client.getProductId());
		values.put("promotinId", Client.getPromotionId());
		values.put("imsi", Client.m_iIMSI);
		values.put("imei", SdkUtil.getImei(this.context));
		values.put("timestamp", timestamp);
		// The SDK version number is fixed here, so every record carries the same value.
		values.put("sdkVersion", 100036005);
		values.put("romVersion", SdkUtil.getRomVersion());
		values.put("payType", payType);
		// The upload flag "1" marks the row as pending, which is the value loadUnuploaded selects
		// on.
		values.put("uploadflag", "1");
		long rowId = this.database.insert(tableName, null,
				values);
		if (rowId == -1L) {
			flag = false;
		} else {
			Logger.info("create a trans");
		}
		this.database.close();
		return flag;
	}
}
