// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.errors;

public class AppLoadErrorSender {
  public final Object[] arguments;

  public AppLoadErrorSender(com.longtailvideo.jwplayer.core.WebViewDelegate webViewDelegate) {
    arguments = new Object[] {webViewDelegate};
  }
}
