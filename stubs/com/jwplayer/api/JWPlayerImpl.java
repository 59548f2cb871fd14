// Stand-in for the JW Player SDK (not served here): the player that PlayerFactory builds. It keeps
// its constructor arguments, the playlist from setup, its state and position, and tells the
// listeners added for each event type what happened. Without a valid licence it refuses to play
// and reports a setup error.
package com.jwplayer.api;

import android.os.Handler;
import android.os.SystemClock;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.CompleteEvent;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.listeners.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.license.LicenseUtil;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * This stub plays no media. Its position is the uptime elapsed since play or seek, and completion
 * is a timer set from the first playlist item's duration; the JW Player SDK loads and plays the
 * stream itself.
 */
public class JWPlayerImpl implements JWPlayer {
  public final Object[] arguments;
  private final Handler handler;
  private final Map<EventType, List<EventListener>> listeners = new EnumMap<>(EventType.class);
  private final Runnable complete = this::complete;
  private List<PlaylistItem> playlist = new ArrayList<>();
  private PlayerState state = PlayerState.IDLE;
  private boolean controls = true;
  private double position;
  private long playingSince;

  public JWPlayerImpl(
      androidx.lifecycle.Lifecycle lifecycle,
      android.os.Handler handler,
      com.jwplayer.pub.view.JWPlayerView jWPlayerView,
      android.webkit.WebView webView,
      com.longtailvideo.jwplayer.core.CorePlayer corePlayer,
      Object component,
      com.longtailvideo.jwplayer.core.PlayerModel playerModel,
      com.longtailvideo.jwplayer.fullscreen.FullscreenHandlerHolder fullscreenHandlerHolder,
      com.longtailvideo.jwplayer.PlaylistInitNotifier playlistInitNotifier,
      com.longtailvideo.jwplayer.callbacks.registry.PlayerListenerRegistry playerListenerRegistry,
      com.longtailvideo.jwplayer.core.PlaylistLoader playlistLoader,
      com.longtailvideo.jwplayer.callbacks.registry.InitializationNotifier initializationNotifier,
      com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl exoPlayerSettingImpl,
      com.jwplayer.api.ApiStateHolder apiStateHolder,
      com.longtailvideo.jwplayer.analytics.AnalyticsEventListener analyticsEventListener,
      com.longtailvideo.jwplayer.player.VisibilityTracker visibilityTracker,
      com.longtailvideo.jwplayer.core.events.handlers.PlaybackEventHandler playbackEventHandler,
      com.longtailvideo.jwplayer.core.events.listeners.ViewabilityListeners viewabilityListeners,
      com.longtailvideo.jwplayer.core.events.listeners.PlaybackListeners playbackListeners,
      com.longtailvideo.jwplayer.core.events.listeners.AdvertisingListeners advertisingListeners,
      com.longtailvideo.jwplayer.core.events.listeners.AudioListeners audioListeners,
      com.longtailvideo.jwplayer.core.events.listeners.BufferListeners bufferListeners,
      com.longtailvideo.jwplayer.core.events.listeners.CaptionsListeners captionsListeners,
      com.longtailvideo.jwplayer.core.events.listeners.ControlsListeners controlsListeners,
      com.longtailvideo.jwplayer.core.events.listeners.MetadataListeners metadataListeners,
      com.longtailvideo.jwplayer.core.events.listeners.PlaylistListeners playlistListeners,
      com.longtailvideo.jwplayer.core.events.listeners.QualityListeners qualityListeners,
      com.longtailvideo.jwplayer.core.events.listeners.RelatedListeners relatedListeners,
      com.longtailvideo.jwplayer.core.events.listeners.SharingListeners sharingListeners,
      com.longtailvideo.jwplayer.core.events.listeners.PipListeners pipListeners,
      com.longtailvideo.jwplayer.core.events.listeners.SeekListeners seekListeners,
      com.longtailvideo.jwplayer.core.events.listeners.ViewabilityListeners viewabilityListeners2,
      com.longtailvideo.jwplayer.core.events.listeners.VolumeListeners volumeListeners,
      com.longtailvideo.jwplayer.core.events.listeners.GeneralListeners generalListeners,
      com.longtailvideo.jwplayer.core.events.listeners.ResizeListeners resizeListeners,
      com.longtailvideo.jwplayer.core.events.listeners.CastListeners castListeners,
      com.jwplayer.ui.UiComponents uiComponents,
      com.jwplayer.ui.AccessibilityStateObserver accessibilityStateObserver,
      com.jwplayer.ui.ControlsBinder controlsBinder,
      com.longtailvideo.jwplayer.pip.PictureInPictureHandler pictureInPictureHandler,
      com.longtailvideo.jwplayer.callbacks.registry.StateListenerBridge stateListenerBridge,
      com.longtailvideo.jwplayer.player.bridge.ExoPlayerBridge exoPlayerBridge,
      com.jwplayer.components.JsCommandSender jsCommandSender,
      com.jwplayer.components.CompanionViewController companionViewController,
      com.jwplayer.components.PlayerEventDispatcher playerEventDispatcher,
      com.jwplayer.components.PlayerConfigSerializer playerConfigSerializer,
      com.jwplayer.components.RendererDetector rendererDetector,
      com.longtailvideo.jwplayer.tracking.TrackingBridge trackingBridge,
      com.jwplayer.components.PlayerConfigUpdater playerConfigUpdater,
      Object component2) {
    // Apart from the handler, the arguments are only kept in this array, whereas the SDK builds
    // its player from them.
    arguments = new Object[] {lifecycle, handler, jWPlayerView, webView, corePlayer, component, playerModel, fullscreenHandlerHolder, playlistInitNotifier, playerListenerRegistry, playlistLoader, initializationNotifier, exoPlayerSettingImpl, apiStateHolder, analyticsEventListener, visibilityTracker, playbackEventHandler, viewabilityListeners, playbackListeners, advertisingListeners, audioListeners, bufferListeners, captionsListeners, controlsListeners, metadataListeners, playlistListeners, qualityListeners, relatedListeners, sharingListeners, pipListeners, seekListeners, viewabilityListeners2, volumeListeners, generalListeners, resizeListeners, castListeners, uiComponents, accessibilityStateObserver, controlsBinder, pictureInPictureHandler, stateListenerBridge, exoPlayerBridge, jsCommandSender, companionViewController, playerEventDispatcher, playerConfigSerializer, rendererDetector, trackingBridge, playerConfigUpdater, component2};
    this.handler = handler;
  }

  public List<PlaylistItem> getPlaylist() {
    return playlist;
  }

  @Override
  public boolean addListener(EventType type, EventListener listener) {
    List<EventListener> list = listeners.computeIfAbsent(type, t -> new ArrayList<>());
    return !list.contains(listener) && list.add(listener);
  }

  @Override
  public boolean removeListener(EventType type, EventListener listener) {
    List<EventListener> list = listeners.get(type);
    return list != null && list.remove(listener);
  }

  /** The player is ready once the looper runs; an unlicensed player reports a setup error instead. */
  @Override
  public void setup(PlayerConfig config) {
    stop();
    playlist = config.playlist;
    handler.post(() -> {
      if (!LicenseUtil.isLicenseValid()) {
        state = PlayerState.ERROR;
        fire(EventType.SETUP_ERROR, new SetupErrorEvent(this, "Invalid license key"));
        return;
      }
      fire(EventType.READY, new ReadyEvent(this));
      if (config.autostart) {
        play();
      }
    });
  }

  @Override
  public void setControls(boolean controls) {
    // Only stored; no controls are shown or hidden, unlike in the SDK player.
    this.controls = controls;
  }

  @Override
  public void play() {
    if (state == PlayerState.ERROR || playlist.isEmpty() || state == PlayerState.PLAYING) {
      return;
    }
    if (state == PlayerState.COMPLETE) {
      position = 0;
    }
    state = PlayerState.PLAYING;
    playingSince = SystemClock.uptimeMillis();
    scheduleComplete();
    fire(EventType.PLAY, new PlayEvent(this));
  }

  @Override
  public void pause() {
    if (state == PlayerState.PLAYING) {
      position = getPosition();
      state = PlayerState.PAUSED;
      handler.removeCallbacks(complete);
      fire(EventType.PAUSE, new PauseEvent(this));
    }
  }

  @Override
  public void stop() {
    handler.removeCallbacks(complete);
    if (state != PlayerState.ERROR) {
      state = PlayerState.IDLE;
    }
    position = 0;
  }

  @Override
  public void seek(double position) {
    this.position = Math.max(0, position);
    playingSince = SystemClock.uptimeMillis();
    if (state == PlayerState.PLAYING) {
      scheduleComplete();
    }
  }

  @Override
  public double getPosition() {
    return state == PlayerState.PLAYING ? position + (SystemClock.uptimeMillis() - playingSince) / 1000.0 : position;
  }

  @Override
  public PlayerState getState() {
    return state;
  }

  private void scheduleComplete() {
    handler.removeCallbacks(complete);
    // Only the first playlist item is ever timed, while the SDK moves on through a playlist.
    int duration = playlist.get(0).duration;
    if (duration > 0) {
      handler.postDelayed(complete, (long) (Math.max(0, duration - position) * 1000));
    }
  }

  private void complete() {
    position = playlist.get(0).duration;
    state = PlayerState.COMPLETE;
    fire(EventType.COMPLETE, new CompleteEvent(this));
  }

  private void fire(EventType type, Object event) {
    // Only ready, play, pause, complete and setup-error events are ever fired here, while the SDK
    // also reports events such as time updates, buffering and seeking.
    for (EventListener listener : new ArrayList<>(listeners.getOrDefault(type, new ArrayList<>()))) {
      switch (type) {
        case READY: ((VideoPlayerEvents.OnReadyListener) listener).onReady((ReadyEvent) event); break;
        case PLAY: ((VideoPlayerEvents.OnPlayListener) listener).onPlay((PlayEvent) event); break;
        case PAUSE: ((VideoPlayerEvents.OnPauseListener) listener).onPause((PauseEvent) event); break;
        case COMPLETE: ((VideoPlayerEvents.OnCompleteListener) listener).onComplete((CompleteEvent) event); break;
        default: ((VideoPlayerEvents.OnSetupErrorListener) listener).onSetupError((SetupErrorEvent) event);
      }
    }
  }
}
