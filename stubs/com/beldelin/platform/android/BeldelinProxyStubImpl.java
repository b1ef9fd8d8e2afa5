/*
 * Stand-in for the publisher's platform SDK (com.beldelin.platform): the plain channel. Sign-in asks for the
 * player's name in a dialog; billing answers unpaid, unless a test's own call to setAnswerPaid says otherwise;
 * exit has no dialog of its own.
 */
package com.beldelin.platform.android;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.beldelin.platform.widget.BeldelinDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class BeldelinProxyStubImpl implements BeldelinProxyStub {

	private static boolean answerPaid = false;

	protected BeldelinProxy beldelinProxy;

	/** For tests only: whether purchases answer paid. */
	public static void setAnswerPaid(boolean paid) {
		answerPaid = paid;
	}

	@Override
	public void init(Activity act, Beldelin.initCallback initCallback) {
		beldelinProxy = BeldelinProxy.getInstance();
		initCallback.onComplete(0, null);
	}

	@Override
	public void doLogin(Activity act, final Beldelin.LoginListener loginListener) {
		final EditText nameField = new EditText(act);
		nameField.setHint("Player name");
		BeldelinDialog dialog = new BeldelinDialog(act);
		dialog.setTitle("Sign in");
		dialog.setView(nameField);
		dialog.setCancelable(false);
		dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String name = nameField.getText().toString().trim();
				if (name.length() == 0) {
					loginListener.onComplete(-2, "no player name", null);
				} else {
					loginListener.onComplete(0, "signed in", Beldelin.signIn(name));
				}
			}
		});
		dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				loginListener.onComplete(-1, "sign-in cancelled", null);
			}
		});
		dialog.show();
	}

	@Override
	public void reLogin(Activity act, Beldelin.LoginListener loginListener) {
		Beldelin.signOut();
		doLogin(act, loginListener);
	}

	@Override
	public void purchase(Activity act, String title, int price, int zoneId, String billNo,
			Beldelin.PurchaseDialogListener listener) {
		if (!answerPaid) {
			beldelinProxy.getPurchaseListener().onComplete(1, "not paid: billing is not available");
			listener.onComplete(1, "not paid: billing is not available");
			return;
		}
		JSONObject order = new JSONObject();
		try {
			order.put("data", new JSONObject().put("billNo", billNo).put("title", title).put("price", price)
					.put("zone", zoneId));
		} catch (JSONException e) {
			BeldelinUtil.logd("BeldelinProxyStubImpl", e.getMessage());
		}
		beldelinProxy.getPurchaseListener().onComplete(0, order.toString());
		listener.onComplete(0, "paid");
	}

	@Override
	public void submitRoleInfo(Activity act, Bundle data) {
	}

	@Override
	public void exit(Activity act, Beldelin.ExitCallback exitCallback) {
		exitCallback.onNodialog();
	}

	@Override
	public void onResume(Activity act) {
	}

	@Override
	public void onPause(Activity act) {
	}

	@Override
	public void onStop(Activity act) {
	}

	@Override
	public void onRestart(Activity act) {
	}

	@Override
	public void onDestroy(Activity act) {
	}

	@Override
	public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
	}
}
