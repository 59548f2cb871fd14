// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.core.events.listeners;

public class SharingListeners {
  public final Object[] arguments;

  public SharingListeners(android.os.Handler handler) {
    arguments = new Object[] {handler};
  }
}
