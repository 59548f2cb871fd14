// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.vast.tracking;

public class VastUrlBuilder {
  public final Object[] arguments;

  public VastUrlBuilder() {
    arguments = new Object[] {};
  }
}
