// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.utils;

public class PlayerStateReporter {
  public final Object[] arguments;

  public PlayerStateReporter(android.webkit.WebView webView, com.longtailvideo.jwplayer.core.CorePlayer corePlayer, com.jwplayer.components.PlaybackStateSource playbackStateSource, com.longtailvideo.jwplayer.core.events.listeners.AdvertisingListeners advertisingListeners, com.longtailvideo.jwplayer.core.events.listeners.GeneralListeners generalListeners) {
    arguments = new Object[] {webView, corePlayer, playbackStateSource, advertisingListeners, generalListeners};
  }
}
