package com.telrenor.athena.base.exception;

/**
 * Stand-in for the framework's checked exception of a failed remote call.
 */
public class TransportException extends Exception {

	private static final long serialVersionUID = 1L;

	public TransportException(Throwable cause, TransportErrorCodes errorCode) {
		super(errorCode + ": " + cause, cause);
	}
}
