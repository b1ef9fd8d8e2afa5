/*
 * Stand-in for the publisher's platform SDK (com.beldelin.platform): its Google Play Games calls. The
 * achievements unlocked are kept here in place of Google's service.
 */
package com.beldelin.platform.android.google;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class GoogleSdk {

	public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
	public static final Set<String> unlocked = new LinkedHashSet<String>();

	public interface Callback {
		void onComplete(int retCode, String retMsg);
	}

	public static void unlockAchievements(Activity activity, String achievementId, Callback callback) {
		if (TextUtils.isEmpty(achievementId)) {
			callback.onComplete(-1, "no achievement id");
			return;
		}
		unlocked.add(achievementId);
		callback.onComplete(0, achievementId);
	}

	public static void showAchievements(Activity activity) {
		activity.startActivity(new Intent(ACTION_SHOW_ACHIEVEMENTS));
	}
}
