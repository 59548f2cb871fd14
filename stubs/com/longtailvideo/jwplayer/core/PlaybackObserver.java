// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.core;

public class PlaybackObserver {
  public final Object[] arguments;

  public PlaybackObserver(android.content.Context context, com.longtailvideo.jwplayer.core.events.listeners.PlaybackListeners playbackListeners, com.longtailvideo.jwplayer.core.events.listeners.AdvertisingListeners advertisingListeners) {
    arguments = new Object[] {context, playbackListeners, advertisingListeners};
  }
}
