// Stand-in for the JW Player SDK (not served here): passes the web player's events of
// one type to its listener sets; it keeps its constructor arguments.
package com.longtailvideo.jwplayer.core.events.handlers;

import android.os.Handler;
import android.webkit.WebView;

public class PluginEventHandler<T> {
  public final Object[] arguments;

  public PluginEventHandler(Handler handler, Handler uiHandler, WebView webView, String name, Class<T> eventType, Object parser, Object[] listeners, String plugin) {
    arguments = new Object[] {handler, uiHandler, webView, name, eventType, parser, listeners, plugin};
  }
}
