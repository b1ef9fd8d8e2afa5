/*
 * Stand-in for the publisher's platform SDK (com.beldelin.platform): its dialog, an AlertDialog with a
 * title, a message and two buttons.
 */
package com.beldelin.platform.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class BeldelinDialog extends AlertDialog {

	public BeldelinDialog(Context context) {
		super(context);
	}

	public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
		setButton(BUTTON_POSITIVE, text, listener);
	}

	public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
		setButton(BUTTON_NEGATIVE, text, listener);
	}
}
