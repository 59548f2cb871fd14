// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.core;

public class WebViewDelegate {
  public final Object[] arguments;

  public WebViewDelegate(android.content.Context context, android.webkit.WebView webView) {
    arguments = new Object[] {context, webView};
  }
}
