// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.core.events.parsers;

public class BufferEventParser {
  public final Object[] arguments;

  public BufferEventParser() {
    arguments = new Object[] {};
  }
}
