// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.core.events.parsers;

public class PlaybackEventHelper {
  public final Object[] arguments;

  public PlaybackEventHelper() {
    arguments = new Object[] {};
  }
}
