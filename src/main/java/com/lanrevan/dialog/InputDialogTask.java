package com.lanrevan.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import com.lanrevan.data.TextResources;
import com.lanrevan.interfaceClass.MsisdnCallback;

/**
 * 输入框对话框任务 线程
 *
 */
class InputDialogTask implements Runnable {
	private final Context context;
	private final CharSequence message;
	private final MsisdnCallback callback;

	InputDialogTask(Context paramContext, CharSequence paramCharSequence,
			MsisdnCallback paramMsisdnCallback) {
		this.context = paramContext;
		this.message = paramCharSequence;
		this.callback = paramMsisdnCallback;
	}

	/**
	 * Any earlier dialog is dismissed first, so only this input dialog stays on screen.
	 */
	public void run() {
		SdkUtil.dismissDialog();
		AlertDialog localAlertDialog = SdkUtil.createDialog(this.context, "Tips",
				this.message);
		EditText localEditText = new EditText(this.context);
		localEditText.setHint(TextResources.get((byte) 3));
		// Input type 3 is InputType.TYPE_CLASS_PHONE, which brings up the phone keypad.
		localEditText.setInputType(3);
		localAlertDialog.setView(localEditText);
		// The confirm listener gets the EditText so it can read the typed number when OK is
		// pressed.
		localAlertDialog.setButton(-1, "OK",
				new InputConfirmListener(this, localEditText,
						this.context, this.callback));
		localAlertDialog.setButton(-2, "Cancel",
				new InputCancelListener(this, this.callback));
		localAlertDialog.show();
	}
}
