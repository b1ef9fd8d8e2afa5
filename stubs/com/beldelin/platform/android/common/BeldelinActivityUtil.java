/*
 * Stand-in for the publisher's platform SDK (com.beldelin.platform): starts a channel screen.
 */
package com.beldelin.platform.android.common;

import android.app.Activity;
import android.content.Intent;

public class BeldelinActivityUtil {
	public static void start(Activity activity, BeldelinActivityControl control) {
		activity.startActivity(new Intent(activity, control.getClass()));
	}
}
