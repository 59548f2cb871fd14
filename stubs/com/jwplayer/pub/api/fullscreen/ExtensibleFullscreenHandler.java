// Stand-in for the JW Player SDK (not served here): switches the player to and from
// fullscreen through its delegates; it keeps them and the layout it is given.
package com.jwplayer.pub.api.fullscreen;

import android.view.ViewGroup;
import com.jwplayer.pub.api.fullscreen.delegates.DeviceOrientationDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.LayoutDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.SystemUiDelegate;

/**
 * Unlike the SDK class, it never switches fullscreen; it only stores its delegates and settings.
 */
public class ExtensibleFullscreenHandler {
  public final Object[] arguments;
  public ViewGroup.LayoutParams layoutParams;
  public boolean useFullscreenLayoutFlags;

  public ExtensibleFullscreenHandler(LayoutDelegate layoutDelegate, DeviceOrientationDelegate deviceOrientationDelegate, SystemUiDelegate systemUiDelegate) {
    arguments = new Object[] {layoutDelegate, deviceOrientationDelegate, systemUiDelegate};
  }

  public void updateLayoutParams(ViewGroup.LayoutParams layoutParams) {
    this.layoutParams = layoutParams;
  }

  public void setUseFullscreenLayoutFlags(boolean use) {
    useFullscreenLayoutFlags = use;
  }
}
