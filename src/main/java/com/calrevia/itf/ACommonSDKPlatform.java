package com.calrevia.itf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.unity3d.player.UnityPlayer;

/**
 * Base of the platform bridges that Unity's scripts create: it keeps the game's Context and the object that
 * listens in Unity, sends each answer there under its own name, and keeps the battery level current.
 */
public abstract class ACommonSDKPlatform {

	protected Context mDefaultCtx;
	/** The battery level as a percentage, "" until the first battery broadcast. */
	protected String batteryLevel = "";
	private String notificationObjectName;
	private boolean batteryWatched = false;

	public ACommonSDKPlatform(Context ctx) {
		mDefaultCtx = ctx;
	}

	public void Init(int gameID, String gameKey, boolean is_log_enable, boolean is_long_connect,
			boolean isRechargeEnable, int rechargeBar, String msg, String notificationObj,
			boolean isSupportedOrientationPortrait, boolean isSupportedOrientationLandscapeLeft,
			boolean isSupportedOrientationLandscapeRight, boolean isSupportedOrientationPortraitUpsideDown) {
		notificationObjectName = notificationObj;
		if (!batteryWatched) {
			batteryWatched = true;
			mDefaultCtx.getApplicationContext().registerReceiver(new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
					int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
					if (level >= 0 && scale > 0) {
						batteryLevel = String.valueOf(level * 100 / scale);
					}
				}
			}, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		}
	}

	protected void OnLogin(String msg) {
		UnityPlayer.UnitySendMessage(notificationObjectName, "OnLogin", msg);
	}

	protected void OnLogout(String msg) {
		UnityPlayer.UnitySendMessage(notificationObjectName, "OnLogout", msg);
	}

	protected void OnPay(String msg) {
		UnityPlayer.UnitySendMessage(notificationObjectName, "OnPay", msg);
	}

	protected void OnCloseUI(String msg) {
		UnityPlayer.UnitySendMessage(notificationObjectName, "OnCloseUI", msg);
	}

	public void Login(String player_id, String device_id, String token) {
	}

	public void Logout() {
		OnLogout("");
	}

	public void SendGameExtData(String key_style, String key_value) {
	}

	public void Resume() {
	}

	public void Pause() {
	}

	public void Start() {
	}

	public void Stop() {
	}

	public void Restart() {
	}

	public void ActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
