package com.lanrevan.base.exception;

/**
 * The phone number cannot be looked up, for instance with no SIM.
 */
public class MsisdnException extends Exception {
	public MsisdnException(String message) {
		super(message);
	}
}
