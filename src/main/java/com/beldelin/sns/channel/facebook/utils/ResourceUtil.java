package com.beldelin.sns.channel.facebook.utils;

import android.content.Context;

/**
 * Looks the app's resources up by name, so that the channel's code does not depend on the app's R class.
 */
public class ResourceUtil {

	/** The id of the resource of that type and name in the app's package, 0 when there is none. */
	public static int getResourceId(Context context, String type, String name) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static int[] getStyleableArray(Context context, String name) {
		return (int[]) getStyleableField(context, name);
	}

	public static int getStyleable(Context context, String name) {
		return (Integer) getStyleableField(context, name);
	}

	private static Object getStyleableField(Context context, String name) {
		try {
			return Class.forName(context.getPackageName() + ".R$styleable").getField(name).get(null);
		} catch (Exception e) {
			throw new IllegalArgumentException("no styleable " + name + " in " + context.getPackageName(), e);
		}
	}
}
