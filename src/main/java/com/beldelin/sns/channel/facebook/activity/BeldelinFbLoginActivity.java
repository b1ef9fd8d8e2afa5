package com.beldelin.sns.channel.facebook.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.beldelin.platform.android.Beldelin;
import com.beldelin.platform.android.common.BeldelinActivityControl;
import com.beldelin.platform.android.facebook.BeldelinFbSdk;
import com.beldelin.sns.channel.facebook.BeldelinSnsConf;

/**
 * Runs the Facebook login, stores the user id and token under "fbid" and "usertoken", then closes.
 */
public class BeldelinFbLoginActivity extends BeldelinActivityControl{
	Activity mActivity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// This is set before super.onCreate, while the base class still has activity unassigned.
		mActivity = activity;
		super.onCreate(savedInstanceState);

		BeldelinFbSdk.instance(mActivity).doLogin(mActivity, new Beldelin.DialogListener() {
			@Override
			public void onComplete(int resultCode, String msg) {
				// The current access token is read without a null check, whatever resultCode says.
				BeldelinSnsConf.instance().setParameters("fbid", AccessToken.getCurrentAccessToken().getUserId());
				BeldelinSnsConf.instance().setParameters("usertoken", AccessToken.getCurrentAccessToken().getToken());
				mActivity.finish();
			}

		});

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The Facebook callback manager needs this forwarded result to finish the login flow.
		BeldelinFbSdk.instance(mActivity).getCallbackManager().onActivityResult(requestCode, resultCode, data);
	}

}
