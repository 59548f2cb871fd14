// Stand-in for the JW Player SDK (not served here): the player's event handlers and
// listener sets, by event category.
package com.longtailvideo.jwplayer.core.events.parsers;

import java.util.ArrayList;

public class EventRegistry {
  public static class Handlers {
    public final com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler advertising;
    public final com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler playlist;
    public final com.longtailvideo.jwplayer.core.events.handlers.PlaybackEventHandler playback;
    public final com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler audio;
    public final com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler buffer;
    public final com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler captions;
    public final com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler controls;
    public final com.longtailvideo.jwplayer.core.events.handlers.MetadataEventHandler metadata;
    public final com.longtailvideo.jwplayer.core.events.handlers.QualityEventHandler quality;
    public final com.longtailvideo.jwplayer.core.events.handlers.PluginEventHandler related;
    public final com.longtailvideo.jwplayer.core.events.handlers.PluginEventHandler sharing;
    public final com.longtailvideo.jwplayer.core.events.handlers.PluginEventHandler pip;
    public final com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler seek;
    public final com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler viewability;
    public final com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler volume;
    public final com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler general;
    public final com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler resize;
    public final com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler cast;
    public final ArrayList<com.jwplayer.pub.api.JWPlayer.PlayerInitializationListener> initializationListeners;

    public Handlers(
        com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler advertising,
        com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler playlist,
        com.longtailvideo.jwplayer.core.events.handlers.PlaybackEventHandler playback,
        com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler audio,
        com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler buffer,
        com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler captions,
        com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler controls,
        com.longtailvideo.jwplayer.core.events.handlers.MetadataEventHandler metadata,
        com.longtailvideo.jwplayer.core.events.handlers.QualityEventHandler quality,
        com.longtailvideo.jwplayer.core.events.handlers.PluginEventHandler related,
        com.longtailvideo.jwplayer.core.events.handlers.PluginEventHandler sharing,
        com.longtailvideo.jwplayer.core.events.handlers.PluginEventHandler pip,
        com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler seek,
        com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler viewability,
        com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler volume,
        com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler general,
        com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler resize,
        com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler cast,
        ArrayList<com.jwplayer.pub.api.JWPlayer.PlayerInitializationListener> initializationListeners) {
      this.advertising = advertising;
      this.playlist = playlist;
      this.playback = playback;
      this.audio = audio;
      this.buffer = buffer;
      this.captions = captions;
      this.controls = controls;
      this.metadata = metadata;
      this.quality = quality;
      this.related = related;
      this.sharing = sharing;
      this.pip = pip;
      this.seek = seek;
      this.viewability = viewability;
      this.volume = volume;
      this.general = general;
      this.resize = resize;
      this.cast = cast;
      this.initializationListeners = initializationListeners;
    }
  }

  public static class Listeners {
    public final com.longtailvideo.jwplayer.core.events.listeners.AdvertisingListeners advertising;
    public final com.longtailvideo.jwplayer.core.events.listeners.PlaylistListeners playlist;
    public final com.longtailvideo.jwplayer.core.events.listeners.PlaybackListeners playback;
    public final com.longtailvideo.jwplayer.core.events.listeners.AudioListeners audio;
    public final com.longtailvideo.jwplayer.core.events.listeners.BufferListeners buffer;
    public final com.longtailvideo.jwplayer.core.events.listeners.CaptionsListeners captions;
    public final com.longtailvideo.jwplayer.core.events.listeners.ControlsListeners controls;
    public final com.longtailvideo.jwplayer.core.events.listeners.MetadataListeners metadata;
    public final com.longtailvideo.jwplayer.core.events.listeners.QualityListeners quality;
    public final com.longtailvideo.jwplayer.core.events.listeners.RelatedListeners related;
    public final com.longtailvideo.jwplayer.core.events.listeners.SharingListeners sharing;
    public final com.longtailvideo.jwplayer.core.events.listeners.PipListeners pip;
    public final com.longtailvideo.jwplayer.core.events.listeners.SeekListeners seek;
    public final com.longtailvideo.jwplayer.core.events.listeners.ViewabilityListeners viewability;
    public final com.longtailvideo.jwplayer.core.events.listeners.VolumeListeners volume;
    public final com.longtailvideo.jwplayer.core.events.listeners.GeneralListeners general;
    public final com.longtailvideo.jwplayer.core.events.listeners.ResizeListeners resize;
    public final com.longtailvideo.jwplayer.core.events.listeners.CastListeners cast;

    public Listeners(
        com.longtailvideo.jwplayer.core.events.listeners.AdvertisingListeners advertising,
        com.longtailvideo.jwplayer.core.events.listeners.PlaylistListeners playlist,
        com.longtailvideo.jwplayer.core.events.listeners.PlaybackListeners playback,
        com.longtailvideo.jwplayer.core.events.listeners.AudioListeners audio,
        com.longtailvideo.jwplayer.core.events.listeners.BufferListeners buffer,
        com.longtailvideo.jwplayer.core.events.listeners.CaptionsListeners captions,
        com.longtailvideo.jwplayer.core.events.listeners.ControlsListeners controls,
        com.longtailvideo.jwplayer.core.events.listeners.MetadataListeners metadata,
        com.longtailvideo.jwplayer.core.events.listeners.QualityListeners quality,
        com.longtailvideo.jwplayer.core.events.listeners.RelatedListeners related,
        com.longtailvideo.jwplayer.core.events.listeners.SharingListeners sharing,
        com.longtailvideo.jwplayer.core.events.listeners.PipListeners pip,
        com.longtailvideo.jwplayer.core.events.listeners.SeekListeners seek,
        com.longtailvideo.jwplayer.core.events.listeners.ViewabilityListeners viewability,
        com.longtailvideo.jwplayer.core.events.listeners.VolumeListeners volume,
        com.longtailvideo.jwplayer.core.events.listeners.GeneralListeners general,
        com.longtailvideo.jwplayer.core.events.listeners.ResizeListeners resize,
        com.longtailvideo.jwplayer.core.events.listeners.CastListeners cast) {
      this.advertising = advertising;
      this.playlist = playlist;
      this.playback = playback;
      this.audio = audio;
      this.buffer = buffer;
      this.captions = captions;
      this.controls = controls;
      this.metadata = metadata;
      this.quality = quality;
      this.related = related;
      this.sharing = sharing;
      this.pip = pip;
      this.seek = seek;
      this.viewability = viewability;
      this.volume = volume;
      this.general = general;
      this.resize = resize;
      this.cast = cast;
    }
  }

  public static class Components {
    public final Handlers handlers;
    public final Listeners listeners;
    public final Listeners apiListeners;

    public Components(Handlers handlers, Listeners listeners, Listeners apiListeners) {
      this.handlers = handlers;
      this.listeners = listeners;
      this.apiListeners = apiListeners;
    }
  }
}
