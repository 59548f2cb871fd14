// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.jwplayer.components.providers;

public class WebProvidersManager {
  public final Object[] arguments;

  public WebProvidersManager(java.util.List<com.longtailvideo.jwplayer.core.providers.MediaProvider> list, android.os.Handler handler, android.webkit.WebView webView) {
    arguments = new Object[] {list, handler, webView};
  }
}
