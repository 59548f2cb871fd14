// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.jwplayer.ima;

public class OutstreamAdsManager {
  public final Object[] arguments;

  public OutstreamAdsManager(android.view.ViewGroup viewGroup, int value) {
    arguments = new Object[] {viewGroup, value};
  }
}
