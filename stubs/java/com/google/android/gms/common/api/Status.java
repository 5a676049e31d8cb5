package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services (not served here): the status code of a Google API call.
 * Codes up to 0 are successes.
 */
public final class Status implements Result {

    public static final Status RESULT_SUCCESS = new Status(0, null);

    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + ", message=" + statusMessage + "}";
    }
}
