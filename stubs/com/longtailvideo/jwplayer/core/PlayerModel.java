// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.core;

public class PlayerModel {
  public final Object[] arguments;

  public PlayerModel(com.longtailvideo.jwplayer.core.events.listeners.PlaybackListeners playbackListeners, com.longtailvideo.jwplayer.core.events.listeners.AdvertisingListeners advertisingListeners, com.longtailvideo.jwplayer.core.events.listeners.AudioListeners audioListeners, com.longtailvideo.jwplayer.core.events.listeners.BufferListeners bufferListeners, com.longtailvideo.jwplayer.core.events.listeners.CaptionsListeners captionsListeners, com.longtailvideo.jwplayer.core.events.listeners.PlaylistListeners playlistListeners, com.longtailvideo.jwplayer.core.events.listeners.QualityListeners qualityListeners, com.longtailvideo.jwplayer.core.events.listeners.SeekListeners seekListeners, com.longtailvideo.jwplayer.core.events.listeners.VolumeListeners volumeListeners, com.longtailvideo.jwplayer.core.events.listeners.ControlsListeners controlsListeners, com.longtailvideo.jwplayer.core.events.listeners.ResizeListeners resizeListeners, com.longtailvideo.jwplayer.core.events.listeners.GeneralListeners generalListeners, com.jwplayer.pub.api.configuration.PlayerConfig playerConfig) {
    arguments = new Object[] {playbackListeners, advertisingListeners, audioListeners, bufferListeners, captionsListeners, playlistListeners, qualityListeners, seekListeners, volumeListeners, controlsListeners, resizeListeners, generalListeners, playerConfig};
  }
}
