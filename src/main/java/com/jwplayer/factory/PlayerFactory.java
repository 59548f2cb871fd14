/*
 * Builds one complete player and returns its public JWPlayer object, working entirely on the
 * caller's main thread. For each of eighteen event families it creates a UI-side and a
 * priority-side listener set and an emitter over the WebView, groups them into an EventRegistry,
 * then builds the core player, cast, provider, ad, tracking, UI and picture-in-picture objects
 * over that registry. Only the SdkFeature availability flags outlive a call; everything else is
 * local to it. Fullscreen setup and the initialization callbacks are posted to one shared Handler,
 * so they run after the method returns, fullscreen first.
 */
package com.jwplayer.factory;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Rational;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.mediarouter.media.MediaRouter;

import com.android.volley.toolbox.Volley;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.jwplayer.api.serialization.json.PlaylistItemJsonHelperProvider;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.fullscreen.ExtensibleFullscreenHandler;
import com.jwplayer.pub.api.fullscreen.FullscreenDialog;
import com.jwplayer.pub.api.fullscreen.delegates.DeviceOrientationDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.DialogLayoutDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.LayoutDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.ListViewLayoutDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.RecyclerViewLayoutDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.SystemUiDelegate;
import com.jwplayer.pub.api.license.LicenseUtil;
import com.jwplayer.pub.view.JWPlayerView;
import com.jwplayer.ui.views.ControlsContainerView;
import com.longtailvideo.jwplayer.analytics.AnalyticsDispatcher;
import com.longtailvideo.jwplayer.analytics.AnalyticsReporter;
import com.longtailvideo.jwplayer.core.events.listeners.ProviderListeners;
import com.longtailvideo.jwplayer.core.events.listeners.PlaylistListeners;
import com.longtailvideo.jwplayer.core.events.listeners.QualityListeners;
import com.longtailvideo.jwplayer.core.events.listeners.RelatedListeners;
import com.longtailvideo.jwplayer.core.events.listeners.ViewabilityListeners;
import com.longtailvideo.jwplayer.core.events.listeners.VolumeListeners;
import com.longtailvideo.jwplayer.core.events.JsEventBridge;
import com.longtailvideo.jwplayer.core.events.types.PipEvent;
import com.longtailvideo.jwplayer.core.events.parsers.EventRegistry;
import com.longtailvideo.jwplayer.core.events.parsers.PlaybackEventParser;
import com.longtailvideo.jwplayer.core.events.parsers.PlaylistEventParser;
import com.longtailvideo.jwplayer.core.events.parsers.SeekEventParser;
import com.longtailvideo.jwplayer.core.events.parsers.SharingEventParser;
import com.longtailvideo.jwplayer.core.StateManager;
import com.longtailvideo.jwplayer.core.WebViewDelegate;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;
import com.longtailvideo.jwplayer.utils.ReflectionUtil;
import com.longtailvideo.jwplayer.utils.SdkFeature;
import com.longtailvideo.jwplayer.utils.lifecycle.LifecycleEventDispatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Final class with a single static factory method and no fields of its own, so each call builds an
 * independent object graph apart from the shared SdkFeature flags it reads and sets.
 */
public final class PlayerFactory {
    /**
     * Must be called on the main thread, or it throws IllegalStateException. The context may be
     * any Context, but only an Activity gets a default fullscreen handler. The viewGroup is the
     * container given to the outstream, IMA and DAI ad components. The
     * playerInitializationListener may be null. The returned object can be used at once, while its
     * initialization callbacks arrive later through the main Looper.
     */
    public static JWPlayer createPlayer(Context context, LifecycleOwner lifecycleOwner, JWPlayerView jwPlayerView, ViewGroup viewGroup, WebView webView, PlayerConfig playerConfig, JWPlayer.PlayerInitializationListener playerInitializationListener) {
        // Chromecast support is detected at run time. When the flag on SdkFeature.CHROMECAST is
        // false, it is set from a reflection lookup of that feature's class name. Once a lookup
        // succeeds the flag stays true, so later calls skip the reflection. While the class is
        // absent, every call repeats the lookup.
        SdkFeature coreSdkFeature = SdkFeature.CHROMECAST;
        if (!coreSdkFeature.available) {
            coreSdkFeature.available = ReflectionUtil.isClassAvailable(coreSdkFeature.className);
        }
        // Casting counts as available only if the feature class was found and CastAvailability
        // also agrees for this context. The && short-circuits, so CastAvailability is never
        // constructed when the feature class is missing.
        boolean isCastingAvailable = coreSdkFeature.available && new com.jwplayer.cast.CastAvailability().isCastAvailable(context);

        String model = Build.MODEL;
        CastContext castContext = null;
        MediaRouter mediaRouter = null;
        // Devices whose Build.MODEL starts with "AFT" never get a CastContext or MediaRouter. Both
        // are fetched with the application context rather than the context passed in. When this
        // test fails, both stay null, and later the UI receives a null session manager and a null
        // media router.
        if (!model.startsWith("AFT") && isCastingAvailable) {
            castContext = CastContext.getSharedInstance(context.getApplicationContext());
            mediaRouter = MediaRouter.getInstance(context.getApplicationContext());
        }
        // This Handler is built with no Looper argument, so it binds to the calling thread's
        // Looper. All listener sets, the bridges and every posted runnable below share it. The
        // main-thread check comes a little later, so a call from a thread that has no Looper fails
        // here with the platform's own exception first.
        Handler handler = new Handler();
        // Initialization listeners collect here as construction goes on. The list object is handed
        // to the event handlers, the provider factory and the UI before it is complete. The loop
        // at the end notifies whatever the list holds by then, in insertion order.
        ArrayList<JWPlayer.PlayerInitializationListener> initializationListeners = new ArrayList<>();
        ProviderListeners providerListeners = new ProviderListeners(handler);
        // Analytics dispatch gets a Handler bound explicitly to the context's main Looper,
        // separate from the shared handler. Once the thread check passes, both point at the main
        // thread.
        AnalyticsDispatcher analyticsDispatcher = new AnalyticsDispatcher(new Handler(context.getMainLooper()));
        AnalyticsReporter analyticsReporter = new AnalyticsReporter(analyticsDispatcher);
        com.longtailvideo.jwplayer.analytics.AnalyticsEventListener analyticsEventListener = new com.longtailvideo.jwplayer.analytics.AnalyticsEventListener(analyticsReporter);
        // A single WebViewDelegate, built over the application context and the given WebView, is
        // shared by the bridges and senders created with it below, so they all address the same
        // page.
        WebViewDelegate webViewDelegate = new WebViewDelegate(context.getApplicationContext(), webView);
        com.longtailvideo.jwplayer.player.bridge.ExoPlayerBridge exoPlayerBridge = new com.longtailvideo.jwplayer.player.bridge.ExoPlayerBridge(webViewDelegate);
        com.jwplayer.ui.factory.UiFactory uiFactory = new com.jwplayer.ui.factory.UiFactory();
        com.longtailvideo.jwplayer.tracking.TrackingBridge trackingBridge = new com.longtailvideo.jwplayer.tracking.TrackingBridge(webViewDelegate);
        // Unlike the bridges around it, JsEventBridge takes the raw WebView and the shared handler
        // rather than the delegate.
        new JsEventBridge(webView, handler);
        com.longtailvideo.jwplayer.core.bridge.AppConfigBridge appConfigBridge = new com.longtailvideo.jwplayer.core.bridge.AppConfigBridge(webViewDelegate);
        com.longtailvideo.jwplayer.core.bridge.AppLoaderBridge appLoaderBridge = new com.longtailvideo.jwplayer.core.bridge.AppLoaderBridge(webViewDelegate);
        // Each event family follows one pattern. It has a UI-side and a priority-side listener set
        // on the shared handler, packed into a two-element array in that order, plus a parser and
        // an emitter. The emitter gets a fresh Handler, the shared handler, the WebView, a name
        // string, the event class for typed emitters, the parser and the array. The array is
        // positional, so every family keeps UI first and priority second.
        com.longtailvideo.jwplayer.core.events.listeners.AdvertisingListeners advertisingUiQueue = new com.longtailvideo.jwplayer.core.events.listeners.AdvertisingListeners(handler);
        com.longtailvideo.jwplayer.core.events.listeners.AdvertisingListeners advertisingPrioQueue = new com.longtailvideo.jwplayer.core.events.listeners.AdvertisingListeners(handler);
        com.longtailvideo.jwplayer.core.events.listeners.AdvertisingListeners[] advertisingQueues = {advertisingUiQueue, advertisingPrioQueue};
        com.longtailvideo.jwplayer.core.events.parsers.AdvertisingEventParser advertisingMapper = new com.longtailvideo.jwplayer.core.events.parsers.AdvertisingEventParser();
        com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler advertisingEmitter = new com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler<>(new Handler(), handler, webView, "AdvertisingEventHandler", com.longtailvideo.jwplayer.core.events.types.AdvertisingEvent.class, advertisingMapper, advertisingQueues);
        PlaylistListeners playlistUiQueue = new PlaylistListeners(handler);
        PlaylistListeners playlistPrioQueue = new PlaylistListeners(handler);
        PlaylistListeners[] playlistQueues = {playlistUiQueue, playlistPrioQueue};
        // The playlist parser takes the item JSON helper from PlaylistItemJsonHelperProvider. The
        // related parser, the cast playback controller and the playlist loader request a helper
        // from the same provider again.
        PlaylistEventParser playlistMapper = new PlaylistEventParser(PlaylistItemJsonHelperProvider.providePlaylistItemJsonHelperInstance());
        com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler playlistEmitter = new com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler<>(new Handler(), handler, webView, "PlaylistEventHandler", com.longtailvideo.jwplayer.core.events.types.PlaylistEvent.class, playlistMapper, playlistQueues);
        // Both the UI and the priority playback sets take the playlist and advertising UI sets, so
        // those two families have to be built before this line. The metadata and seek sets below
        // depend on the same two sets in the same way.
        com.longtailvideo.jwplayer.core.events.listeners.PlaybackListeners playbackUiQueue = new com.longtailvideo.jwplayer.core.events.listeners.PlaybackListeners(handler, playlistUiQueue, advertisingUiQueue);
        com.longtailvideo.jwplayer.core.events.listeners.PlaybackListeners playbackPrioQueue = new com.longtailvideo.jwplayer.core.events.listeners.PlaybackListeners(handler, playlistUiQueue, advertisingUiQueue);
        com.longtailvideo.jwplayer.core.events.listeners.PlaybackListeners[] playbackQueues = {playbackUiQueue, playbackPrioQueue};
        // Playback is the only family with two parsers. PlaybackEventParser goes to the emitter as
        // its decoder, and PlaybackEventHelper goes in as the last argument. The emitter is the
        // dedicated PlaybackEventHandler, which takes no event class.
        com.longtailvideo.jwplayer.core.events.parsers.PlaybackEventHelper playbackMapper = new com.longtailvideo.jwplayer.core.events.parsers.PlaybackEventHelper();
        PlaybackEventParser playbackDecoder = new PlaybackEventParser();
        com.longtailvideo.jwplayer.core.events.handlers.PlaybackEventHandler playbackEmitter = new com.longtailvideo.jwplayer.core.events.handlers.PlaybackEventHandler(new Handler(), handler, webView, "PlaybackEventHandler", playbackDecoder, playbackQueues, playbackMapper);
        com.longtailvideo.jwplayer.core.events.listeners.AudioListeners audioUiQueue = new com.longtailvideo.jwplayer.core.events.listeners.AudioListeners(handler);
        com.longtailvideo.jwplayer.core.events.listeners.AudioListeners audioPrioQueue = new com.longtailvideo.jwplayer.core.events.listeners.AudioListeners(handler);
        com.longtailvideo.jwplayer.core.events.listeners.AudioListeners[] audioQueues = {audioUiQueue, audioPrioQueue};
        com.longtailvideo.jwplayer.core.events.parsers.AudioEventParser audioMapper = new com.longtailvideo.jwplayer.core.events.parsers.AudioEventParser();
        com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler audioEmitter = new com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler<>(new Handler(), handler, webView, "AudioEventHandler", com.longtailvideo.jwplayer.core.events.types.AudioEvent.class, audioMapper, audioQueues);
        com.longtailvideo.jwplayer.core.events.listeners.BufferListeners bufferUiQueue = new com.longtailvideo.jwplayer.core.events.listeners.BufferListeners(handler);
        com.longtailvideo.jwplayer.core.events.listeners.BufferListeners bufferPrioQueue = new com.longtailvideo.jwplayer.core.events.listeners.BufferListeners(handler);
        com.longtailvideo.jwplayer.core.events.listeners.BufferListeners[] bufferQueues = {bufferUiQueue, bufferPrioQueue};
        com.longtailvideo.jwplayer.core.events.parsers.BufferEventParser bufferMapper = new com.longtailvideo.jwplayer.core.events.parsers.BufferEventParser();
        com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler bufferEmitter = new com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler<>(new Handler(), handler, webView, "BufferEventHandler", com.longtailvideo.jwplayer.core.events.types.BufferEvent.class, bufferMapper, bufferQueues);
        com.longtailvideo.jwplayer.core.events.listeners.CaptionsListeners captionsUiQueue = new com.longtailvideo.jwplayer.core.events.listeners.CaptionsListeners(handler);
        com.longtailvideo.jwplayer.core.events.listeners.CaptionsListeners captionsPrioQueue = new com.longtailvideo.jwplayer.core.events.listeners.CaptionsListeners(handler);
        com.longtailvideo.jwplayer.core.events.listeners.CaptionsListeners[] captionsQueues = {captionsUiQueue, captionsPrioQueue};
        com.longtailvideo.jwplayer.core.events.parsers.CaptionsEventParser captionsMapper = new com.longtailvideo.jwplayer.core.events.parsers.CaptionsEventParser();
        com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler captionsEmitter = new com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler<>(new Handler(), handler, webView, "CaptionsEventHandler", com.longtailvideo.jwplayer.core.events.types.CaptionsEvent.class, captionsMapper, captionsQueues);
        com.longtailvideo.jwplayer.core.events.listeners.ControlsListeners controlsUiQueue = new com.longtailvideo.jwplayer.core.events.listeners.ControlsListeners(handler);
        com.longtailvideo.jwplayer.core.events.listeners.ControlsListeners controlsPrioQueue = new com.longtailvideo.jwplayer.core.events.listeners.ControlsListeners(handler);
        com.longtailvideo.jwplayer.core.events.listeners.ControlsListeners[] controlsQueues = {controlsUiQueue, controlsPrioQueue};
        com.longtailvideo.jwplayer.core.events.parsers.ControlsEventParser controlsMapper = new com.longtailvideo.jwplayer.core.events.parsers.ControlsEventParser();
        com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler controlsEmitter = new com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler<>(new Handler(), handler, webView, "ControlsEventHandler", com.longtailvideo.jwplayer.core.events.types.ControlsEvent.class, controlsMapper, controlsQueues);
        com.longtailvideo.jwplayer.core.events.listeners.MetadataListeners metaUiQueue = new com.longtailvideo.jwplayer.core.events.listeners.MetadataListeners(handler, playlistUiQueue, advertisingUiQueue);
        com.longtailvideo.jwplayer.core.events.listeners.MetadataListeners metaPrioQueue = new com.longtailvideo.jwplayer.core.events.listeners.MetadataListeners(handler, playlistUiQueue, advertisingUiQueue);
        com.longtailvideo.jwplayer.core.events.listeners.MetadataListeners[] metaQueues = {metaUiQueue, metaPrioQueue};
        com.longtailvideo.jwplayer.core.events.parsers.MetadataEventParser metaMapper = new com.longtailvideo.jwplayer.core.events.parsers.MetadataEventParser();
        // Metadata and quality also use dedicated handler classes with no event class argument,
        // unlike the typed emitters around them.
        com.longtailvideo.jwplayer.core.events.handlers.MetadataEventHandler metaEmitter = new com.longtailvideo.jwplayer.core.events.handlers.MetadataEventHandler(new Handler(), handler, webView, "MetadataEventHandler", metaMapper, metaQueues);
        QualityListeners qualityUiQueue = new QualityListeners(handler);
        QualityListeners qualityPrioQueue = new QualityListeners(handler);
        QualityListeners[] qualityQueues = {qualityUiQueue, qualityPrioQueue};
        com.longtailvideo.jwplayer.core.events.parsers.QualityEventParser qualityMapper = new com.longtailvideo.jwplayer.core.events.parsers.QualityEventParser();
        com.longtailvideo.jwplayer.core.events.handlers.QualityEventHandler qualityEmitter = new com.longtailvideo.jwplayer.core.events.handlers.QualityEventHandler(new Handler(), handler, webView, "QualityEventHandler", qualityMapper, qualityQueues);
        RelatedListeners relatedUiQueue = new RelatedListeners(handler);
        RelatedListeners relatedPrioQueue = new RelatedListeners(handler);
        RelatedListeners[] relatedQueues = {relatedUiQueue, relatedPrioQueue};
        com.longtailvideo.jwplayer.core.events.parsers.RelatedEventParser relatedMapper = new com.longtailvideo.jwplayer.core.events.parsers.RelatedEventParser(PlaylistItemJsonHelperProvider.providePlaylistItemJsonHelperInstance());
        // Related, sharing and picture-in-picture events go through PluginEventHandler. After the
        // queue array it takes one extra argument, the plugin key string: "related", "sharing" or
        // "pip".
        com.longtailvideo.jwplayer.core.events.handlers.PluginEventHandler relatedEmitter = new com.longtailvideo.jwplayer.core.events.handlers.PluginEventHandler<>(new Handler(), handler, webView, "RelatedEventHandler", com.longtailvideo.jwplayer.core.events.types.RelatedEvent.class, relatedMapper, relatedQueues, "related");
        com.longtailvideo.jwplayer.core.events.listeners.SharingListeners sharingUiQueue = new com.longtailvideo.jwplayer.core.events.listeners.SharingListeners(handler);
        com.longtailvideo.jwplayer.core.events.listeners.SharingListeners sharingPrioQueue = new com.longtailvideo.jwplayer.core.events.listeners.SharingListeners(handler);
        com.longtailvideo.jwplayer.core.events.listeners.SharingListeners[] sharingQueues = {sharingUiQueue, sharingPrioQueue};
        SharingEventParser sharingMapper = new SharingEventParser();
        com.longtailvideo.jwplayer.core.events.handlers.PluginEventHandler sharingEmitter = new com.longtailvideo.jwplayer.core.events.handlers.PluginEventHandler<>(new Handler(), handler, webView, "SharingEventHandler", com.longtailvideo.jwplayer.core.events.types.SharingEvent.class, sharingMapper, sharingQueues, "sharing");
        com.longtailvideo.jwplayer.core.events.listeners.PipListeners pipUiQueue = new com.longtailvideo.jwplayer.core.events.listeners.PipListeners(handler);
        com.longtailvideo.jwplayer.core.events.listeners.PipListeners pipPrioQueue = new com.longtailvideo.jwplayer.core.events.listeners.PipListeners(handler);
        com.longtailvideo.jwplayer.core.events.listeners.PipListeners[] pipQueues = {pipUiQueue, pipPrioQueue};
        com.longtailvideo.jwplayer.core.events.parsers.PipEventParser pipMapper = new com.longtailvideo.jwplayer.core.events.parsers.PipEventParser();
        com.longtailvideo.jwplayer.core.events.handlers.PluginEventHandler pipEmitter = new com.longtailvideo.jwplayer.core.events.handlers.PluginEventHandler<>(new Handler(), handler, webView, "PipEventHandler", PipEvent.class, pipMapper, pipQueues, "pip");
        com.longtailvideo.jwplayer.core.events.listeners.SeekListeners seekUiQueue = new com.longtailvideo.jwplayer.core.events.listeners.SeekListeners(handler, playlistUiQueue, advertisingUiQueue);
        com.longtailvideo.jwplayer.core.events.listeners.SeekListeners seekPrioQueue = new com.longtailvideo.jwplayer.core.events.listeners.SeekListeners(handler, playlistUiQueue, advertisingUiQueue);
        com.longtailvideo.jwplayer.core.events.listeners.SeekListeners[] seekQueues = {seekUiQueue, seekPrioQueue};
        SeekEventParser seekMapper = new SeekEventParser();
        com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler seekEmitter = new com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler<>(new Handler(), handler, webView, "SeekEventHandler", com.longtailvideo.jwplayer.core.events.types.SeekEvent.class, seekMapper, seekQueues);
        ViewabilityListeners viewabilityUiQueue = new ViewabilityListeners(handler);
        ViewabilityListeners viewabilityPrioQueue = new ViewabilityListeners(handler);
        ViewabilityListeners[] viewabilityQueues = {viewabilityUiQueue, viewabilityPrioQueue};
        com.longtailvideo.jwplayer.core.events.parsers.ViewabilityEventParser viewabilityMapper = new com.longtailvideo.jwplayer.core.events.parsers.ViewabilityEventParser();
        com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler viewabilityEmitter = new com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler<>(new Handler(), handler, webView, "ViewabilityEventHandler", com.longtailvideo.jwplayer.core.events.types.ViewabilityEvent.class, viewabilityMapper, viewabilityQueues);
        VolumeListeners volumeUiQueue = new VolumeListeners(handler);
        VolumeListeners volumePrioQueue = new VolumeListeners(handler);
        VolumeListeners[] volumeQueues = {volumeUiQueue, volumePrioQueue};
        com.longtailvideo.jwplayer.core.events.parsers.VolumeEventParser volumeMapper = new com.longtailvideo.jwplayer.core.events.parsers.VolumeEventParser();
        com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler volumeEmitter = new com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler<>(new Handler(), handler, webView, "VolumeEventHandler", com.longtailvideo.jwplayer.core.events.types.VolumeEvent.class, volumeMapper, volumeQueues);
        com.longtailvideo.jwplayer.core.events.listeners.GeneralListeners generalUiQueue = new com.longtailvideo.jwplayer.core.events.listeners.GeneralListeners(handler);
        com.longtailvideo.jwplayer.core.events.listeners.GeneralListeners generalPrioQueue = new com.longtailvideo.jwplayer.core.events.listeners.GeneralListeners(handler);
        com.longtailvideo.jwplayer.core.events.listeners.GeneralListeners[] generalQueues = {generalUiQueue, generalPrioQueue};
        com.longtailvideo.jwplayer.core.events.parsers.GeneralEventParser generalMapper = new com.longtailvideo.jwplayer.core.events.parsers.GeneralEventParser();
        com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler generalEmitter = new com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler<>(new Handler(), handler, webView, "GeneralEventHandler", com.longtailvideo.jwplayer.core.events.types.GeneralEvent.class, generalMapper, generalQueues);
        com.longtailvideo.jwplayer.core.events.listeners.ResizeListeners resizeUiQueue = new com.longtailvideo.jwplayer.core.events.listeners.ResizeListeners(handler);
        com.longtailvideo.jwplayer.core.events.listeners.ResizeListeners resizePrioQueue = new com.longtailvideo.jwplayer.core.events.listeners.ResizeListeners(handler);
        com.longtailvideo.jwplayer.core.events.listeners.ResizeListeners[] resizeQueues = {resizeUiQueue, resizePrioQueue};
        com.longtailvideo.jwplayer.core.events.parsers.ResizeEventParser resizeMapper = new com.longtailvideo.jwplayer.core.events.parsers.ResizeEventParser();
        com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler resizeEmitter = new com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler<>(new Handler(), handler, webView, "ResizeEventHandler", com.longtailvideo.jwplayer.core.events.types.ResizeEvent.class, resizeMapper, resizeQueues);
        com.longtailvideo.jwplayer.core.events.listeners.CastListeners castUiQueue = new com.longtailvideo.jwplayer.core.events.listeners.CastListeners(handler);
        com.longtailvideo.jwplayer.core.events.listeners.CastListeners castPrioQueue = new com.longtailvideo.jwplayer.core.events.listeners.CastListeners(handler);
        com.longtailvideo.jwplayer.core.events.listeners.CastListeners[] castQueues = {castUiQueue, castPrioQueue};
        com.longtailvideo.jwplayer.core.events.parsers.CastEventParser castMapper = new com.longtailvideo.jwplayer.core.events.parsers.CastEventParser();
        com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler castEmitter = new com.longtailvideo.jwplayer.core.events.handlers.TypedEventHandler<>(new Handler(), handler, webView, "CastEventHandler", com.longtailvideo.jwplayer.core.events.types.CastEvent.class, castMapper, castQueues);
        // Handlers takes the eighteen emitters in a fixed positional order: advertising, playlist,
        // playback, audio, buffer, captions, controls, metadata, quality, related, sharing, pip,
        // seek, viewability, volume, general, resize, cast. The initialization list comes last and
        // is still empty at this point; it fills in later.
        EventRegistry.Handlers eventHandlers = new EventRegistry.Handlers(advertisingEmitter, playlistEmitter, playbackEmitter, audioEmitter, bufferEmitter, captionsEmitter, controlsEmitter, metaEmitter, qualityEmitter, relatedEmitter, sharingEmitter, pipEmitter, seekEmitter, viewabilityEmitter, volumeEmitter, generalEmitter, resizeEmitter, castEmitter, initializationListeners);
        // UI-side sets, in the same positional order as the priority sets on the next line. Its
        // advertising entry is advertisingUiQueue, the set the playback, metadata and seek
        // listeners were built over.
        EventRegistry.Listeners uiListeners = new EventRegistry.Listeners(advertisingUiQueue, playlistUiQueue, playbackUiQueue, audioUiQueue, bufferUiQueue, captionsUiQueue, controlsUiQueue, metaUiQueue, qualityUiQueue, relatedUiQueue, sharingUiQueue, pipUiQueue, seekUiQueue, viewabilityUiQueue, volumeUiQueue, generalUiQueue, resizeUiQueue, castUiQueue);
        // The priority sets use the same eighteen-slot order as the emitters and the UI sets, so
        // the families line up by position across all three groups.
        EventRegistry.Listeners priorityListeners = new EventRegistry.Listeners(advertisingPrioQueue, playlistPrioQueue, playbackPrioQueue, audioPrioQueue, bufferPrioQueue, captionsPrioQueue, controlsPrioQueue, metaPrioQueue, qualityPrioQueue, relatedPrioQueue, sharingPrioQueue, pipPrioQueue, seekPrioQueue, viewabilityPrioQueue, volumePrioQueue, generalPrioQueue, resizePrioQueue, castPrioQueue);
        // Components bundles the emitters and both listener groups. The code below reaches event
        // sets through its handlers, listeners and apiListeners fields rather than the local
        // variables built above.
        EventRegistry.Components eventComponents = new EventRegistry.Components(eventHandlers, uiListeners, priorityListeners);
        com.longtailvideo.jwplayer.callbacks.registry.PlayerListenerRegistry playerListenerRegistry = new com.longtailvideo.jwplayer.callbacks.registry.PlayerListenerRegistry();
        com.longtailvideo.jwplayer.callbacks.registry.InitializationNotifier initializationNotifier = new com.longtailvideo.jwplayer.callbacks.registry.InitializationNotifier();
        // InitializationNotifier is added before the cast controller, the playlist init notifier
        // and the caller's listener, so its onPlayerInitialized callback is posted ahead of
        // theirs.
        initializationListeners.add(initializationNotifier);
        ExoPlayerSettingImpl exoPlayerSettingImpl = new ExoPlayerSettingImpl();
        com.jwplayer.api.ApiStateHolder apiStateHolder = new com.jwplayer.api.ApiStateHolder();
        // The controls container is read from the player view once. The same instance goes to
        // CorePlayer, the controls binder and the view binder.
        ControlsContainerView controlsContainerView = jwPlayerView.getControlsContainer();
        new ProviderFactory();
        new ExoPlayerSetup();
        DisplayInfoProvider displayInfoProvider = new DisplayInfoProvider();
        // displayInfoProvider is shared with the TrackSelectionManager below. The VAST viewability
        // tracker gets its own DisplayInfoProvider.
        com.longtailvideo.jwplayer.tracking.AdImpressionMonitor adImpressionMonitor = new com.longtailvideo.jwplayer.tracking.AdImpressionMonitor(context, eventComponents.listeners.playback, eventComponents.listeners.playlist, eventComponents.handlers.playback, new com.longtailvideo.jwplayer.tracking.TrackingBridgeAdapter(trackingBridge), displayInfoProvider);
        // The Lifecycle is read once here for most components. The visibility tracker,
        // accessibility observer, picture-in-picture handler, fullscreen runnable and JWPlayerImpl
        // call getLifecycle() again on the same owner.
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        // Comparing Looper.myLooper() with the main Looper rejects every other thread. Passing
        // this check also means the shared handler created earlier on this thread posts to the
        // main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be called from the main thread!");
        }
        // These two sets come from eventComponents.listeners, not from the local UI-side
        // variables.
        PlaylistListeners playlistListeners = eventComponents.listeners.playlist;
        com.longtailvideo.jwplayer.core.events.listeners.GeneralListeners generalListeners = eventComponents.listeners.general;
        // Here analytics is registered for two events: playlist items and setup errors. It gets
        // other events only through the components that receive analyticsEventListener below.
        playlistListeners.addListener(com.longtailvideo.jwplayer.core.events.types.PlaylistEvent.PLAYLIST_ITEM, analyticsEventListener);
        generalListeners.addListener(com.longtailvideo.jwplayer.core.events.types.GeneralEvent.SETUP_ERROR, analyticsEventListener);
        // PlayerModel receives twelve listener sets plus the caller's config. It does not get the
        // metadata, related, sharing, pip, viewability or cast sets. CorePlayer, the ExoPlayer
        // delegate, the interaction manager and the IMA and DAI components all take this same
        // model.
        com.longtailvideo.jwplayer.core.PlayerModel playerModel = new com.longtailvideo.jwplayer.core.PlayerModel(eventComponents.listeners.playback, eventComponents.listeners.advertising, eventComponents.listeners.audio, eventComponents.listeners.buffer, eventComponents.listeners.captions, eventComponents.listeners.playlist, eventComponents.listeners.quality, eventComponents.listeners.seek, eventComponents.listeners.volume, eventComponents.listeners.controls, eventComponents.listeners.resize, eventComponents.listeners.general, playerConfig);
        // This holder goes to CorePlayer. The fullscreen runnable at the end works on
        // playerCore.fullscreenHolder, read from the core after the session is built.
        com.longtailvideo.jwplayer.fullscreen.FullscreenHandlerHolder fullscreenListenerHolder = new com.longtailvideo.jwplayer.fullscreen.FullscreenHandlerHolder(handler);
        com.longtailvideo.jwplayer.foreground.ForegroundMonitor foregroundMonitor = new com.longtailvideo.jwplayer.foreground.ForegroundMonitor(context);
        com.longtailvideo.jwplayer.utils.web.WebViewUtil webViewUtil = new com.longtailvideo.jwplayer.utils.web.WebViewUtil(context);
        // Instance state goes through InstanceStateSynchronizer over an InstanceStateBridge, both
        // on the shared delegate. StateManager wraps the synchronizer and is given to both
        // provider factory calls and to CorePlayer.
        com.longtailvideo.jwplayer.core.InstanceStateSynchronizer instanceStateSynchronizer = new com.longtailvideo.jwplayer.core.InstanceStateSynchronizer(webViewDelegate, new com.longtailvideo.jwplayer.core.InstanceStateBridge(webViewDelegate));
        com.longtailvideo.jwplayer.core.bridge.AdDiagnosticsBridge adDiagnosticsSender = new com.longtailvideo.jwplayer.core.bridge.AdDiagnosticsBridge(webViewDelegate, new com.jwplayer.api.serialization.json.MediaTrackJsonHelper());
        com.longtailvideo.jwplayer.core.bridge.CaptionsBridge captionsBridge = new com.longtailvideo.jwplayer.core.bridge.CaptionsBridge(webViewDelegate);
        new com.longtailvideo.jwplayer.tracking.TrackingBridge(webViewDelegate);
        StateManager stateManager = new StateManager(instanceStateSynchronizer);
        new com.longtailvideo.jwplayer.core.PlaybackObserver(context, eventComponents.listeners.playback, eventComponents.listeners.advertising);
        // Load errors and JS errors are reported through the shared delegate. The load error
        // sender is given to both the IMA ads component and the DAI component.
        com.longtailvideo.jwplayer.errors.AppLoadErrorSender appLoadErrorSender = new com.longtailvideo.jwplayer.errors.AppLoadErrorSender(webViewDelegate);
        com.longtailvideo.jwplayer.analytics.JsErrorSender jsErrorSender = new com.longtailvideo.jwplayer.analytics.JsErrorSender(webViewDelegate);
        // The model test is recomputed from Build.MODEL rather than reused. This boolean goes to
        // both provider factory calls and guards the cast controllers.
        boolean isAmazonFireTv = Build.MODEL.startsWith("AFT");
        // This second availability check repeats the same steps. If the first check found the
        // Chromecast class, the flag is already true and the reflection is skipped.
        SdkFeature coreSdkFeature2 = SdkFeature.CHROMECAST;
        if (!coreSdkFeature2.available) {
            coreSdkFeature2.available = ReflectionUtil.isClassAvailable(coreSdkFeature2.className);
        }
        boolean isCastingAvailable2 = coreSdkFeature2.available && new com.jwplayer.cast.CastAvailability().isCastAvailable(context);

        com.jwplayer.cast.CastComponents castComponents = null;
        // The cast controllers are built only under the same model-and-availability test used when
        // fetching the CastContext and MediaRouter, and both controllers receive them. When the
        // test fails, castComponents stays null, and PlaybackStateSource and CorePlayer receive
        // that null.
        if (!isAmazonFireTv && isCastingAvailable2) {
            com.jwplayer.cast.CastErrorSender castErrorSender = new com.jwplayer.cast.CastErrorSender(webViewDelegate);
            com.jwplayer.cast.CastSessionController castSessionController = new com.jwplayer.cast.CastSessionController(castContext, mediaRouter, castErrorSender, handler, lifecycle, eventComponents.listeners.general, captionsBridge, webView);

            // The playback controller takes both the internal seek set and the API-facing seek
            // set, along with the ad diagnostics sender. It joins the initialization list after
            // InitializationNotifier, so it gets its own onPlayerInitialized callback.
            com.jwplayer.cast.CastPlaybackController castPlaybackController = new com.jwplayer.cast.CastPlaybackController(castContext, castErrorSender, handler, PlaylistItemJsonHelperProvider.providePlaylistItemJsonHelperInstance(), new com.jwplayer.cast.CastMediaMapper(new com.jwplayer.api.serialization.json.MediaTrackJsonHelper()), eventComponents.listeners.seek, eventComponents.apiListeners.seek, adDiagnosticsSender, webView);
            initializationListeners.add(castPlaybackController);
            castComponents = new com.jwplayer.cast.CastComponents(castPlaybackController, castSessionController);
        }
        com.jwplayer.api.serialization.json.PlayerConfigJsonHelper playerConfigJsonHelper = com.jwplayer.api.serialization.json.PlayerConfigJsonHelperProvider.providePlayerConfigJsonHelperInstance();
        // ExoPlayerSetup.setUp returns the adapters the rest of the wiring needs. playerAdapter
        // and qualityAdapter go to both CorePlayer and PlayerSetupValidator. In this method,
        // tracksAdapter and captionsAdapter go only to CorePlayer.
        ExoPlayerSetup.Components exoPlayerComponents = ExoPlayerSetup.setUp(webView, context, handler, eventComponents, analyticsEventListener, eventComponents.handlers.playback, webViewDelegate);
        // ProviderRegistry is built over the general listener set. It is shared by both provider
        // factory calls and by the IMA ads component.
        com.longtailvideo.jwplayer.core.providers.ProviderRegistry providerRegistry = new com.longtailvideo.jwplayer.core.providers.ProviderRegistry(eventComponents.listeners.general);

        // Media providers and provider services come from two ProviderFactory calls with nearly
        // the same arguments; only createProviders also gets the WebView. Both calls receive the
        // initialization list while it is still open for additions before the final notification
        // loop.
        List<com.longtailvideo.jwplayer.core.providers.MediaProvider> nativeProviders = ProviderFactory.createProviders(lifecycle, webView, handler, context, jwPlayerView, exoPlayerSettingImpl, eventComponents, playerModel, initializationNotifier, analyticsEventListener, playerListenerRegistry, isAmazonFireTv, initializationListeners, stateManager, providerRegistry, providerListeners, adDiagnosticsSender);
        DisplayInfoProvider viewabilityDisplayInfoProvider = new DisplayInfoProvider();
        // WebProvidersManager holds the native provider list together with the shared handler and
        // WebView. The IMA event sender, the IMA and DAI components, CorePlayer and the player
        // session all take this one instance.
        com.jwplayer.components.providers.WebProvidersManager webProvidersManager = new com.jwplayer.components.providers.WebProvidersManager(nativeProviders, handler, webView);
        com.longtailvideo.jwplayer.core.providers.ProviderServices providerServices = ProviderFactory.createProviderServices(lifecycle, handler, context, jwPlayerView, exoPlayerSettingImpl, eventComponents, playerModel, initializationNotifier, analyticsEventListener, playerListenerRegistry, isAmazonFireTv, initializationListeners, stateManager, providerRegistry, providerListeners, adDiagnosticsSender);
        // One LifecycleEventDispatcher over the lifecycle is shared by the ViewabilityTracker and
        // the VastTracker that receives it.
        LifecycleEventDispatcher lifecycleEventDispatcher = new LifecycleEventDispatcher(lifecycle);
        // The VAST tracker gets a version string built from a fixed prefix joined to
        // BuildInfo.buildSuffix, and the application context. It also gets the advertising,
        // volume, resize and general sets, plus fresh parser, URL builder, clock and macro
        // processor objects.
        new com.longtailvideo.jwplayer.vast.tracking.VastTracker(jwPlayerView, "4.6.0+" + com.longtailvideo.jwplayer.BuildInfo.buildSuffix, context.getApplicationContext(), eventComponents.listeners.advertising, eventComponents.listeners.volume, eventComponents.listeners.resize, eventComponents.listeners.general, new com.longtailvideo.jwplayer.vast.tracking.ViewabilityTracker(context, viewabilityDisplayInfoProvider, lifecycleEventDispatcher), lifecycleEventDispatcher, new com.longtailvideo.jwplayer.vast.tracking.VastParser(), new com.longtailvideo.jwplayer.vast.tracking.VastUrlBuilder(), new com.longtailvideo.jwplayer.utils.TimeProvider(), new com.longtailvideo.jwplayer.vast.tracking.VastMacroProcessor());
        // AnalyticsConfig comes from a factory over the context. It feeds both CorePlayer and
        // PlayerSetupValidator.
        com.longtailvideo.jwplayer.analytics.AnalyticsConfig analyticsConfig = com.longtailvideo.jwplayer.analytics.AnalyticsConfigFactory.create(context);
        // PlaybackStateSource combines the delegate, the model, the possibly null castComponents
        // and the ad impression monitor. It is shared with CorePlayer, the DAI component, the
        // state reporter and the player session.
        com.jwplayer.components.PlaybackStateSource playbackStateSource = new com.jwplayer.components.PlaybackStateSource(webViewDelegate, playerModel, castComponents, adImpressionMonitor);

        // CorePlayer is the native core that the session, the UI and JWPlayerImpl are built
        // around. Its arguments are purely positional, so any change must be checked against its
        // constructor. It is created before the picture-in-picture handler, which is attached
        // afterwards.
        com.longtailvideo.jwplayer.core.CorePlayer nativePlayer = new com.longtailvideo.jwplayer.core.CorePlayer(context, lifecycle, handler, webView, jwPlayerView, playerConfig, eventComponents.handlers.playback, eventComponents.listeners.playback, eventComponents.listeners.playlist, eventComponents.listeners.seek, eventComponents.listeners.viewability, eventComponents.listeners.general, eventComponents.listeners.cast, playerModel, fullscreenListenerHolder, apiStateHolder, analyticsConfig, exoPlayerComponents.playerAdapter, jsErrorSender, analyticsEventListener, foregroundMonitor, webViewUtil, webViewDelegate, instanceStateSynchronizer, stateManager, exoPlayerComponents.tracksAdapter, exoPlayerComponents.qualityAdapter, playerConfigJsonHelper, exoPlayerComponents.captionsAdapter, controlsContainerView, adImpressionMonitor, castComponents, webProvidersManager, providerServices, playbackStateSource);

        // The interaction manager and the ExoPlayer delegate exist here for the IMA component. The
        // delegate reads its reporter through analyticsEventListener.reporter.
        com.longtailvideo.jwplayer.player.interaction.InteractionManager interactionManager = new com.longtailvideo.jwplayer.player.interaction.InteractionManager(context, jwPlayerView, handler, playerModel);
        com.longtailvideo.jwplayer.player.ExoPlayerDelegate exoPlayerDelegate = new com.longtailvideo.jwplayer.player.ExoPlayerDelegate(context, lifecycle, jwPlayerView, handler, playerModel, exoPlayerSettingImpl, eventComponents.listeners.advertising, eventComponents.listeners.controls, interactionManager, analyticsEventListener.reporter);

        // IMA support uses the same cached reflection check as Chromecast. When the IMA classes
        // are absent, the whole block is skipped, and neither the ads component nor the DAI
        // component exists for this player.
        SdkFeature imaFeature = SdkFeature.IMA;
        if (!imaFeature.available) {
            imaFeature.available = ReflectionUtil.isClassAvailable(imaFeature.className);
        }
        if (imaFeature.available) {
            com.jwplayer.ima.ImaEventSender imaEventSender = new com.jwplayer.ima.ImaEventSender(webProvidersManager);
            com.jwplayer.api.serialization.json.ImaAdsJsonHelper imaAdsJsonHelper = new com.jwplayer.api.serialization.json.ImaAdsJsonHelper();
            com.jwplayer.api.serialization.json.AdvertisingConfigJsonHelper advertisingConfigJsonHelper = new com.jwplayer.api.serialization.json.AdvertisingConfigJsonHelper();
            // OutstreamAdsManager is given the caller's ViewGroup and the device API level from
            // Build.VERSION.SDK_INT.
            com.jwplayer.ima.OutstreamAdsManager outstreamAdsManager = new com.jwplayer.ima.OutstreamAdsManager(viewGroup, Build.VERSION.SDK_INT);
            // The ads component takes the singleton ImaSdkFactory instance, the provider registry,
            // the app load error sender, both the native player and the ExoPlayer delegate, and
            // fresh rendering and request helpers.
            new com.jwplayer.ima.ImaAdsComponent(context, lifecycle, webView, handler, webViewDelegate, viewGroup, imaEventSender, outstreamAdsManager, exoPlayerDelegate, nativePlayer, playerModel, eventComponents.listeners.viewability, eventComponents.listeners.advertising, imaAdsJsonHelper, advertisingConfigJsonHelper, new com.jwplayer.ima.helpers.AdsRenderingHelper(), new com.jwplayer.ima.helpers.AdsRequestHelper(), ImaSdkFactory.getInstance(), providerRegistry, appLoadErrorSender);
            com.jwplayer.api.serialization.json.DaiJsonHelper daiJsonHelper = new com.jwplayer.api.serialization.json.DaiJsonHelper();
            // DaiComponent shares the WebProvidersManager, PlaybackStateSource, apiStateHolder and
            // app load error sender with the other components. It also takes the playback,
            // playlist, seek and general sets.
            new com.jwplayer.ima.dai.DaiComponent(viewGroup, webView, handler, context, lifecycle, nativePlayer, playbackStateSource, webViewDelegate, new com.jwplayer.ima.dai.DaiStreamRequestFactory(), eventComponents.listeners.playback, eventComponents.listeners.playlist, eventComponents.listeners.seek, apiStateHolder, webProvidersManager, daiJsonHelper, eventComponents.listeners.general, appLoadErrorSender);
        }

        // PlayerStateReporter is built over the WebView, the native player, PlaybackStateSource
        // and the advertising and general sets.
        new com.longtailvideo.jwplayer.utils.PlayerStateReporter(webView, nativePlayer, playbackStateSource, eventComponents.listeners.advertising, eventComponents.listeners.general);
        LicenseUtil licenseUtil = new LicenseUtil();
        com.longtailvideo.jwplayer.utils.device.AndroidDeviceUtil androidDeviceUtil = new com.longtailvideo.jwplayer.utils.device.AndroidDeviceUtil();
        com.longtailvideo.jwplayer.utils.DrmFallbackManager drmFallbackManager = new com.longtailvideo.jwplayer.utils.DrmFallbackManager();
        com.jwplayer.api.serialization.json.SetupJsonHelper setupJsonHelper = new com.jwplayer.api.serialization.json.SetupJsonHelper();

        // PlayerSetupValidator gathers what setup checking needs: the ExoPlayer player and quality
        // adapters, the analytics config, license and device utilities, the DRM fallback manager
        // and the setup JSON helper.
        com.jwplayer.components.PlayerSetupValidator setupValidator = new com.jwplayer.components.PlayerSetupValidator(context, webView, exoPlayerComponents.playerAdapter, exoPlayerComponents.qualityAdapter, analyticsConfig, licenseUtil, androidDeviceUtil, drmFallbackManager, setupJsonHelper);
        // PlayerSession wraps the native player with the validator. From here on the code reads
        // the core through playerSession.player and the model through its model field, and it uses
        // the session's viewController, apiController and stateSource.
        com.longtailvideo.jwplayer.core.session.PlayerSession playerSession = new com.longtailvideo.jwplayer.core.session.PlayerSession(nativePlayer, setupValidator, webProvidersManager, playbackStateSource);
        com.longtailvideo.jwplayer.core.CorePlayer playerCore = playerSession.player;
        // A second WebViewUtil over the same context goes to the UI components; CorePlayer
        // received the first one.
        com.longtailvideo.jwplayer.utils.web.WebViewUtil webViewUtil2 = new com.longtailvideo.jwplayer.utils.web.WebViewUtil(context);
        com.longtailvideo.jwplayer.core.PlayerModel playerSettings = playerCore.model;
        com.jwplayer.components.PlayerEventDispatcher playerEventDispatcher = new com.jwplayer.components.PlayerEventDispatcher(webViewDelegate);
        com.jwplayer.components.PlayerConfigSerializer playerConfigSerializer = new com.jwplayer.components.PlayerConfigSerializer(webViewDelegate, playerSettings);
        // RendererDetector takes the core's videoView and mediaRenderer fields as they are at the
        // moment of construction.
        com.jwplayer.components.RendererDetector rendererDetector = new com.jwplayer.components.RendererDetector(playerCore.videoView, playerCore.mediaRenderer);
        com.longtailvideo.jwplayer.fullscreen.FullscreenHandlerHolder fullscreenHolder = playerCore.fullscreenHolder;
        com.jwplayer.api.serialization.json.PlaylistItemJsonHelper playlistItemJsonHelper = PlaylistItemJsonHelperProvider.providePlaylistItemJsonHelperInstance();
        // PlaylistLoader starts from the playlist object that the core's playlist manager returns
        // now. It uses a freshly requested item JSON helper.
        com.longtailvideo.jwplayer.core.PlaylistLoader playlistLoader = new com.longtailvideo.jwplayer.core.PlaylistLoader(handler, webView, playerCore.playlistManager.getPlaylist(), playlistItemJsonHelper);
        // VisibilityTracker receives a VisibilityBridge over the delegate plus the general and
        // advertising sets. The viewability sets are added to it separately a few lines below.
        com.longtailvideo.jwplayer.player.VisibilityTracker visibilityTracker = new com.longtailvideo.jwplayer.player.VisibilityTracker(lifecycleOwner.getLifecycle(), handler, jwPlayerView, new com.longtailvideo.jwplayer.core.VisibilityBridge(webViewDelegate), eventComponents.listeners.general, eventComponents.listeners.advertising);
        // PlaylistInitNotifier is built on the session's stateSource. It is added to the
        // initialization list before the caller's listener, so its callback is posted first.
        com.longtailvideo.jwplayer.PlaylistInitNotifier playlistInitNotifier = new com.longtailvideo.jwplayer.PlaylistInitNotifier(eventComponents.listeners.seek, eventComponents.listeners.playback, eventComponents.listeners.playlist, playerSession.stateSource);
        initializationListeners.add(playlistInitNotifier);
        // The platform AccessibilityManager comes from getSystemService and is cast directly. The
        // observer takes it along with the playback, playlist, advertising and cast sets.
        AccessibilityManager androidA11yManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        com.jwplayer.ui.AccessibilityStateObserver accessibilityStateObserver = new com.jwplayer.ui.AccessibilityStateObserver(lifecycleOwner.getLifecycle(), handler, eventComponents.listeners.playback, eventComponents.listeners.playlist, eventComponents.listeners.advertising, eventComponents.listeners.cast, androidA11yManager);
        ViewabilityListeners viewabilityListeners = eventComponents.listeners.viewability;
        // The viewability sets are added in two steps, the internal set first and then the
        // API-facing set, so the tracker's list holds them in that order.
        visibilityTracker.viewabilityListeners.add(viewabilityListeners);
        ViewabilityListeners apiViewabilityListeners = eventComponents.apiListeners.viewability;
        visibilityTracker.viewabilityListeners.add(apiViewabilityListeners);
        com.jwplayer.ui.state.PlayerStateHelper playerStateHelper = new com.jwplayer.ui.state.PlayerStateHelper(eventComponents.listeners.general, eventComponents.listeners.playback, eventComponents.listeners.playlist, eventComponents.listeners.advertising);
        com.jwplayer.tracks.TrackSelectionManager trackSelectionManager = new com.jwplayer.tracks.TrackSelectionManager(context, eventComponents.listeners.playlist, displayInfoProvider, new com.jwplayer.tracks.TrackSelectionDefaults());
        // Volley.newRequestQueue creates and starts a new request queue on each call, so every
        // player built here has a separate queue for its thumbnails.
        com.jwplayer.ui.remote.images.ThumbnailLoader thumbnailLoader = new com.jwplayer.ui.remote.images.ThumbnailLoader(Volley.newRequestQueue(context), eventComponents.listeners.playlist, eventComponents.listeners.seek, eventComponents.listeners.general, new com.jwplayer.ui.remote.images.ThumbnailParser());
        // When castContext is null, the session manager argument is null too, and mediaRouter is
        // null in the same case. UiComponents collects the UI-side pieces: state helper, UI
        // factory, both listener groups, core, view controller, observer, bridges and ad
        // impression monitor.
        com.jwplayer.ui.UiComponents uiComponents = new com.jwplayer.ui.UiComponents(webViewUtil2, playerStateHelper, uiFactory, eventComponents.listeners, eventComponents.apiListeners, playerCore, playerSession.viewController, handler, accessibilityStateObserver, initializationListeners, trackSelectionManager, mediaRouter, castContext != null ? castContext.getSessionManager() : null, providerListeners, thumbnailLoader, exoPlayerBridge, playerEventDispatcher, playerConfigSerializer, appConfigBridge, rendererDetector, adImpressionMonitor);
        com.jwplayer.ui.ControlsBinder controlsBinder = new com.jwplayer.ui.ControlsBinder(controlsContainerView, handler, uiComponents, lifecycleOwner);
        // Aspect ratio bounds for picture-in-picture
        Rational minAspectRatio = new Rational(42, 100);
        // The lower bound 42/100 is 0.42 and this upper bound 23/10 is 2.3. For example, a 16:9
        // video has a ratio of about 1.78, which falls between them. Both bounds go to the
        // picture-in-picture handler.
        Rational maxAspectRatio = new Rational(23, 10);
        com.longtailvideo.jwplayer.pip.PictureInPictureHandler pictureInPictureHandler = new com.longtailvideo.jwplayer.pip.PictureInPictureHandler(playerSession.viewController, uiComponents, playerSettings, eventComponents.handlers.playback, eventComponents.apiListeners.playback, eventComponents.listeners.advertising, appLoaderBridge, jwPlayerView, minAspectRatio, maxAspectRatio, lifecycleOwner.getLifecycle());
        // The core was constructed before this handler existed, so the handler is attached through
        // the field. This happens before the player is returned or any initialization callback is
        // posted.
        playerCore.pipHandler = pictureInPictureHandler;
        // One JsCommandSender is shared by the companion view controller, the view binder and
        // JWPlayerImpl.
        com.jwplayer.components.JsCommandSender jsCommandSender = new com.jwplayer.components.JsCommandSender(webViewDelegate);
        com.jwplayer.components.CompanionViewController companionViewController = new com.jwplayer.components.CompanionViewController(context, playerSession.viewController, jsCommandSender, eventComponents.listeners.advertising, eventComponents.listeners.playlist, eventComponents.listeners.general, playerSettings);
        PlayerViewPolicy playerViewPolicy = new PlayerViewPolicy();
        // The view binder connects the player view, core and controls to the advertising (internal
        // and API), resize, controls and general sets. It also takes the picture-in-picture
        // handler, the view policy and the companion controller.
        new com.jwplayer.components.PlayerViewBinder(jwPlayerView, playerCore, controlsContainerView, eventComponents.listeners.advertising, eventComponents.apiListeners.advertising, eventComponents.listeners.resize, eventComponents.listeners.controls, eventComponents.listeners.general, pictureInPictureHandler, playerViewPolicy, jsCommandSender, companionViewController);
        // StateListenerBridge uses the session's stateSource, the same source the playlist init
        // notifier was built on.
        com.longtailvideo.jwplayer.callbacks.registry.StateListenerBridge stateListenerBridge = new com.longtailvideo.jwplayer.callbacks.registry.StateListenerBridge(playerSession.stateSource);
        com.jwplayer.components.PlayerConfigUpdater playerConfigUpdater = new com.jwplayer.components.PlayerConfigUpdater(webViewDelegate, playerSettings);
        // JWPlayerImpl is the returned public object. It receives the API-facing set for all
        // eighteen families through eventComponents.apiListeners, the internal viewability set,
        // the session's API and view controllers, and most helpers built above.
        com.jwplayer.api.JWPlayerImpl jwPlayerImpl = new com.jwplayer.api.JWPlayerImpl(lifecycleOwner.getLifecycle(), handler, jwPlayerView, webView, playerCore, playerSession.apiController, playerSettings, fullscreenHolder, playlistInitNotifier, playerListenerRegistry, playlistLoader, initializationNotifier, exoPlayerSettingImpl, apiStateHolder, analyticsEventListener, visibilityTracker, eventComponents.handlers.playback, eventComponents.listeners.viewability, eventComponents.apiListeners.playback, eventComponents.apiListeners.advertising, eventComponents.apiListeners.audio, eventComponents.apiListeners.buffer, eventComponents.apiListeners.captions, eventComponents.apiListeners.controls, eventComponents.apiListeners.metadata, eventComponents.apiListeners.playlist, eventComponents.apiListeners.quality, eventComponents.apiListeners.related, eventComponents.apiListeners.sharing, eventComponents.apiListeners.pip, eventComponents.apiListeners.seek, eventComponents.apiListeners.viewability, eventComponents.apiListeners.volume, eventComponents.apiListeners.general, eventComponents.apiListeners.resize, eventComponents.apiListeners.cast, uiComponents, accessibilityStateObserver, controlsBinder, pictureInPictureHandler, stateListenerBridge, exoPlayerBridge, jsCommandSender, companionViewController, playerEventDispatcher, playerConfigSerializer, rendererDetector, trackingBridge, playerConfigUpdater, playerSession.viewController);
        // The caller's listener goes last, so its callback is posted after those of the internal
        // listeners already in the list. A null argument is tolerated because the loop below skips
        // null entries.
        initializationListeners.add(playerInitializationListener);
        // Fullscreen setup is posted rather than run now, so it executes on the main Looper after
        // createPlayer returns, and ahead of the initialization callbacks posted after it. If a
        // fullscreen handler has been set on the holder in the meantime, it is kept and only given
        // the view's layout parameters.
        handler.post(() -> {
            // The layout parameters are read when the runnable runs, not when the player is built.
            ViewGroup.LayoutParams layoutParams = jwPlayerView.getLayoutParams();
            if (fullscreenHolder.fullscreenHandler != null) {
                fullscreenHolder.fullscreenHandler.updateLayoutParams(layoutParams);
            }
            // A default handler is built only when none was supplied and the context is an
            // Activity. Otherwise a warning is logged and the holder's handler stays null.
            if (fullscreenHolder.fullscreenHandler == null) {
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    com.longtailvideo.jwplayer.fullscreen.OrientationHelper orientationHelper = new com.longtailvideo.jwplayer.fullscreen.OrientationHelper();
                    com.longtailvideo.jwplayer.fullscreen.SystemUiHelper systemUiHelper = new com.longtailvideo.jwplayer.fullscreen.SystemUiHelper();
                    com.longtailvideo.jwplayer.fullscreen.LayoutHelper layoutHelper = new com.longtailvideo.jwplayer.fullscreen.LayoutHelper();
                    DialogLayoutHelper dialogLayoutHelper = new DialogLayoutHelper();
                    com.longtailvideo.jwplayer.fullscreen.FullscreenHelpers fullscreenHelpers = new com.longtailvideo.jwplayer.fullscreen.FullscreenHelpers(orientationHelper, systemUiHelper, layoutHelper, dialogLayoutHelper);
                    // The fullscreen dialog uses the platform's black, no-title fullscreen theme.
                    // The system UI delegate works on that dialog window's decor view rather than
                    // the Activity's.
                    Dialog dialog = new FullscreenDialog(activity, jwPlayerView.getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    Lifecycle fullscreenLifecycle = lifecycleOwner.getLifecycle();
                    SystemUiDelegate systemUiDelegate = new SystemUiDelegate(activity, fullscreenLifecycle, handler, dialog.getWindow().getDecorView());
                    DeviceOrientationDelegate orientationDelegate = new DeviceOrientationDelegate(activity, fullscreenLifecycle, handler);

                    // 0: plain container, 1: inside a ListView, 2: inside a RecyclerView
                    int containerType = 0;
                    boolean inRecyclerView = false;
                    // RecyclerView is looked up by name through reflection, so this code runs
                    // without that library present. When the class is not found, recyclerViewClass
                    // is null and the ancestor search is skipped.
                    Class<?> recyclerViewClass = ReflectionUtil.findClass("androidx.recyclerview.widget.RecyclerView", "androidx.recyclerview.widget.RecyclerView");
                    if (recyclerViewClass != null) {
                        // The walk checks every ancestor, not only the direct parent, and stops at
                        // the first RecyclerView. Example: a player inside a LinearLayout inside a
                        // RecyclerView still gets type 2.
                        for (ViewParent parent = jwPlayerView.getParent(); parent != null; parent = parent.getParent()) {
                            if (recyclerViewClass.isInstance(parent)) {
                                inRecyclerView = true;
                                break;
                            }
                        }
                    }
                    // RecyclerView takes precedence over ListView, because the ListView walk runs
                    // only when no RecyclerView ancestor was found. A player inside a ListView
                    // that itself sits inside a RecyclerView therefore gets type 2.
                    if (inRecyclerView) {
                        containerType = 2;
                    } else {
                        for (ViewParent parent = jwPlayerView.getParent(); parent != null; parent = parent.getParent()) {
                            if (parent instanceof ListView) {
                                containerType = 1;
                                break;
                            }
                        }
                    }
                    LayoutDelegate layoutDelegate;
                    // Type 1 uses the ListView delegate, and type 2 uses the RecyclerView
                    // delegate, which also needs the shared handler. Type 0, a plain container,
                    // falls back to the dialog delegate with the dialog layout helper.
                    if (containerType == 1) {
                        layoutDelegate = new ListViewLayoutDelegate(jwPlayerView, dialog);
                    } else if (containerType == 2) {
                        layoutDelegate = new RecyclerViewLayoutDelegate(jwPlayerView, handler, dialog);
                    } else {
                        layoutDelegate = new DialogLayoutDelegate(jwPlayerView, dialog, fullscreenHelpers.dialogLayoutHelper);
                    }
                    // The new handler takes the holder's current useFullscreenLayoutFlags value.
                    // The return then skips the warning below.
                    fullscreenHolder.fullscreenHandler = new ExtensibleFullscreenHandler(layoutDelegate, orientationDelegate, systemUiDelegate);
                    fullscreenHolder.fullscreenHandler.setUseFullscreenLayoutFlags(fullscreenHolder.useFullscreenLayoutFlags);
                    return;
                }
                // This line is reached only when no handler was supplied and the context is not an
                // Activity.
                Log.w("JWPlayer", "Can't create a default fullscreen handler, fullscreen disabled.  To re-enable provide a fullscreen handler via JWPlayerView.SetFullScreenHandler() ");
            }
        });
        // Each non-null listener gets its own posted callback carrying jwPlayerImpl. All of them
        // run after createPlayer returns and after the fullscreen runnable, in list order.
        // Listeners added to the list after this loop are not notified by it.
        for (JWPlayer.PlayerInitializationListener initListener : initializationListeners) {
            if (initListener != null) {
                handler.post(() -> initListener.onPlayerInitialized(jwPlayerImpl));
            }
        }
        // The returned player is fully wired, but the fullscreen setup and the initialization
        // callbacks are still waiting on the handler's queue when the caller receives it.
        return jwPlayerImpl;
    }
}
