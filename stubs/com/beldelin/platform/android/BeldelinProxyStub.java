/*
 * Stand-in for the publisher's platform SDK (com.beldelin.platform): the calls that the platform hands on
 * to the channel it loads.
 */
package com.beldelin.platform.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public interface BeldelinProxyStub {
	void init(Activity act, Beldelin.initCallback initCallback);

	void doLogin(Activity act, Beldelin.LoginListener loginListener);

	void reLogin(Activity act, Beldelin.LoginListener loginListener);

	void purchase(Activity act, String title, int price, int zoneId, String billNo,
			Beldelin.PurchaseDialogListener listener);

	void submitRoleInfo(Activity act, Bundle data);

	void exit(Activity act, Beldelin.ExitCallback exitCallback);

	void onResume(Activity act);

	void onPause(Activity act);

	void onStop(Activity act);

	void onRestart(Activity act);

	void onDestroy(Activity act);

	void onActivityResult(Activity act, int requestCode, int resultCode, Intent data);
}
