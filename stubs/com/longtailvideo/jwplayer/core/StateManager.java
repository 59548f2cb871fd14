// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.core;

public class StateManager {
  public final Object[] arguments;

  public StateManager(com.longtailvideo.jwplayer.core.InstanceStateSynchronizer instanceStateSynchronizer) {
    arguments = new Object[] {instanceStateSynchronizer};
  }
}
