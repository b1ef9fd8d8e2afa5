package com.lanrevan.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.lanrevan.interfaceClass.MsisdnCallback;
import com.lanrevan.pay.Client;

/**
 * The input dialog's OK: an empty field shows the dialog again; a number is kept and handed to the callback
 * with 1.
 */
class InputConfirmListener implements DialogInterface.OnClickListener {
	private final InputDialogTask task;
	private final EditText editText;
	private final Context context;
	private final MsisdnCallback callback;

	InputConfirmListener(InputDialogTask task, EditText editText, Context context, MsisdnCallback callback) {
		this.task = task;
		this.editText = editText;
		this.context = context;
		this.callback = callback;
	}

	public void onClick(DialogInterface dialog, int which) {
		String msisdn = editText.getText().toString().trim();
		if (msisdn.length() == 0) {
			task.run();
			return;
		}
		Client.setMsNum(msisdn);
		callback.onComplete(1, msisdn);
	}
}
