/*
 * Stand-in for the publisher's platform SDK (com.beldelin.platform), a sign-in and billing service that is
 * not here: the account that a sign-in answers with.
 */
package com.beldelin.platform.android;

public class BeldelinEntity {
	private final String userId;
	private final String klsso;
	private final String uname;

	BeldelinEntity(String userId, String klsso, String uname) {
		this.userId = userId;
		this.klsso = klsso;
		this.uname = uname;
	}

	public String getUserId() {
		return userId;
	}

	public String getKLSSO() {
		return klsso;
	}

	public String getUname() {
		return uname;
	}
}
