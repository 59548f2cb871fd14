// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.jwplayer.components;

public class PlayerViewBinder {
  public final Object[] arguments;

  public PlayerViewBinder(com.jwplayer.pub.view.JWPlayerView jWPlayerView, com.longtailvideo.jwplayer.core.CorePlayer corePlayer, com.jwplayer.ui.views.ControlsContainerView controlsContainerView, com.longtailvideo.jwplayer.core.events.listeners.AdvertisingListeners advertisingListeners, com.longtailvideo.jwplayer.core.events.listeners.AdvertisingListeners advertisingListeners2, com.longtailvideo.jwplayer.core.events.listeners.ResizeListeners resizeListeners, com.longtailvideo.jwplayer.core.events.listeners.ControlsListeners controlsListeners, com.longtailvideo.jwplayer.core.events.listeners.GeneralListeners generalListeners, com.longtailvideo.jwplayer.pip.PictureInPictureHandler pictureInPictureHandler, com.jwplayer.factory.PlayerViewPolicy playerViewPolicy, com.jwplayer.components.JsCommandSender jsCommandSender, com.jwplayer.components.CompanionViewController companionViewController) {
    arguments = new Object[] {jWPlayerView, corePlayer, controlsContainerView, advertisingListeners, advertisingListeners2, resizeListeners, controlsListeners, generalListeners, pictureInPictureHandler, playerViewPolicy, jsCommandSender, companionViewController};
  }
}
