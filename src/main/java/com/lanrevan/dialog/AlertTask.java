package com.lanrevan.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * 弹出警告对话框任务 线程
 *
 */
class AlertTask implements Runnable {
	private final Activity activity;
	private  final CharSequence title;
	private final CharSequence message;

	AlertTask(Activity activity, CharSequence title,
			CharSequence message) {
		this.activity = activity;
		this.title = title;
		this.message = message;
	}

	/**
	 * Builds and shows the dialog from inside run(), so it must be posted to the UI thread; the OK
	 * button uses a listener that holds this task.
	 */
	public void run() {
		AlertDialog dialog = SdkUtil.createDialog(this.activity, this.title,
				this.message);
		dialog.setCancelable(true);
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
				new OkButtonListener(this));
		dialog.show();
	}
}
