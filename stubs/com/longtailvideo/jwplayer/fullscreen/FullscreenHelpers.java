// Stand-in for the JW Player SDK (not served here): the helpers a fullscreen handler uses.
package com.longtailvideo.jwplayer.fullscreen;

public class FullscreenHelpers {
  public final Object[] arguments;
  public final com.jwplayer.factory.DialogLayoutHelper dialogLayoutHelper;

  public FullscreenHelpers(
      com.longtailvideo.jwplayer.fullscreen.OrientationHelper orientationHelper,
      com.longtailvideo.jwplayer.fullscreen.SystemUiHelper systemUiHelper,
      com.longtailvideo.jwplayer.fullscreen.LayoutHelper layoutHelper,
      com.jwplayer.factory.DialogLayoutHelper dialogLayoutHelper) {
    arguments = new Object[] {orientationHelper, systemUiHelper, layoutHelper, dialogLayoutHelper};
    this.dialogLayoutHelper = dialogLayoutHelper;
  }
}
