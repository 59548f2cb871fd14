// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.jwplayer.ui;

public class UiComponents {
  public final Object[] arguments;

  public UiComponents(com.longtailvideo.jwplayer.utils.web.WebViewUtil webViewUtil, com.jwplayer.ui.state.PlayerStateHelper playerStateHelper, com.jwplayer.ui.factory.UiFactory uiFactory, com.longtailvideo.jwplayer.core.events.parsers.EventRegistry.Listeners listeners, com.longtailvideo.jwplayer.core.events.parsers.EventRegistry.Listeners listeners2, com.longtailvideo.jwplayer.core.CorePlayer corePlayer, Object component, android.os.Handler handler, com.jwplayer.ui.AccessibilityStateObserver accessibilityStateObserver, java.util.ArrayList<com.jwplayer.pub.api.JWPlayer.PlayerInitializationListener> arrayList, com.jwplayer.tracks.TrackSelectionManager trackSelectionManager, androidx.mediarouter.media.MediaRouter mediaRouter, com.google.android.gms.cast.framework.SessionManager sessionManager, com.longtailvideo.jwplayer.core.events.listeners.ProviderListeners providerListeners, com.jwplayer.ui.remote.images.ThumbnailLoader thumbnailLoader, com.longtailvideo.jwplayer.player.bridge.ExoPlayerBridge exoPlayerBridge, com.jwplayer.components.PlayerEventDispatcher playerEventDispatcher, com.jwplayer.components.PlayerConfigSerializer playerConfigSerializer, com.longtailvideo.jwplayer.core.bridge.AppConfigBridge appConfigBridge, com.jwplayer.components.RendererDetector rendererDetector, com.longtailvideo.jwplayer.tracking.AdImpressionMonitor adImpressionMonitor) {
    arguments = new Object[] {webViewUtil, playerStateHelper, uiFactory, listeners, listeners2, corePlayer, component, handler, accessibilityStateObserver, arrayList, trackSelectionManager, mediaRouter, sessionManager, providerListeners, thumbnailLoader, exoPlayerBridge, playerEventDispatcher, playerConfigSerializer, appConfigBridge, rendererDetector, adImpressionMonitor};
  }
}
