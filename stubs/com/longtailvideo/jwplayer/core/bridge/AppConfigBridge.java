// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.core.bridge;

public class AppConfigBridge {
  public final Object[] arguments;

  public AppConfigBridge(com.longtailvideo.jwplayer.core.WebViewDelegate webViewDelegate) {
    arguments = new Object[] {webViewDelegate};
  }
}
