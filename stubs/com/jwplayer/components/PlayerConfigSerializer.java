// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.jwplayer.components;

public class PlayerConfigSerializer {
  public final Object[] arguments;

  public PlayerConfigSerializer(com.longtailvideo.jwplayer.core.WebViewDelegate webViewDelegate, com.longtailvideo.jwplayer.core.PlayerModel playerModel) {
    arguments = new Object[] {webViewDelegate, playerModel};
  }
}
