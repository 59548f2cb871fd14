// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.tracking;

public class TrackingBridgeAdapter {
  public final Object[] arguments;

  public TrackingBridgeAdapter(com.longtailvideo.jwplayer.tracking.TrackingBridge trackingBridge) {
    arguments = new Object[] {trackingBridge};
  }
}
