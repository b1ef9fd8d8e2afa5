/*
 * Stand-in for the publisher's platform SDK (com.beldelin.platform): the base of the channel's screens,
 * whose field activity is assigned the screen itself in its onCreate.
 */
package com.beldelin.platform.android.common;

import android.app.Activity;
import android.os.Bundle;

public class BeldelinActivityControl extends Activity {
	public Activity activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
	}
}
