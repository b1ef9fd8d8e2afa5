/*
 * Stand-in for the publisher's platform SDK (com.beldelin.platform): the one proxy. It loads the channel that
 * the manifest's meta-data "Beldelin.channel" names and hands it the game's calls; the activity's lifecycle
 * reaches the channel once init has loaded it.
 */
package com.beldelin.platform.android;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

public class BeldelinProxy {

	private static BeldelinProxy instance;

	private Activity activity;
	private BeldelinProxyStub stub;
	private Beldelin.LogoutListener logoutListener;
	private Beldelin.PurchaseListener purchaseListener;
	private String serverId = "";

	public static BeldelinProxy getInstance() {
		if (instance == null) {
			instance = new BeldelinProxy();
		}
		return instance;
	}

	public void init(Activity act, Beldelin.initCallback initCallback) {
		activity = act;
		String channel = getMetaData().getString("Beldelin.channel");
		try {
			stub = channel == null ? new BeldelinProxyStubImpl()
					: (BeldelinProxyStub) Class.forName(channel).newInstance();
		} catch (Exception e) {
			throw new IllegalStateException("cannot load the channel " + channel, e);
		}
		stub.init(act, initCallback);
	}

	/** The application's meta-data, empty before init. */
	public Bundle getMetaData() {
		try {
			Bundle metaData = activity == null ? null : activity.getPackageManager()
					.getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
			return metaData == null ? new Bundle() : metaData;
		} catch (PackageManager.NameNotFoundException e) {
			return new Bundle();
		}
	}

	public void setLogoutListener(Beldelin.LogoutListener listener) {
		logoutListener = listener;
	}

	public Beldelin.LogoutListener getLogoutListener() {
		return logoutListener;
	}

	public void setPurchaseSuccessListener(Beldelin.PurchaseListener listener) {
		purchaseListener = listener;
	}

	public Beldelin.PurchaseListener getPurchaseListener() {
		return purchaseListener;
	}

	public void setBeldelinServerId(String serverId) {
		this.serverId = serverId;
	}

	String getServerId() {
		return serverId;
	}

	public void doLogin(Activity act, Beldelin.LoginListener listener) {
		stub.doLogin(act, listener);
	}

	public void reLogin(Activity act, Beldelin.LoginListener listener) {
		stub.reLogin(act, listener);
	}

	public void purchase(Activity act, String title, int price, int zoneId, String billNo,
			Beldelin.PurchaseDialogListener listener) {
		stub.purchase(act, title, price, zoneId, billNo, listener);
	}

	public void submitRoleInfo(Activity act, Bundle data) {
		stub.submitRoleInfo(act, data);
	}

	public void exit(Activity act, Beldelin.ExitCallback exitCallback) {
		stub.exit(act, exitCallback);
	}

	public void showWeb(Activity act, String url, Beldelin.DialogListener listener) {
		act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		if (listener != null) {
			listener.onComplete(0, url);
		}
	}

	public void onResume(Activity act) {
		if (stub != null) {
			stub.onResume(act);
		}
	}

	public void onPause(Activity act) {
		if (stub != null) {
			stub.onPause(act);
		}
	}

	public void onStop(Activity act) {
		if (stub != null) {
			stub.onStop(act);
		}
	}

	public void onRestart(Activity act) {
		if (stub != null) {
			stub.onRestart(act);
		}
	}

	public void onDestroy(Activity act) {
		if (stub != null) {
			stub.onDestroy(act);
		}
	}

	public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
		if (stub != null) {
			stub.onActivityResult(act, requestCode, resultCode, data);
		}
	}
}
