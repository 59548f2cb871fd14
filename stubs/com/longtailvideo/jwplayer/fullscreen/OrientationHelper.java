// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.fullscreen;

public class OrientationHelper {
  public final Object[] arguments;

  public OrientationHelper() {
    arguments = new Object[] {};
  }
}
