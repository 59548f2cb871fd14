// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.analytics;

public class AnalyticsReporter {
  public final Object[] arguments;

  public AnalyticsReporter(com.longtailvideo.jwplayer.analytics.AnalyticsDispatcher analyticsDispatcher) {
    arguments = new Object[] {analyticsDispatcher};
  }
}
