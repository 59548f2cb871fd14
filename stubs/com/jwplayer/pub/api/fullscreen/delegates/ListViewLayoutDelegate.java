// Stand-in for the JW Player SDK (not served here): the layout delegate for this kind of parent.
package com.jwplayer.pub.api.fullscreen.delegates;

import android.app.Dialog;
import com.jwplayer.pub.view.JWPlayerView;

public class ListViewLayoutDelegate extends LayoutDelegate {
  public ListViewLayoutDelegate(JWPlayerView playerView, Dialog dialog) {
    super(playerView, dialog);
  }
}
