// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.jwplayer.cast;

public class CastMediaMapper {
  public final Object[] arguments;

  public CastMediaMapper(com.jwplayer.api.serialization.json.MediaTrackJsonHelper mediaTrackJsonHelper) {
    arguments = new Object[] {mediaTrackJsonHelper};
  }
}
