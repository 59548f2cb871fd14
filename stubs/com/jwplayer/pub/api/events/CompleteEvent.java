// Stand-in for the JW Player SDK (not served here): tells that the player's complete event happened.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class CompleteEvent {
  private final JWPlayer player;

  public CompleteEvent(JWPlayer player) {
    this.player = player;
  }

  public JWPlayer getPlayer() {
    return player;
  }
}
