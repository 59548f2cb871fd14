// Stand-in for the JW Player SDK (not served here): tells that the player's play event happened.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class PlayEvent {
  private final JWPlayer player;

  public PlayEvent(JWPlayer player) {
    this.player = player;
  }

  public JWPlayer getPlayer() {
    return player;
  }
}
