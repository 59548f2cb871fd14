// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.core.events.handlers;

public class QualityEventHandler {
  public final Object[] arguments;

  public QualityEventHandler(android.os.Handler handler, android.os.Handler handler2, android.webkit.WebView webView, String text, com.longtailvideo.jwplayer.core.events.parsers.QualityEventParser qualityEventParser, com.longtailvideo.jwplayer.core.events.listeners.QualityListeners[] qualityListenerss) {
    arguments = new Object[] {handler, handler2, webView, text, qualityEventParser, qualityListenerss};
  }
}
