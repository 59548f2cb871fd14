// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.core.events.listeners;

public class AdvertisingListeners {
  public final Object[] arguments;

  public AdvertisingListeners(android.os.Handler handler) {
    arguments = new Object[] {handler};
  }
}
