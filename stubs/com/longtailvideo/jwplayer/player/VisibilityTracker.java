// Stand-in for the JW Player SDK (not served here): tells the viewability listeners
// how much of the player shows.
package com.longtailvideo.jwplayer.player;

import com.longtailvideo.jwplayer.core.events.listeners.ViewabilityListeners;
import java.util.ArrayList;
import java.util.List;

public class VisibilityTracker {
  public final Object[] arguments;
  public final List<ViewabilityListeners> viewabilityListeners = new ArrayList<>();

  public VisibilityTracker(
      androidx.lifecycle.Lifecycle lifecycle,
      android.os.Handler handler,
      com.jwplayer.pub.view.JWPlayerView jWPlayerView,
      com.longtailvideo.jwplayer.core.VisibilityBridge visibilityBridge,
      com.longtailvideo.jwplayer.core.events.listeners.GeneralListeners generalListeners,
      com.longtailvideo.jwplayer.core.events.listeners.AdvertisingListeners advertisingListeners) {
    arguments = new Object[] {lifecycle, handler, jWPlayerView, visibilityBridge, generalListeners, advertisingListeners};
  }
}
