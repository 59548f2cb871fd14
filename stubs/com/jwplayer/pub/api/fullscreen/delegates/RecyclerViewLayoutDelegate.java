// Stand-in for the JW Player SDK (not served here): the layout delegate for this kind of parent.
package com.jwplayer.pub.api.fullscreen.delegates;

import android.app.Dialog;
import android.os.Handler;
import com.jwplayer.pub.view.JWPlayerView;

public class RecyclerViewLayoutDelegate extends LayoutDelegate {
  public RecyclerViewLayoutDelegate(JWPlayerView playerView, Handler handler, Dialog dialog) {
    super(playerView, handler, dialog);
  }
}
