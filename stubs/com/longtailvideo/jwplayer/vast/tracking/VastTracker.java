// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.vast.tracking;

public class VastTracker {
  public final Object[] arguments;

  public VastTracker(com.jwplayer.pub.view.JWPlayerView jWPlayerView, String text, android.content.Context context, com.longtailvideo.jwplayer.core.events.listeners.AdvertisingListeners advertisingListeners, com.longtailvideo.jwplayer.core.events.listeners.VolumeListeners volumeListeners, com.longtailvideo.jwplayer.core.events.listeners.ResizeListeners resizeListeners, com.longtailvideo.jwplayer.core.events.listeners.GeneralListeners generalListeners, com.longtailvideo.jwplayer.vast.tracking.ViewabilityTracker viewabilityTracker, com.longtailvideo.jwplayer.utils.lifecycle.LifecycleEventDispatcher lifecycleEventDispatcher, com.longtailvideo.jwplayer.vast.tracking.VastParser vastParser, com.longtailvideo.jwplayer.vast.tracking.VastUrlBuilder vastUrlBuilder, com.longtailvideo.jwplayer.utils.TimeProvider timeProvider, com.longtailvideo.jwplayer.vast.tracking.VastMacroProcessor vastMacroProcessor) {
    arguments = new Object[] {jWPlayerView, text, context, advertisingListeners, volumeListeners, resizeListeners, generalListeners, viewabilityTracker, lifecycleEventDispatcher, vastParser, vastUrlBuilder, timeProvider, vastMacroProcessor};
  }
}
