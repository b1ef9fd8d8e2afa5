/*
 * Stand-in for the publisher's platform SDK (com.beldelin.platform): its Facebook login. Facebook's login
 * screen is started for a result; that result, handed to the callback manager, sets the current AccessToken.
 */
package com.beldelin.platform.android.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.beldelin.platform.android.Beldelin;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;

public class BeldelinFbSdk {

	public static final int LOGIN_REQUEST_CODE = 0xfb10;
	public static final String ACTION_LOGIN = "com.facebook.LOGIN";
	public static final String EXTRA_USER_ID = "user_id";
	public static final String EXTRA_TOKEN = "access_token";
	private static final long TOKEN_LIFETIME = 60L * 24 * 60 * 60 * 1000;

	private static BeldelinFbSdk instance;
	private final CallbackManager callbackManager = CallbackManager.Factory.create();

	private BeldelinFbSdk(Context context) {
		FacebookSdk.sdkInitialize(context);
	}

	public static BeldelinFbSdk instance(Context context) {
		if (instance == null) {
			instance = new BeldelinFbSdk(context);
		}
		return instance;
	}

	public CallbackManager getCallbackManager() {
		return callbackManager;
	}

	public void doLogin(Activity activity, final Beldelin.DialogListener listener) {
		callbackManager.registerCallback(LOGIN_REQUEST_CODE, new CallbackManager.ResultCallback() {
			@Override
			public void onActivityResult(int resultCode, Intent data) {
				if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra(EXTRA_TOKEN)) {
					AccessToken.setCurrentAccessToken(new AccessToken(data.getStringExtra(EXTRA_TOKEN),
							data.getStringExtra(EXTRA_USER_ID), System.currentTimeMillis() + TOKEN_LIFETIME));
					listener.onComplete(0, data.getStringExtra(EXTRA_USER_ID));
				} else {
					listener.onComplete(-1, "facebook login cancelled");
				}
			}
		});
		activity.startActivityForResult(new Intent(ACTION_LOGIN).setPackage(FacebookSdk.FACEBOOK_APP),
				LOGIN_REQUEST_CODE);
	}
}
