// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.jwplayer.components;

public class CompanionViewController {
  public final Object[] arguments;

  public CompanionViewController(android.content.Context context, Object component, com.jwplayer.components.JsCommandSender jsCommandSender, com.longtailvideo.jwplayer.core.events.listeners.AdvertisingListeners advertisingListeners, com.longtailvideo.jwplayer.core.events.listeners.PlaylistListeners playlistListeners, com.longtailvideo.jwplayer.core.events.listeners.GeneralListeners generalListeners, com.longtailvideo.jwplayer.core.PlayerModel playerModel) {
    arguments = new Object[] {context, component, jsCommandSender, advertisingListeners, playlistListeners, generalListeners, playerModel};
  }
}
