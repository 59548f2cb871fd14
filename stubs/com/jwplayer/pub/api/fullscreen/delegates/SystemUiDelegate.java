// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.jwplayer.pub.api.fullscreen.delegates;

public class SystemUiDelegate {
  public final Object[] arguments;

  public SystemUiDelegate(android.app.Activity activity, androidx.lifecycle.Lifecycle lifecycle, android.os.Handler handler, android.view.View view) {
    arguments = new Object[] {activity, lifecycle, handler, view};
  }
}
