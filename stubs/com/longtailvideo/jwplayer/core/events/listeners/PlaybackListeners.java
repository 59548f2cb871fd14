// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.core.events.listeners;

public class PlaybackListeners {
  public final Object[] arguments;

  public PlaybackListeners(android.os.Handler handler, com.longtailvideo.jwplayer.core.events.listeners.PlaylistListeners playlistListeners, com.longtailvideo.jwplayer.core.events.listeners.AdvertisingListeners advertisingListeners) {
    arguments = new Object[] {handler, playlistListeners, advertisingListeners};
  }
}
