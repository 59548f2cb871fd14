// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.jwplayer.ui.factory;

public class UiFactory {
  public final Object[] arguments;

  public UiFactory() {
    arguments = new Object[] {};
  }
}
