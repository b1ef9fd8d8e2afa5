package com.lanrevan.interfaceClass;

/**
 * Hears the end of the phone-number search: 1 with the number, any other code with null.
 */
public interface MsisdnCallback {
	void onComplete(int code, String msisdn);
}
