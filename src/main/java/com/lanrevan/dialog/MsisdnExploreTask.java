package com.lanrevan.dialog;

import android.content.Context;

import com.lanrevan.base.exception.MsisdnException;
import com.lanrevan.base.log.Logger;
import com.lanrevan.interfaceClass.MsisdnCallback;
import com.lanrevan.pay.Client;
import com.lanrevan.pay.ClientHelper;

/**
 * 探测手机号码操作 线程
 *
 */
class MsisdnExploreTask implements Runnable {
	private final MsisdnCallback callback;
	private final Context context;

	MsisdnExploreTask(MsisdnCallback callback,
			Context context) {
		this.callback = callback;
		this.context = context;
	}

	/**
	 * Polls for the number up to three times, ten seconds apart. It reports 1 with the number on
	 * success, or -1 with null on MsisdnException, and falls back to manual input after three
	 * misses.
	 */
	public void run() {
		boolean isSent = false;
		// up to three lookups, ten seconds apart
		int retries = 3;
		while (retries > 0) {
			String msisdn;
			try {
				msisdn = SdkUtil.getMsisdn(Client.m_iIMSI);
				if (msisdn == null) {
					// The explore SMS goes out at most once per run, however many lookups come
					// back null.
					if (!isSent) {
						isSent = true;
						Logger.info("now send a message to server to explore msisdn");
						SmsSender.send(context, Client.m_DcbInfo.shortCode,
								ClientHelper.getExploreContent());
					}
					retries--;
				} else {
					Client.setMsNum(msisdn);
					this.callback.onComplete(1, msisdn);
					Logger.info("msisdn:" + msisdn);
					return;
				}
				// An interrupt only skips this wait; the retry count has already dropped, so the
				// loop still ends after three nulls.
				Thread.sleep(10000L);
			} catch (MsisdnException e) {
				e.printStackTrace();
				this.callback.onComplete(-1, null);
				Logger.error("there is a error occured when explore the msisdn :"
						+ e.getMessage());
				return;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// This is reached only when all three lookups gave null.
		SdkUtil.showMsisdnInput(this.context, "", this.callback);
	}

}
