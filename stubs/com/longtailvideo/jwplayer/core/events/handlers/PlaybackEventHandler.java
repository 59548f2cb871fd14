// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.core.events.handlers;

public class PlaybackEventHandler {
  public final Object[] arguments;

  public PlaybackEventHandler(android.os.Handler handler, android.os.Handler handler2, android.webkit.WebView webView, String text, com.longtailvideo.jwplayer.core.events.parsers.PlaybackEventParser playbackEventParser, com.longtailvideo.jwplayer.core.events.listeners.PlaybackListeners[] playbackListenerss, com.longtailvideo.jwplayer.core.events.parsers.PlaybackEventHelper playbackEventHelper) {
    arguments = new Object[] {handler, handler2, webView, text, playbackEventParser, playbackListenerss, playbackEventHelper};
  }
}
