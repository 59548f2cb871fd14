// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.core.events.listeners;

public class QualityListeners {
  public final Object[] arguments;

  public QualityListeners(android.os.Handler handler) {
    arguments = new Object[] {handler};
  }
}
