// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.utils.device;

public class AndroidDeviceUtil {
  public final Object[] arguments;

  public AndroidDeviceUtil() {
    arguments = new Object[] {};
  }
}
