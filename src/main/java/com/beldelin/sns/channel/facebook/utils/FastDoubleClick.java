/*
 * Rejects a call made within 500 ms of the last accepted call. The timestamp is one static,
 * unsynchronized field shared by all callers.
 */
package com.beldelin.sns.channel.facebook.utils;

public class FastDoubleClick {

	private static long lastClickTime;

	public static boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		boolean isFastDoubleClick = false;
		if (time - lastClickTime < 500) {
			isFastDoubleClick = true;
		} else {
			// Only accepted calls move the timestamp. If a call at 1000 is accepted, one at 1300
			// is rejected (300 < 500) and one at 1600 is accepted (600 ≥ 500).
			lastClickTime = time;
			isFastDoubleClick = false;
		}
		return isFastDoubleClick;
	}
}
