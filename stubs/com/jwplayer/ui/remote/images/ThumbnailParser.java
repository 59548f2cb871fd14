// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.jwplayer.ui.remote.images;

public class ThumbnailParser {
  public final Object[] arguments;

  public ThumbnailParser() {
    arguments = new Object[] {};
  }
}
