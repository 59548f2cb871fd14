// Stand-in for the JW Player SDK (not served here): hands analytics events to its reporter.
package com.longtailvideo.jwplayer.analytics;

public class AnalyticsEventListener {
  public final AnalyticsReporter reporter;

  public AnalyticsEventListener(AnalyticsReporter reporter) {
    this.reporter = reporter;
  }
}
