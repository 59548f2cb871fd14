// Stand-in for the JW Player SDK (not served here): the player the app drives.
package com.jwplayer.pub.api;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.events.listeners.EventListener;

/**
 * Much smaller than the SDK's JWPlayer, which also has methods such as getDuration.
 */
public interface JWPlayer {
  interface PlayerInitializationListener {
    void onPlayerInitialized(JWPlayer player);
  }

  boolean addListener(EventType type, EventListener listener);

  boolean removeListener(EventType type, EventListener listener);

  void setup(PlayerConfig config);

  void setControls(boolean controls);

  void play();

  void pause();

  void stop();

  void seek(double position);

  double getPosition();

  PlayerState getState();
}
