package com.lanrevan.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.lanrevan.base.exception.MsisdnException;
import com.lanrevan.interfaceClass.MsisdnCallback;
import com.lanrevan.pay.Client;

/**
 * The library's public face: its dialogs, the search for the player's phone number, and the device's facts.
 */
public class SdkUtil {

	private static AlertDialog currentDialog;

	/** An AlertDialog with that title and message, kept as the current one. */
	public static AlertDialog createDialog(Context context, CharSequence title, CharSequence message) {
		currentDialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message).create();
		return currentDialog;
	}

	public static void dismissDialog() {
		if (currentDialog != null) {
			currentDialog.dismiss();
			currentDialog = null;
		}
	}

	public static void showAlert(Activity activity, CharSequence title, CharSequence message) {
		activity.runOnUiThread(new AlertTask(activity, title, message));
	}

	/** showCancel 2 adds Cancel beside OK; the listener hears both. */
	public static void showConfirm(Activity activity, CharSequence title, CharSequence message,
			DialogInterface.OnClickListener listener, int showCancel) {
		activity.runOnUiThread(new ConfirmTask(activity, title, message, listener, showCancel));
	}

	public static void showMsisdnInput(Context context, CharSequence message, MsisdnCallback callback) {
		new Handler(Looper.getMainLooper()).post(new InputDialogTask(context, message, callback));
	}

	/** Searches for the phone number on a worker thread, which it returns; its waits do not block the UI. */
	public static Thread exploreMsisdn(Context context, MsisdnCallback callback) {
		Thread thread = new Thread(new MsisdnExploreTask(callback, context));
		thread.start();
		return thread;
	}

	/** The number kept for the IMSI, null while there is none. */
	public static String getMsisdn(String imsi) throws MsisdnException {
		if (TextUtils.isEmpty(imsi)) {
			throw new MsisdnException("no SIM: the IMSI is empty");
		}
		return Client.getMsNum(imsi);
	}

	public static String getImei(Context context) {
		return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
	}

	public static int getRomVersion() {
		return Build.VERSION.SDK_INT;
	}
}
