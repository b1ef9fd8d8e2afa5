package com.lanrevan.dialog;

import android.content.DialogInterface;

/**
 * The alert's OK: it closes the alert.
 */
class OkButtonListener implements DialogInterface.OnClickListener {
	OkButtonListener(AlertTask task) {
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
