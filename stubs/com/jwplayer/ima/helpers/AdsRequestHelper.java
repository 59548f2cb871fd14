// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.jwplayer.ima.helpers;

public class AdsRequestHelper {
  public final Object[] arguments;

  public AdsRequestHelper() {
    arguments = new Object[] {};
  }
}
