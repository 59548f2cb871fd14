// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.jwplayer.api;

public class ApiStateHolder {
  public final Object[] arguments;

  public ApiStateHolder() {
    arguments = new Object[] {};
  }
}
