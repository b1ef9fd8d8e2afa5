package com.lanrevan.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * 弹出确认对话框任务 线程
 *
 */
class ConfirmTask implements Runnable {
	private final Activity activity;
	private  final DialogInterface.OnClickListener listener;
	private final CharSequence title, message;
	private final int showCancel;

	ConfirmTask(Activity activity, CharSequence title,
			CharSequence message,
			DialogInterface.OnClickListener listener,
			int showCancel) {
		this.activity = activity;
		this.title = title;
		this.message = message;
		this.listener = listener;
		this.showCancel = showCancel;
	}

	/**
	 * Only a showCancel value of exactly 2 adds the Cancel button; any other value shows OK alone.
	 * Both buttons share the same listener, which tells them apart by the button id.
	 */
	public void run() {
		AlertDialog dialog = SdkUtil.createDialog(this.activity, this.title,
				this.message);
		dialog.setCancelable(true);
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", this.listener);
		if (this.showCancel == 2)
			dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", this.listener);
		dialog.show();
	}
}
