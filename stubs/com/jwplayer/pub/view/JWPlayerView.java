// Stand-in for the JW Player SDK (not served here): the view that shows a player. It builds its player once, on the first
// getPlayer(), through the project's PlayerFactory.
package com.jwplayer.pub.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.lifecycle.LifecycleOwner;
import com.jwplayer.factory.PlayerFactory;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.ui.views.ControlsContainerView;

public class JWPlayerView extends FrameLayout {
  private final ControlsContainerView controlsContainer;
  private JWPlayer player;

  public JWPlayerView(Context context) {
    this(context, null);
  }

  public JWPlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    controlsContainer = new ControlsContainerView(context);
    addView(controlsContainer);
  }

  public ControlsContainerView getControlsContainer() {
    return controlsContainer;
  }

  public JWPlayer getPlayer() {
    if (player == null) {
      Context owner = getContext();
      while (!(owner instanceof LifecycleOwner) && owner instanceof ContextWrapper) {
        owner = ((ContextWrapper) owner).getBaseContext();
      }
      player = PlayerFactory.createPlayer(getContext(), (LifecycleOwner) owner, this, this, new WebView(getContext()), null, null);
    }
    return player;
  }
}
