// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.core.bridge;

public class AdDiagnosticsBridge {
  public final Object[] arguments;

  public AdDiagnosticsBridge(com.longtailvideo.jwplayer.core.WebViewDelegate webViewDelegate, com.jwplayer.api.serialization.json.MediaTrackJsonHelper mediaTrackJsonHelper) {
    arguments = new Object[] {webViewDelegate, mediaTrackJsonHelper};
  }
}
