// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.utils.lifecycle;

public class LifecycleEventDispatcher {
  public final Object[] arguments;

  public LifecycleEventDispatcher(androidx.lifecycle.Lifecycle lifecycle) {
    arguments = new Object[] {lifecycle};
  }
}
