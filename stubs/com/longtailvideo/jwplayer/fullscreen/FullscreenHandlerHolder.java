// Stand-in for the JW Player SDK (not served here): holds the player's fullscreen handler.
package com.longtailvideo.jwplayer.fullscreen;

import android.os.Handler;
import com.jwplayer.pub.api.fullscreen.ExtensibleFullscreenHandler;

public class FullscreenHandlerHolder {
  public final Object[] arguments;
  public ExtensibleFullscreenHandler fullscreenHandler;
  public boolean useFullscreenLayoutFlags = true;

  public FullscreenHandlerHolder(Handler handler) {
    arguments = new Object[] {handler};
  }
}
