// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.jwplayer.cast;

public class CastSessionController {
  public final Object[] arguments;

  public CastSessionController(com.google.android.gms.cast.framework.CastContext castContext, androidx.mediarouter.media.MediaRouter mediaRouter, com.jwplayer.cast.CastErrorSender castErrorSender, android.os.Handler handler, androidx.lifecycle.Lifecycle lifecycle, com.longtailvideo.jwplayer.core.events.listeners.GeneralListeners generalListeners, com.longtailvideo.jwplayer.core.bridge.CaptionsBridge captionsBridge, android.webkit.WebView webView) {
    arguments = new Object[] {castContext, mediaRouter, castErrorSender, handler, lifecycle, generalListeners, captionsBridge, webView};
  }
}
