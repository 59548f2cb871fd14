// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.core.events.parsers;

public class RelatedEventParser {
  public final Object[] arguments;

  public RelatedEventParser(com.jwplayer.api.serialization.json.PlaylistItemJsonHelper playlistItemJsonHelper) {
    arguments = new Object[] {playlistItemJsonHelper};
  }
}
