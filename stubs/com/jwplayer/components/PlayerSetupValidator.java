// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.jwplayer.components;

public class PlayerSetupValidator {
  public final Object[] arguments;

  public PlayerSetupValidator(android.content.Context context, android.webkit.WebView webView, Object component, Object component2, com.longtailvideo.jwplayer.analytics.AnalyticsConfig analyticsConfig, com.jwplayer.pub.api.license.LicenseUtil licenseUtil, com.longtailvideo.jwplayer.utils.device.AndroidDeviceUtil androidDeviceUtil, com.longtailvideo.jwplayer.utils.DrmFallbackManager drmFallbackManager, com.jwplayer.api.serialization.json.SetupJsonHelper setupJsonHelper) {
    arguments = new Object[] {context, webView, component, component2, analyticsConfig, licenseUtil, androidDeviceUtil, drmFallbackManager, setupJsonHelper};
  }
}
