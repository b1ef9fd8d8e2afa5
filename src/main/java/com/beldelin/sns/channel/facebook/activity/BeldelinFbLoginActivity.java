/*
 * Starts a Facebook login as soon as the screen is created and closes the screen when the SDK
 * reports back. On result code 0 with a current access token, the user id and token are stored in
 * BeldelinSnsConf as fbid and usertoken. onActivityResult forwards results to the SDK's callback
 * manager so the login flow can finish.
 */
package com.beldelin.sns.channel.facebook.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.beldelin.platform.android.Beldelin;
import com.beldelin.platform.android.common.BeldelinActivityControl;
import com.beldelin.platform.android.facebook.BeldelinFbSdk;
import com.beldelin.sns.channel.facebook.BeldelinSnsConf;

public class BeldelinFbLoginActivity extends BeldelinActivityControl{
	Activity mActivity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = activity;

		BeldelinFbSdk.instance(mActivity).doLogin(mActivity, new Beldelin.DialogListener() {
			@Override
			public void onComplete(int resultCode, String msg) {
				// A cancelled login gives no token: nothing is kept and the screen just closes.
				AccessToken token = AccessToken.getCurrentAccessToken();
				if (resultCode == 0 && token != null) {
					BeldelinSnsConf.instance().setParameters("fbid", token.getUserId());
					BeldelinSnsConf.instance().setParameters("usertoken", token.getToken());
				}
				mActivity.finish();
			}

		});

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		BeldelinFbSdk.instance(mActivity).getCallbackManager().onActivityResult(requestCode, resultCode, data);
	}

}
