// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.jwplayer.cast;

public class CastErrorSender {
  public final Object[] arguments;

  public CastErrorSender(com.longtailvideo.jwplayer.core.WebViewDelegate webViewDelegate) {
    arguments = new Object[] {webViewDelegate};
  }
}
