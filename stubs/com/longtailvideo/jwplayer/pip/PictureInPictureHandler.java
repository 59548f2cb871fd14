// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.pip;

public class PictureInPictureHandler {
  public final Object[] arguments;

  public PictureInPictureHandler(Object component, com.jwplayer.ui.UiComponents uiComponents, com.longtailvideo.jwplayer.core.PlayerModel playerModel, com.longtailvideo.jwplayer.core.events.handlers.PlaybackEventHandler playbackEventHandler, com.longtailvideo.jwplayer.core.events.listeners.PlaybackListeners playbackListeners, com.longtailvideo.jwplayer.core.events.listeners.AdvertisingListeners advertisingListeners, com.longtailvideo.jwplayer.core.bridge.AppLoaderBridge appLoaderBridge, com.jwplayer.pub.view.JWPlayerView jWPlayerView, android.util.Rational rational, android.util.Rational rational2, androidx.lifecycle.Lifecycle lifecycle) {
    arguments = new Object[] {component, uiComponents, playerModel, playbackEventHandler, playbackListeners, advertisingListeners, appLoaderBridge, jWPlayerView, rational, rational2, lifecycle};
  }
}
