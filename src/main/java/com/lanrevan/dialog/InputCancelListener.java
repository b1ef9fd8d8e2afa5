package com.lanrevan.dialog;

import android.content.DialogInterface;

import com.lanrevan.interfaceClass.MsisdnCallback;

/**
 * The input dialog's Cancel: the callback hears 0 and no number.
 */
class InputCancelListener implements DialogInterface.OnClickListener {
	private final MsisdnCallback callback;

	InputCancelListener(InputDialogTask task, MsisdnCallback callback) {
		this.callback = callback;
	}

	public void onClick(DialogInterface dialog, int which) {
		callback.onComplete(0, null);
	}
}
