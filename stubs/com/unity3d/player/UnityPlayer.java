/*
 * Stand-in for Unity's UnityPlayer: the engine is not rebuilt. It holds the game's Activity, and prints and
 * keeps each message sent to the game's scripts, so that the example and the tests can read what reached Unity.
 */
package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {

	public static Activity currentActivity;

	/** Each message as "gameObject.method(message)", in the order sent. */
	public static final List<String> messages = new ArrayList<String>();

	public static void UnitySendMessage(String gameObject, String method, String message) {
		String line = gameObject + "." + method + "(" + message + ")";
		messages.add(line);
		System.out.println("Unity <- " + line);
	}
}
