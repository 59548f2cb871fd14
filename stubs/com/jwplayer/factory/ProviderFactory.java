// Stand-in for the JW Player SDK (not served here): builds the media providers. No native media provider runs here:
// playback state is kept by JWPlayerImpl.
package com.jwplayer.factory;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;
import androidx.lifecycle.Lifecycle;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.view.JWPlayerView;
import com.longtailvideo.jwplayer.analytics.AnalyticsEventListener;
import com.longtailvideo.jwplayer.callbacks.registry.InitializationNotifier;
import com.longtailvideo.jwplayer.callbacks.registry.PlayerListenerRegistry;
import com.longtailvideo.jwplayer.core.PlayerModel;
import com.longtailvideo.jwplayer.core.StateManager;
import com.longtailvideo.jwplayer.core.bridge.AdDiagnosticsBridge;
import com.longtailvideo.jwplayer.core.events.listeners.ProviderListeners;
import com.longtailvideo.jwplayer.core.events.parsers.EventRegistry;
import com.longtailvideo.jwplayer.core.providers.MediaProvider;
import com.longtailvideo.jwplayer.core.providers.ProviderRegistry;
import com.longtailvideo.jwplayer.core.providers.ProviderServices;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;
import java.util.ArrayList;
import java.util.List;

public class ProviderFactory {
  public static List<MediaProvider> createProviders(Lifecycle lifecycle, WebView webView, Handler handler, Context context,
      JWPlayerView playerView, ExoPlayerSettingImpl settings, EventRegistry.Components components, PlayerModel model,
      InitializationNotifier notifier, AnalyticsEventListener analytics, PlayerListenerRegistry registry, boolean isAmazonFireTv,
      ArrayList<JWPlayer.PlayerInitializationListener> initListeners, StateManager stateManager, ProviderRegistry providerRegistry,
      ProviderListeners providerListeners, AdDiagnosticsBridge adDiagnostics) {
    return new ArrayList<>();
  }

  public static ProviderServices createProviderServices(Lifecycle lifecycle, Handler handler, Context context,
      JWPlayerView playerView, ExoPlayerSettingImpl settings, EventRegistry.Components components, PlayerModel model,
      InitializationNotifier notifier, AnalyticsEventListener analytics, PlayerListenerRegistry registry, boolean isAmazonFireTv,
      ArrayList<JWPlayer.PlayerInitializationListener> initListeners, StateManager stateManager, ProviderRegistry providerRegistry,
      ProviderListeners providerListeners, AdDiagnosticsBridge adDiagnostics) {
    return new ProviderServices();
  }
}
