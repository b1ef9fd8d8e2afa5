/*
 * Stand-in for the publisher's platform SDK (com.beldelin.platform): the base of the channel's screens,
 * whose field activity is the screen itself from its construction on.
 */
package com.beldelin.platform.android.common;

import android.app.Activity;

public class BeldelinActivityControl extends Activity {
	public Activity activity = this;
}
