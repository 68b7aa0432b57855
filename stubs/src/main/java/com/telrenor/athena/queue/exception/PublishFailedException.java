package com.telrenor.athena.queue.exception;

/**
 * Stand-in for the framework's checked exception of a message that could not be published.
 */
public class PublishFailedException extends Exception {

	private static final long serialVersionUID = 1L;

	public PublishFailedException(String message) {
		super(message);
	}

	public PublishFailedException(String message, Throwable cause) {
		super(message, cause);
	}
}
