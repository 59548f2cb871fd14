// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.jwplayer.tracks;

public class TrackSelectionDefaults {
  public final Object[] arguments;

  public TrackSelectionDefaults() {
    arguments = new Object[] {};
  }
}
