// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.jwplayer.components;

public class PlaybackStateSource {
  public final Object[] arguments;

  public PlaybackStateSource(com.longtailvideo.jwplayer.core.WebViewDelegate webViewDelegate, com.longtailvideo.jwplayer.core.PlayerModel playerModel, com.jwplayer.cast.CastComponents castComponents, com.longtailvideo.jwplayer.tracking.AdImpressionMonitor adImpressionMonitor) {
    arguments = new Object[] {webViewDelegate, playerModel, castComponents, adImpressionMonitor};
  }
}
