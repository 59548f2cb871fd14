// Stand-in for the JW Player SDK (not served here): the layout delegate for this kind of parent.
package com.jwplayer.pub.api.fullscreen.delegates;

import android.app.Dialog;
import com.jwplayer.pub.view.JWPlayerView;

public class DialogLayoutDelegate extends LayoutDelegate {
  public DialogLayoutDelegate(JWPlayerView playerView, Dialog dialog, com.jwplayer.factory.DialogLayoutHelper helper) {
    super(playerView, dialog, helper);
  }
}
