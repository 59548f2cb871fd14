// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.vast.tracking;

public class ViewabilityTracker {
  public final Object[] arguments;

  public ViewabilityTracker(android.content.Context context, com.jwplayer.factory.DisplayInfoProvider displayInfoProvider, com.longtailvideo.jwplayer.utils.lifecycle.LifecycleEventDispatcher lifecycleEventDispatcher) {
    arguments = new Object[] {context, displayInfoProvider, lifecycleEventDispatcher};
  }
}
