package com.telrenor.athena.base.exception;

/**
 * Stand-in for the framework's transport error codes; only the code the client uses.
 */
public enum TransportErrorCodes {
	UNKOWN_EXCEPTION
}
