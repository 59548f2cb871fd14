// Stand-in for the IMA ads SDK (an ad service, not rebuilt here).
package com.google.ads.interactivemedia.v3.api;

/**
 * Creates no ads loaders here, unlike the IMA SDK factory.
 */
public class ImaSdkFactory {
  private static final ImaSdkFactory instance = new ImaSdkFactory();

  public static ImaSdkFactory getInstance() {
    return instance;
  }
}
