package com.lanrevan.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The library's database, with the table of transaction records.
 */
public class DbHelper extends SQLiteOpenHelper {
	private static final String NAME = "lanrevan.db";
	private static final int VERSION = 1;

	public DbHelper(Context context) {
		super(context, NAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE transRecord (transactionId TEXT PRIMARY KEY, productId INTEGER, promotinId TEXT, "
				+ "imsi TEXT, imei TEXT, timestamp TEXT, sdkVersion INTEGER, romVersion INTEGER, payType INTEGER, "
				+ "uploadflag TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
