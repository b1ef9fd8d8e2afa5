package com.lanrevan.base.log;

import android.util.Log;

public class Logger {
	private static final String TAG = "lanrevan";

	public static void info(String msg) {
		Log.i(TAG, msg);
	}

	public static void error(String msg) {
		Log.e(TAG, msg);
	}
}
