// Stand-in for the JW Player SDK (not served here): tells that the player's ready event happened.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class ReadyEvent {
  private final JWPlayer player;

  public ReadyEvent(JWPlayer player) {
    this.player = player;
  }

  public JWPlayer getPlayer() {
    return player;
  }
}
