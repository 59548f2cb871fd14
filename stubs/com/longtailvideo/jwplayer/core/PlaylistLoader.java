// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.core;

public class PlaylistLoader {
  public final Object[] arguments;

  public PlaylistLoader(android.os.Handler handler, android.webkit.WebView webView, Object component, com.jwplayer.api.serialization.json.PlaylistItemJsonHelper playlistItemJsonHelper) {
    arguments = new Object[] {handler, webView, component, playlistItemJsonHelper};
  }
}
