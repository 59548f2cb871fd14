// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.utils;

public class DrmFallbackManager {
  public final Object[] arguments;

  public DrmFallbackManager() {
    arguments = new Object[] {};
  }
}
