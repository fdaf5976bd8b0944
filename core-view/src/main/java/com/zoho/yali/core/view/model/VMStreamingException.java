/*
 * A checked exception for a view model that could not be written, keeping the message and cause.
 */
package com.zoho.yali.core.view.model;

/**
 * Thrown when a view model could not be written.
 */
public class VMStreamingException extends Exception {

	public VMStreamingException(String message, Throwable cause) {
		super(message, cause);
	}
}
