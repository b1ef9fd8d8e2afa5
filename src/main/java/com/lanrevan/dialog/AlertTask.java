package com.lanrevan.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 弹出警告对话框任务 线程
 *
 */
class AlertTask implements Runnable {
	private final Activity activity;
	private  final CharSequence title;
	private final CharSequence message;

	AlertTask(Activity paramActivity, CharSequence paramCharSequence1,
			CharSequence paramCharSequence2) {
		this.activity = paramActivity;
		this.title = paramCharSequence1;
		this.message = paramCharSequence2;
	}

	/**
	 * Builds and shows the dialog from inside run(), so it must be posted to the UI thread; the OK
	 * button uses a listener that holds this task.
	 */
	public void run() {
		AlertDialog localAlertDialog = SdkUtil.createDialog(this.activity, this.title,
				this.message);
		localAlertDialog.setCancelable(true);
		// Button id -1 is DialogInterface.BUTTON_POSITIVE.
		localAlertDialog.setButton(-1, "OK",
				new OkButtonListener(this));
		localAlertDialog.show();
	}
}
