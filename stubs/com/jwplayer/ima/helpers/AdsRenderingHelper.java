// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.jwplayer.ima.helpers;

public class AdsRenderingHelper {
  public final Object[] arguments;

  public AdsRenderingHelper() {
    arguments = new Object[] {};
  }
}
