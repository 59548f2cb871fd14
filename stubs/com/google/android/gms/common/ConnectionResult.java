// Stand-in for Google Play services (not on this machine): the answers to an availability check.
package com.google.android.gms.common;

public class ConnectionResult {
  public static final int SUCCESS = 0;
  public static final int SERVICE_MISSING = 1;
}
