// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.core;

public class InstanceStateSynchronizer {
  public final Object[] arguments;

  public InstanceStateSynchronizer(com.longtailvideo.jwplayer.core.WebViewDelegate webViewDelegate, com.longtailvideo.jwplayer.core.InstanceStateBridge instanceStateBridge) {
    arguments = new Object[] {webViewDelegate, instanceStateBridge};
  }
}
