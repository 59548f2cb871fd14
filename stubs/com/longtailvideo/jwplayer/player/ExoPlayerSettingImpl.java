// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.player;

public class ExoPlayerSettingImpl {
  public final Object[] arguments;

  public ExoPlayerSettingImpl() {
    arguments = new Object[] {};
  }
}
