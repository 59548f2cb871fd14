// Stand-in for the JW Player SDK (not served here): the player's general events.
package com.longtailvideo.jwplayer.core.events.types;

public enum GeneralEvent {
  SETUP_ERROR
}
