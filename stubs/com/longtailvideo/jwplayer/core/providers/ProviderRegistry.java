// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.core.providers;

public class ProviderRegistry {
  public final Object[] arguments;

  public ProviderRegistry(com.longtailvideo.jwplayer.core.events.listeners.GeneralListeners generalListeners) {
    arguments = new Object[] {generalListeners};
  }
}
