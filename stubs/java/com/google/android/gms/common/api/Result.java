package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services (not served here): the result of a Google API call.
 */
public interface Result {
}
