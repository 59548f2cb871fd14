// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.core.events;

public class JsEventBridge {
  public final Object[] arguments;

  public JsEventBridge(android.webkit.WebView webView, android.os.Handler handler) {
    arguments = new Object[] {webView, handler};
  }
}
