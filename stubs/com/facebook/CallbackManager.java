/*
 * Stand-in for Facebook's CallbackManager (see FacebookSdk): it hands the result of a Facebook screen,
 * started for a result, to the callback registered for that request code.
 */
package com.facebook;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public interface CallbackManager {

	boolean onActivityResult(int requestCode, int resultCode, Intent data);

	/**
	 * This method is not on Facebook's public interface.
	 */
	void registerCallback(int requestCode, ResultCallback callback);

	interface ResultCallback {
		void onActivityResult(int resultCode, Intent data);
	}

	class Factory {
		public static CallbackManager create() {
			return new CallbackManager() {
				private final Map<Integer, ResultCallback> callbacks = new HashMap<Integer, ResultCallback>();

				@Override
				public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
					ResultCallback callback = callbacks.get(requestCode);
					if (callback == null) {
						return false;
					}
					callback.onActivityResult(resultCode, data);
					return true;
				}

				@Override
				public void registerCallback(int requestCode, ResultCallback callback) {
					callbacks.put(requestCode, callback);
				}
			};
		}
	}
}
