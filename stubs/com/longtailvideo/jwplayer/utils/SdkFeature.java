// Stand-in for the JW Player SDK (not served here): the optional libraries the player can use,
// each found by one of its class names.
package com.longtailvideo.jwplayer.utils;

public enum SdkFeature {
  CHROMECAST("com.google.android.gms.cast.framework.CastContext"),
  IMA("com.google.ads.interactivemedia.v3.api.ImaSdkFactory");

  public final String className;
  public boolean available;

  SdkFeature(String className) {
    this.className = className;
  }
}
