// Stand-in for the JW Player SDK (not served here): keeps the licence key. No licence server is reachable here, so
// no key is valid on its own: the player refuses to play until a test marks the licence valid.
package com.jwplayer.pub.api.license;

import android.content.Context;

public class LicenseUtil {
  private static String licenseKey;
  private static boolean validForTest;

  public void setLicenseKey(Context context, String key) {
    licenseKey = key;
  }

  public static String getLicenseKey() {
    return licenseKey;
  }

  /** Only a test calls this. */
  public static void setValidForTest(boolean valid) {
    validForTest = valid;
  }

  public static boolean isLicenseValid() {
    return validForTest && licenseKey != null;
  }
}
