/*
 * Stand-in for Facebook's AccessToken (see FacebookSdk): the token of the current Facebook login.
 */
package com.facebook;

public final class AccessToken {

	private static AccessToken current;

	private final String token;
	private final String userId;
	private final long expiresAt;

	public AccessToken(String token, String userId, long expiresAt) {
		this.token = token;
		this.userId = userId;
		this.expiresAt = expiresAt;
	}

	public static AccessToken getCurrentAccessToken() {
		return current;
	}

	/**
	 * Kept only in memory, unlike Facebook's, which caches the token.
	 */
	public static void setCurrentAccessToken(AccessToken accessToken) {
		current = accessToken;
	}

	public String getToken() {
		return token;
	}

	public String getUserId() {
		return userId;
	}

	public boolean isExpired() {
		return System.currentTimeMillis() >= expiresAt;
	}
}
