/*
 * Stand-in for Google Play services (a device service): the outcome of a failed connection.
 */
package com.google.android.gms.common;

public class ConnectionResult {
}
