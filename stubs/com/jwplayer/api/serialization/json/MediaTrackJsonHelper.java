// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.jwplayer.api.serialization.json;

public class MediaTrackJsonHelper {
  public final Object[] arguments;

  public MediaTrackJsonHelper() {
    arguments = new Object[] {};
  }
}
