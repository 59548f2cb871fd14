// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.jwplayer.ui.state;

public class PlayerStateHelper {
  public final Object[] arguments;

  public PlayerStateHelper(com.longtailvideo.jwplayer.core.events.listeners.GeneralListeners generalListeners, com.longtailvideo.jwplayer.core.events.listeners.PlaybackListeners playbackListeners, com.longtailvideo.jwplayer.core.events.listeners.PlaylistListeners playlistListeners, com.longtailvideo.jwplayer.core.events.listeners.AdvertisingListeners advertisingListeners) {
    arguments = new Object[] {generalListeners, playbackListeners, playlistListeners, advertisingListeners};
  }
}
