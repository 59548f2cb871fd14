// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.analytics;

public class AnalyticsDispatcher {
  public final Object[] arguments;

  public AnalyticsDispatcher(android.os.Handler handler) {
    arguments = new Object[] {handler};
  }
}
