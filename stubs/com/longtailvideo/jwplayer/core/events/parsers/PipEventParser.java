// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.core.events.parsers;

public class PipEventParser {
  public final Object[] arguments;

  public PipEventParser() {
    arguments = new Object[] {};
  }
}
