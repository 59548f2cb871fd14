// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer;

public class PlaylistInitNotifier implements com.jwplayer.pub.api.JWPlayer.PlayerInitializationListener {
  public final Object[] arguments;

  public PlaylistInitNotifier(com.longtailvideo.jwplayer.core.events.listeners.SeekListeners seekListeners, com.longtailvideo.jwplayer.core.events.listeners.PlaybackListeners playbackListeners, com.longtailvideo.jwplayer.core.events.listeners.PlaylistListeners playlistListeners, Object component) {
    arguments = new Object[] {seekListeners, playbackListeners, playlistListeners, component};
  }

  @Override
  public void onPlayerInitialized(com.jwplayer.pub.api.JWPlayer player) {
  }
}
