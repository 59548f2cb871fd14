// Stand-in for the JW Player SDK (not served here): the listener for each event type.
package com.jwplayer.pub.api.events.listeners;

import com.jwplayer.pub.api.events.CompleteEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;

/**
 * Only five listener kinds here; the SDK also has others, such as OnTimeListener.
 */
public interface VideoPlayerEvents {
  interface OnReadyListener extends EventListener {
    void onReady(ReadyEvent event);
  }

  interface OnPlayListener extends EventListener {
    void onPlay(PlayEvent event);
  }

  interface OnPauseListener extends EventListener {
    void onPause(PauseEvent event);
  }

  interface OnCompleteListener extends EventListener {
    void onComplete(CompleteEvent event);
  }

  interface OnSetupErrorListener extends EventListener {
    void onSetupError(SetupErrorEvent event);
  }
}
