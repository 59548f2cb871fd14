// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.jwplayer.ima;

public class ImaAdsComponent {
  public final Object[] arguments;

  public ImaAdsComponent(android.content.Context context, androidx.lifecycle.Lifecycle lifecycle, android.webkit.WebView webView, android.os.Handler handler, com.longtailvideo.jwplayer.core.WebViewDelegate webViewDelegate, android.view.ViewGroup viewGroup, com.jwplayer.ima.ImaEventSender imaEventSender, com.jwplayer.ima.OutstreamAdsManager outstreamAdsManager, com.longtailvideo.jwplayer.player.ExoPlayerDelegate exoPlayerDelegate, com.longtailvideo.jwplayer.core.CorePlayer corePlayer, com.longtailvideo.jwplayer.core.PlayerModel playerModel, com.longtailvideo.jwplayer.core.events.listeners.ViewabilityListeners viewabilityListeners, com.longtailvideo.jwplayer.core.events.listeners.AdvertisingListeners advertisingListeners, com.jwplayer.api.serialization.json.ImaAdsJsonHelper imaAdsJsonHelper, com.jwplayer.api.serialization.json.AdvertisingConfigJsonHelper advertisingConfigJsonHelper, com.jwplayer.ima.helpers.AdsRenderingHelper adsRenderingHelper, com.jwplayer.ima.helpers.AdsRequestHelper adsRequestHelper, com.google.ads.interactivemedia.v3.api.ImaSdkFactory imaSdkFactory, com.longtailvideo.jwplayer.core.providers.ProviderRegistry providerRegistry, com.longtailvideo.jwplayer.errors.AppLoadErrorSender appLoadErrorSender) {
    arguments = new Object[] {context, lifecycle, webView, handler, webViewDelegate, viewGroup, imaEventSender, outstreamAdsManager, exoPlayerDelegate, corePlayer, playerModel, viewabilityListeners, advertisingListeners, imaAdsJsonHelper, advertisingConfigJsonHelper, adsRenderingHelper, adsRequestHelper, imaSdkFactory, providerRegistry, appLoadErrorSender};
  }
}
