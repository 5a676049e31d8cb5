package com.facebook;

/**
 * Stand-in for the Facebook SDK (not served here): the error reported to a FacebookCallback.
 */
public class FacebookException extends RuntimeException {

    public FacebookException() {
        super();
    }

    public FacebookException(String message) {
        super(message);
    }

    public FacebookException(String message, Throwable cause) {
        super(message, cause);
    }

    public FacebookException(Throwable cause) {
        super(cause);
    }
}
