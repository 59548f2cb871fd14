// Stand-in for the JW Player SDK (not served here): the player's playlist events.
package com.longtailvideo.jwplayer.core.events.types;

public enum PlaylistEvent {
  PLAYLIST_ITEM
}
