// Stand-in for the JW Player SDK (not served here): makes the analytics settings.
package com.longtailvideo.jwplayer.analytics;

import android.content.Context;

public class AnalyticsConfigFactory {
  public static AnalyticsConfig create(Context context) {
    return new AnalyticsConfig();
  }
}
