// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.jwplayer.ui;

public class AccessibilityStateObserver {
  public final Object[] arguments;

  public AccessibilityStateObserver(androidx.lifecycle.Lifecycle lifecycle, android.os.Handler handler, com.longtailvideo.jwplayer.core.events.listeners.PlaybackListeners playbackListeners, com.longtailvideo.jwplayer.core.events.listeners.PlaylistListeners playlistListeners, com.longtailvideo.jwplayer.core.events.listeners.AdvertisingListeners advertisingListeners, com.longtailvideo.jwplayer.core.events.listeners.CastListeners castListeners, android.view.accessibility.AccessibilityManager accessibilityManager) {
    arguments = new Object[] {lifecycle, handler, playbackListeners, playlistListeners, advertisingListeners, castListeners, accessibilityManager};
  }
}
