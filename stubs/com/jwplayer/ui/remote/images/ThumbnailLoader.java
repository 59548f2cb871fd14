// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.jwplayer.ui.remote.images;

public class ThumbnailLoader {
  public final Object[] arguments;

  public ThumbnailLoader(com.android.volley.RequestQueue requestQueue, com.longtailvideo.jwplayer.core.events.listeners.PlaylistListeners playlistListeners, com.longtailvideo.jwplayer.core.events.listeners.SeekListeners seekListeners, com.longtailvideo.jwplayer.core.events.listeners.GeneralListeners generalListeners, com.jwplayer.ui.remote.images.ThumbnailParser thumbnailParser) {
    arguments = new Object[] {requestQueue, playlistListeners, seekListeners, generalListeners, thumbnailParser};
  }
}
