package com.lanrevan.dialog;

import android.content.Context;
import android.telephony.SmsManager;

class SmsSender {
	static void send(Context context, String to, String text) {
		SmsManager.getDefault().sendTextMessage(to, null, text, null, null);
	}
}
