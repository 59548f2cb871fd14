// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.jwplayer.components;

public class RendererDetector {
  public final Object[] arguments;

  public RendererDetector(Object component, Object component2) {
    arguments = new Object[] {component, component2};
  }
}
