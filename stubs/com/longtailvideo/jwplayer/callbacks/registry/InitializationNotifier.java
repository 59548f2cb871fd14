// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.callbacks.registry;

public class InitializationNotifier implements com.jwplayer.pub.api.JWPlayer.PlayerInitializationListener {
  public final Object[] arguments;

  public InitializationNotifier() {
    arguments = new Object[] {};
  }

  @Override
  public void onPlayerInitialized(com.jwplayer.pub.api.JWPlayer player) {
  }
}
