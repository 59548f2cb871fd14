// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.player;

public class ExoPlayerDelegate {
  public final Object[] arguments;

  public ExoPlayerDelegate(android.content.Context context, androidx.lifecycle.Lifecycle lifecycle, com.jwplayer.pub.view.JWPlayerView jWPlayerView, android.os.Handler handler, com.longtailvideo.jwplayer.core.PlayerModel playerModel, com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl exoPlayerSettingImpl, com.longtailvideo.jwplayer.core.events.listeners.AdvertisingListeners advertisingListeners, com.longtailvideo.jwplayer.core.events.listeners.ControlsListeners controlsListeners, com.longtailvideo.jwplayer.player.interaction.InteractionManager interactionManager, Object component) {
    arguments = new Object[] {context, lifecycle, jWPlayerView, handler, playerModel, exoPlayerSettingImpl, advertisingListeners, controlsListeners, interactionManager, component};
  }
}
