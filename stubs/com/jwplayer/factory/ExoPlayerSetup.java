// Stand-in for the JW Player SDK (not served here): sets up the native video player's adapters. No native player runs
// here, so the adapters are absent.
package com.jwplayer.factory;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;
import com.longtailvideo.jwplayer.analytics.AnalyticsEventListener;
import com.longtailvideo.jwplayer.core.WebViewDelegate;
import com.longtailvideo.jwplayer.core.events.handlers.PlaybackEventHandler;
import com.longtailvideo.jwplayer.core.events.parsers.EventRegistry;

public class ExoPlayerSetup {
  public static class Components {
    public final Object playerAdapter = null;
    public final Object tracksAdapter = null;
    public final Object qualityAdapter = null;
    public final Object captionsAdapter = null;
  }

  public static Components setUp(WebView webView, Context context, Handler handler, EventRegistry.Components components,
      AnalyticsEventListener analytics, PlaybackEventHandler playbackHandler, WebViewDelegate delegate) {
    return new Components();
  }
}
