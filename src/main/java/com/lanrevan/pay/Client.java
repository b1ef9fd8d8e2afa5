package com.lanrevan.pay;

import java.util.HashMap;
import java.util.Map;

/**
 * The billing session's state, set by the library's caller, and the phone number found for each IMSI.
 */
public class Client {

	/** The carrier's billing settings. */
	public static class DcbInfo {
		/** Where the explore SMS goes. */
		public String shortCode;
	}

	public static String m_iIMSI;
	public static DcbInfo m_DcbInfo = new DcbInfo();
	public static int m_ProductId;
	public static String m_PromotionId;

	private static final Map<String, String> msNums = new HashMap<String, String>();

	public static int getProductId() {
		return m_ProductId;
	}

	public static String getPromotionId() {
		return m_PromotionId;
	}

	/** Keeps the phone number for the current IMSI. */
	public static void setMsNum(String msisdn) {
		msNums.put(m_iIMSI, msisdn);
	}

	public static String getMsNum(String imsi) {
		return msNums.get(imsi);
	}
}
