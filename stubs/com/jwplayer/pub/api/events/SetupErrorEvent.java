// Stand-in for the JW Player SDK (not served here): tells why a setup failed.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class SetupErrorEvent extends ReadyEvent {
  private final String message;

  public SetupErrorEvent(JWPlayer player, String message) {
    super(player);
    this.message = message;
  }

  public String getMessage() {
    return message;
  }
}
