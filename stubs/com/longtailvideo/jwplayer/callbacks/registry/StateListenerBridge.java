// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.callbacks.registry;

public class StateListenerBridge {
  public final Object[] arguments;

  public StateListenerBridge(Object component) {
    arguments = new Object[] {component};
  }
}
