// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.longtailvideo.jwplayer.utils.web;

public class WebViewUtil {
  public final Object[] arguments;

  public WebViewUtil(android.content.Context context) {
    arguments = new Object[] {context};
  }
}
