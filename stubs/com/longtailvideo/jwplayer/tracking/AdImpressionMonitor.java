// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.tracking;

public class AdImpressionMonitor {
  public final Object[] arguments;

  public AdImpressionMonitor(android.content.Context context, com.longtailvideo.jwplayer.core.events.listeners.PlaybackListeners playbackListeners, com.longtailvideo.jwplayer.core.events.listeners.PlaylistListeners playlistListeners, com.longtailvideo.jwplayer.core.events.handlers.PlaybackEventHandler playbackEventHandler, com.longtailvideo.jwplayer.tracking.TrackingBridgeAdapter trackingBridgeAdapter, com.jwplayer.factory.DisplayInfoProvider displayInfoProvider) {
    arguments = new Object[] {context, playbackListeners, playlistListeners, playbackEventHandler, trackingBridgeAdapter, displayInfoProvider};
  }
}
