package com.lanrevan.data;

/**
 * The library's texts, by number.
 */
public class TextResources {
	public static final byte PHONE_NUMBER_HINT = 3;

	public static String get(byte id) {
		switch (id) {
		case PHONE_NUMBER_HINT:
			return "Please enter your phone number";
		default:
			return "";
		}
	}
}
