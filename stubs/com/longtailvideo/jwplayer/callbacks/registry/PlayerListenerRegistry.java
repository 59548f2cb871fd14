// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.callbacks.registry;

public class PlayerListenerRegistry {
  public final Object[] arguments;

  public PlayerListenerRegistry() {
    arguments = new Object[] {};
  }
}
