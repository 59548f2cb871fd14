// Stand-in for the JW Player SDK (not served here): one player's session: its core
// player and state source.
package com.longtailvideo.jwplayer.core.session;

public class PlayerSession {
  public final Object[] arguments;
  public final com.longtailvideo.jwplayer.core.CorePlayer player;
  public final Object stateSource;
  public final Object viewController = null;
  public final Object apiController = null;

  public PlayerSession(com.longtailvideo.jwplayer.core.CorePlayer corePlayer, com.jwplayer.components.PlayerSetupValidator playerSetupValidator, com.jwplayer.components.providers.WebProvidersManager webProvidersManager, com.jwplayer.components.PlaybackStateSource playbackStateSource) {
    arguments = new Object[] {corePlayer, playerSetupValidator, webProvidersManager, playbackStateSource};
    player = corePlayer;
    stateSource = playbackStateSource;
  }
}
