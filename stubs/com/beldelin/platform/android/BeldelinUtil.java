/*
 * Stand-in for the publisher's platform SDK (com.beldelin.platform): its log and JSON helpers.
 */
package com.beldelin.platform.android;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class BeldelinUtil {

	public static void logd(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	/** The text as a JSON object, or null when it is none. */
	public static JSONObject parseJson(String text) {
		if (text == null) {
			return null;
		}
		try {
			return new JSONObject(text);
		} catch (JSONException e) {
			return null;
		}
	}
}
