// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.jwplayer.ima.dai;

public class DaiComponent {
  public final Object[] arguments;

  public DaiComponent(android.view.ViewGroup viewGroup, android.webkit.WebView webView, android.os.Handler handler, android.content.Context context, androidx.lifecycle.Lifecycle lifecycle, com.longtailvideo.jwplayer.core.CorePlayer corePlayer, com.jwplayer.components.PlaybackStateSource playbackStateSource, com.longtailvideo.jwplayer.core.WebViewDelegate webViewDelegate, com.jwplayer.ima.dai.DaiStreamRequestFactory daiStreamRequestFactory, com.longtailvideo.jwplayer.core.events.listeners.PlaybackListeners playbackListeners, com.longtailvideo.jwplayer.core.events.listeners.PlaylistListeners playlistListeners, com.longtailvideo.jwplayer.core.events.listeners.SeekListeners seekListeners, com.jwplayer.api.ApiStateHolder apiStateHolder, com.jwplayer.components.providers.WebProvidersManager webProvidersManager, com.jwplayer.api.serialization.json.DaiJsonHelper daiJsonHelper, com.longtailvideo.jwplayer.core.events.listeners.GeneralListeners generalListeners, com.longtailvideo.jwplayer.errors.AppLoadErrorSender appLoadErrorSender) {
    arguments = new Object[] {viewGroup, webView, handler, context, lifecycle, corePlayer, playbackStateSource, webViewDelegate, daiStreamRequestFactory, playbackListeners, playlistListeners, seekListeners, apiStateHolder, webProvidersManager, daiJsonHelper, generalListeners, appLoadErrorSender};
  }
}
