package com.lanrevan.pay;

public class ClientHelper {
	/** The explore SMS: it carries the IMSI, so that the server can tie the sender's number to it. */
	public static String getExploreContent() {
		return "EXPLORE " + Client.m_iIMSI;
	}
}
