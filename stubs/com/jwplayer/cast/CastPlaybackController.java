// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.jwplayer.cast;

public class CastPlaybackController implements com.jwplayer.pub.api.JWPlayer.PlayerInitializationListener {
  public final Object[] arguments;

  public CastPlaybackController(com.google.android.gms.cast.framework.CastContext castContext, com.jwplayer.cast.CastErrorSender castErrorSender, android.os.Handler handler, com.jwplayer.api.serialization.json.PlaylistItemJsonHelper playlistItemJsonHelper, com.jwplayer.cast.CastMediaMapper castMediaMapper, com.longtailvideo.jwplayer.core.events.listeners.SeekListeners seekListeners, com.longtailvideo.jwplayer.core.events.listeners.SeekListeners seekListeners2, com.longtailvideo.jwplayer.core.bridge.AdDiagnosticsBridge adDiagnosticsBridge, android.webkit.WebView webView) {
    arguments = new Object[] {castContext, castErrorSender, handler, playlistItemJsonHelper, castMediaMapper, seekListeners, seekListeners2, adDiagnosticsBridge, webView};
  }

  @Override
  public void onPlayerInitialized(com.jwplayer.pub.api.JWPlayer player) {
  }
}
