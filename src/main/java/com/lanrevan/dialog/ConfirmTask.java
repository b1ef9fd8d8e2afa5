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

	ConfirmTask(Activity paramActivity, CharSequence paramCharSequence1,
			CharSequence paramCharSequence2,
			DialogInterface.OnClickListener paramOnClickListener,
			int paramInt) {
		this.activity = paramActivity;
		this.title = paramCharSequence1;
		this.message = paramCharSequence2;
		this.listener = paramOnClickListener;
		this.showCancel = paramInt;
	}

	/**
	 * Only a showCancel value of exactly 2 adds the Cancel button; any other value shows OK alone.
	 * Both buttons share the same listener, which tells them apart by the button id.
	 */
	public void run() {
		AlertDialog localAlertDialog = SdkUtil.createDialog(this.activity, this.title,
				this.message);
		localAlertDialog.setCancelable(true);
		localAlertDialog.setButton(-1, "OK", this.listener);
		if (this.showCancel == 2)
			localAlertDialog.setButton(-2, "Cancel", this.listener);
		localAlertDialog.show();
	}
}
