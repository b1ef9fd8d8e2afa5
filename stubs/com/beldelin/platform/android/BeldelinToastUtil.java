/*
 * Stand-in for the publisher's platform SDK (com.beldelin.platform): its toast helper.
 */
package com.beldelin.platform.android;

import android.content.Context;
import android.widget.Toast;

public class BeldelinToastUtil {
	public static void showMessage(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
