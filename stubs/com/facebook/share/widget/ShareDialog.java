/*
 * Stand-in for Facebook's ShareDialog (see com.facebook.FacebookSdk): it starts the Facebook app's share
 * screen for a result, and that result, handed to the registered CallbackManager, reaches the callback.
 */
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhotoContent;

public class ShareDialog {

	public static final int REQUEST_CODE = 0xface;
	public static final String ACTION_SHARE = "com.facebook.share.SHARE_PHOTO";
	public static final String EXTRA_POST_ID = "post_id";

	private final Activity activity;

	public ShareDialog(Activity activity) {
		this.activity = activity;
	}

	/** Only the Facebook app can show the share screen. */
	public static boolean canShow(Class<?> contentType) {
		try {
			FacebookSdk.getApplicationContext().getPackageManager().getPackageInfo(FacebookSdk.FACEBOOK_APP, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public void registerCallback(CallbackManager callbackManager, final FacebookCallback<Sharer.Result> callback) {
		callbackManager.registerCallback(REQUEST_CODE, new CallbackManager.ResultCallback() {
			@Override
			public void onActivityResult(int resultCode, Intent data) {
				if (resultCode == Activity.RESULT_OK) {
					callback.onSuccess(new Sharer.Result(data == null ? null : data.getStringExtra(EXTRA_POST_ID)));
				} else if (resultCode == Activity.RESULT_CANCELED) {
					callback.onCancel();
				} else {
					callback.onError(new FacebookException("share failed with result " + resultCode));
				}
			}
		});
	}

	/**
	 * There is no canShow check, so without the Facebook app Android throws
	 * ActivityNotFoundException, where Facebook's dialog reports an error.
	 */
	public void show(SharePhotoContent content) {
		Intent intent = new Intent(ACTION_SHARE).setPackage(FacebookSdk.FACEBOOK_APP);
		intent.putExtra("photo_count", content.getPhotos().size());
		activity.startActivityForResult(intent, REQUEST_CODE);
	}
}
