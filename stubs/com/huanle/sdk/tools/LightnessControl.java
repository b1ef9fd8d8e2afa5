/*
 * Replacement for the publisher's LightnessControl tool, which is not served: the system brightness
 * (0..255) and its automatic mode, over Android's Settings.System.
 */
package com.huanle.sdk.tools;

import android.app.Activity;
import android.provider.Settings;

public class LightnessControl {

	public static boolean isAutoBrightness(Activity activity) {
		return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
				Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
	}

	public static void switchAutoBrightnessOff(Activity activity) {
		Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
				Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
	}

	public static void SaveToSys(Activity activity, int value) {
		Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, value);
	}

	public static int GetSysLightness(Activity activity) {
		return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
	}
}
