package com.google.android.gms.common;

/**
 * Stand-in for Google Play services (not served here): the outcome of connecting a
 * GoogleApiClient. Connecting never fails here, so none is made.
 */
public final class ConnectionResult {
}
