// Stand-in for the JW Player SDK (not served here): the player core; it keeps its constructor
// arguments and hands out the parts that PlayerFactory reads.
package com.longtailvideo.jwplayer.core;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import java.util.ArrayList;
import java.util.List;

public class CorePlayer {
  public final Object[] arguments;
  public final PlayerModel model;
  public final com.longtailvideo.jwplayer.fullscreen.FullscreenHandlerHolder fullscreenHolder;
  public final Object videoView = null;
  public final Object mediaRenderer = null;
  public final PlaylistManager playlistManager;
  public com.longtailvideo.jwplayer.pip.PictureInPictureHandler pipHandler;

  public CorePlayer(
      android.content.Context context,
      androidx.lifecycle.Lifecycle lifecycle,
      android.os.Handler handler,
      android.webkit.WebView webView,
      com.jwplayer.pub.view.JWPlayerView jWPlayerView,
      com.jwplayer.pub.api.configuration.PlayerConfig playerConfig,
      com.longtailvideo.jwplayer.core.events.handlers.PlaybackEventHandler playbackEventHandler,
      com.longtailvideo.jwplayer.core.events.listeners.PlaybackListeners playbackListeners,
      com.longtailvideo.jwplayer.core.events.listeners.PlaylistListeners playlistListeners,
      com.longtailvideo.jwplayer.core.events.listeners.SeekListeners seekListeners,
      com.longtailvideo.jwplayer.core.events.listeners.ViewabilityListeners viewabilityListeners,
      com.longtailvideo.jwplayer.core.events.listeners.GeneralListeners generalListeners,
      com.longtailvideo.jwplayer.core.events.listeners.CastListeners castListeners,
      com.longtailvideo.jwplayer.core.PlayerModel playerModel,
      com.longtailvideo.jwplayer.fullscreen.FullscreenHandlerHolder fullscreenHandlerHolder,
      com.jwplayer.api.ApiStateHolder apiStateHolder,
      com.longtailvideo.jwplayer.analytics.AnalyticsConfig analyticsConfig,
      Object component,
      com.longtailvideo.jwplayer.analytics.JsErrorSender jsErrorSender,
      com.longtailvideo.jwplayer.analytics.AnalyticsEventListener analyticsEventListener,
      com.longtailvideo.jwplayer.foreground.ForegroundMonitor foregroundMonitor,
      com.longtailvideo.jwplayer.utils.web.WebViewUtil webViewUtil,
      com.longtailvideo.jwplayer.core.WebViewDelegate webViewDelegate,
      com.longtailvideo.jwplayer.core.InstanceStateSynchronizer instanceStateSynchronizer,
      com.longtailvideo.jwplayer.core.StateManager stateManager,
      Object component2,
      Object component3,
      com.jwplayer.api.serialization.json.PlayerConfigJsonHelper playerConfigJsonHelper,
      Object component4,
      com.jwplayer.ui.views.ControlsContainerView controlsContainerView,
      com.longtailvideo.jwplayer.tracking.AdImpressionMonitor adImpressionMonitor,
      com.jwplayer.cast.CastComponents castComponents,
      com.jwplayer.components.providers.WebProvidersManager webProvidersManager,
      com.longtailvideo.jwplayer.core.providers.ProviderServices providerServices,
      com.jwplayer.components.PlaybackStateSource playbackStateSource) {
    arguments = new Object[] {context, lifecycle, handler, webView, jWPlayerView, playerConfig, playbackEventHandler, playbackListeners, playlistListeners, seekListeners, viewabilityListeners, generalListeners, castListeners, playerModel, fullscreenHandlerHolder, apiStateHolder, analyticsConfig, component, jsErrorSender, analyticsEventListener, foregroundMonitor, webViewUtil, webViewDelegate, instanceStateSynchronizer, stateManager, component2, component3, playerConfigJsonHelper, component4, controlsContainerView, adImpressionMonitor, castComponents, webProvidersManager, providerServices, playbackStateSource};
    model = playerModel;
    fullscreenHolder = fullscreenHandlerHolder;
    playlistManager = new PlaylistManager(playerConfig == null ? new ArrayList<>() : playerConfig.playlist);
  }

  public static class PlaylistManager {
    private final List<PlaylistItem> playlist;

    PlaylistManager(List<PlaylistItem> playlist) {
      this.playlist = playlist;
    }

    public List<PlaylistItem> getPlaylist() {
      return playlist;
    }
  }
}
