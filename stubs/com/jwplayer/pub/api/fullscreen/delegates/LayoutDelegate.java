// Stand-in for the JW Player SDK (not served here): moves the player view into and out of
// fullscreen; it keeps its arguments.
package com.jwplayer.pub.api.fullscreen.delegates;

public class LayoutDelegate {
  public final Object[] arguments;

  protected LayoutDelegate(Object... arguments) {
    this.arguments = arguments;
  }
}
