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

	public TransRecordStore(Context paramContext) {
		this.dbHelper = new DbHelper(paramContext);
		// The database is opened in the constructor, so constructing the store does the disk work.
		this.database = this.dbHelper.getWritableDatabase();
		this.context = paramContext;
	}

	/**
	 * Returns the rows still flagged "1", meaning not yet uploaded, or null rather than an empty
	 * list when none match.
	 */
	public List loadUnuploaded() {
		ArrayList localArrayList = null;
		Cursor localCursor = this.database.query(tableName, null,
				"uploadflag=?", new String[] { "1" }, null, null, null);
		while (localCursor.moveToNext()) {
			TransRecord localTransRecord = new TransRecord();
			localTransRecord.transactionId = localCursor.getString(localCursor
					.getColumnIndex("transactionId"));
			localTransRecord.productId = localCursor
					.getString(localCursor.getColumnIndex("productId"));
			localTransRecord.promotionId = localCursor
					.getString(localCursor.getColumnIndex("promotinId"));
			localTransRecord.imsi = localCursor.getString(localCursor
					.getColumnIndex("imsi"));
			localTransRecord.imei = localCursor.getString(localCursor
					.getColumnIndex("imei"));
			localTransRecord.timestamp = localCursor.getString(localCursor
					.getColumnIndex("timestamp"));
			localTransRecord.sdkVersion = localCursor.getString(localCursor
					.getColumnIndex("sdkVersion"));
			localTransRecord.payType = localCursor.getString(localCursor
					.getColumnIndex("payType"));
			localTransRecord.uploadFlag = localCursor
					.getString(localCursor.getColumnIndex("uploadflag"));
			localTransRecord.romVersion = localCursor.getInt(localCursor
					.getColumnIndex("romVersion"));
			if (localArrayList == null)
				localArrayList = new ArrayList();
			localArrayList.add(localTransRecord);
		}
		localCursor.close();
		this.database.close();
		return localArrayList;
	}

	/**
	 * Deletes by transaction id and returns true if at least one row went away.
	 */
	public boolean deleteRecord(String paramString) {
		int i = this.database.delete(tableName, "transactionId=?",
				new String[] { paramString });
		this.database.close();
		if (i == 0)
			return false;
		return true;
	}

	public boolean insertRecord(String paramString1, String paramString2,
			int paramInt) {
		// A failed insert returns false; the database is closed either way.
		boolean flag = true;
		ContentValues localContentValues = new ContentValues();
		localContentValues.put("transactionId", paramString1);
		localContentValues.put("productId", Integer.valueOf(Client
				.getProductId()));
		localContentValues.put("promotinId", Client.getPromotionId());
		localContentValues.put("imsi", Client.m_iIMSI);
		localContentValues.put("imei", SdkUtil.getImei(this.context));
		localContentValues.put("timestamp", paramString2);
		// The SDK version number is fixed here, so every record carries the same value.
		localContentValues.put("sdkVersion", Integer.valueOf(100036005));
		localContentValues.put("romVersion",
				Integer.valueOf(SdkUtil.getRomVersion()));
		localContentValues.put("payType", Integer.valueOf(paramInt));
		// The upload flag "1" marks the row as pending, which is the value loadUnuploaded selects
		// on.
		localContentValues.put("uploadflag", "1");
		long j = this.database.insert(tableName, null,
				localContentValues);
		if (j == -1L) {
			flag = false;
		} else {
			Logger.info("create a trans");
		}
		this.database.close();
		return flag;
	}
}
