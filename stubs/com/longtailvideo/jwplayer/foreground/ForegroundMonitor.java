// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.foreground;

public class ForegroundMonitor {
  public final Object[] arguments;

  public ForegroundMonitor(android.content.Context context) {
    arguments = new Object[] {context};
  }
}
