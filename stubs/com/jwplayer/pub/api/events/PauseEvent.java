// Stand-in for the JW Player SDK (not served here): tells that the player's pause event happened.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class PauseEvent {
  private final JWPlayer player;

  public PauseEvent(JWPlayer player) {
    this.player = player;
  }

  public JWPlayer getPlayer() {
    return player;
  }
}
