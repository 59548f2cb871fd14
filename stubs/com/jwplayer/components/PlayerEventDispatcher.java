// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.jwplayer.components;

public class PlayerEventDispatcher {
  public final Object[] arguments;

  public PlayerEventDispatcher(com.longtailvideo.jwplayer.core.WebViewDelegate webViewDelegate) {
    arguments = new Object[] {webViewDelegate};
  }
}
