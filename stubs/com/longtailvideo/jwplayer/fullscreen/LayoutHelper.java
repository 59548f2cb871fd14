// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.fullscreen;

public class LayoutHelper {
  public final Object[] arguments;

  public LayoutHelper() {
    arguments = new Object[] {};
  }
}
