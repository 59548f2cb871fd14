// Stand-in for the JW Player SDK (not served here): the SDK's build.
package com.longtailvideo.jwplayer;

public class BuildInfo {
  public static final String buildSuffix = "stand-in";
}
