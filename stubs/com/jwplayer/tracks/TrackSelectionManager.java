// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.jwplayer.tracks;

public class TrackSelectionManager {
  public final Object[] arguments;

  public TrackSelectionManager(android.content.Context context, com.longtailvideo.jwplayer.core.events.listeners.PlaylistListeners playlistListeners, com.jwplayer.factory.DisplayInfoProvider displayInfoProvider, com.jwplayer.tracks.TrackSelectionDefaults trackSelectionDefaults) {
    arguments = new Object[] {context, playlistListeners, displayInfoProvider, trackSelectionDefaults};
  }
}
