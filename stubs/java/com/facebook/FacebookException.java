package com.facebook;

/**
 * Stand-in for the Facebook SDK (not served here): the error reported to a FacebookCallback.
 */
public class FacebookException extends RuntimeException {
}
