// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.core.events.handlers;

public class MetadataEventHandler {
  public final Object[] arguments;

  public MetadataEventHandler(android.os.Handler handler, android.os.Handler handler2, android.webkit.WebView webView, String text, com.longtailvideo.jwplayer.core.events.parsers.MetadataEventParser metadataEventParser, com.longtailvideo.jwplayer.core.events.listeners.MetadataListeners[] metadataListenerss) {
    arguments = new Object[] {handler, handler2, webView, text, metadataEventParser, metadataListenerss};
  }
}
