// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.jwplayer.cast;

public class CastComponents {
  public final Object[] arguments;

  public CastComponents(com.jwplayer.cast.CastPlaybackController castPlaybackController, com.jwplayer.cast.CastSessionController castSessionController) {
    arguments = new Object[] {castPlaybackController, castSessionController};
  }
}
