// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.jwplayer.ima.dai;

public class DaiStreamRequestFactory {
  public final Object[] arguments;

  public DaiStreamRequestFactory() {
    arguments = new Object[] {};
  }
}
