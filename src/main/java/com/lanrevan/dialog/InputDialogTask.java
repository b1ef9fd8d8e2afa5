package com.lanrevan.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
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

	InputDialogTask(Context context, CharSequence message,
			MsisdnCallback callback) {
		this.context = context;
		this.message = message;
		this.callback = callback;
	}

	/**
	 * Any earlier dialog is dismissed first, so only this input dialog stays on screen.
	 */
	public void run() {
		SdkUtil.dismissDialog();
		AlertDialog dialog = SdkUtil.createDialog(this.context, "Tips",
				this.message);
		EditText editText = new EditText(this.context);
		editText.setHint(TextResources.get(TextResources.PHONE_NUMBER_HINT));
		editText.setInputType(InputType.TYPE_CLASS_PHONE);
		dialog.setView(editText);
		// The confirm listener gets the EditText so it can read the typed number when OK is
		// pressed.
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
				new InputConfirmListener(this, editText,
						this.context, this.callback));
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
				new InputCancelListener(this, this.callback));
		dialog.show();
	}
}
