/*
 * Stand-in for Facebook's Android SDK (com.facebook): the SDK is served only as Android archives that Maven
 * cannot put on a class path, and Facebook's service cannot be reached here. This class keeps the
 * application context and, in place of Facebook's servers, the player's friends, posts and requests.
 */
package com.facebook;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class FacebookSdk {

	/** Facebook's own app, which shows the share and login screens. */
	public static final String FACEBOOK_APP = "com.facebook.katana";

	private static Context applicationContext;
	/** The player's friends, each {id, name, picture url}, as a caller adds them. */
	private static final List<String[]> friends = new ArrayList<String[]>();
	/** The links published as posts, and the ids of each request sent, in order. */
	private static final List<String> posts = new ArrayList<String>();
	private static final List<List<String>> requests = new ArrayList<List<String>>();

	public static void sdkInitialize(Context context) {
		applicationContext = context.getApplicationContext();
	}

	/**
	 * This gives null before sdkInitialize, unlike Facebook's, which throws.
	 */
	public static Context getApplicationContext() {
		return applicationContext;
	}

	public static void addFriend(String id, String name, String pictureUrl) {
		friends.add(new String[] { id, name, pictureUrl });
	}

	public static List<String[]> getFriends() {
		return friends;
	}

	public static List<String> getPosts() {
		return posts;
	}

	public static List<List<String>> getRequests() {
		return requests;
	}
}
