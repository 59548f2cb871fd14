// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.analytics;

public class JsErrorSender {
  public final Object[] arguments;

  public JsErrorSender(com.longtailvideo.jwplayer.core.WebViewDelegate webViewDelegate) {
    arguments = new Object[] {webViewDelegate};
  }
}
