// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.player.interaction;

public class InteractionManager {
  public final Object[] arguments;

  public InteractionManager(android.content.Context context, com.jwplayer.pub.view.JWPlayerView jWPlayerView, android.os.Handler handler, com.longtailvideo.jwplayer.core.PlayerModel playerModel) {
    arguments = new Object[] {context, jWPlayerView, handler, playerModel};
  }
}
