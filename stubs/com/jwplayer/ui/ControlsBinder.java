// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.jwplayer.ui;

public class ControlsBinder {
  public final Object[] arguments;

  public ControlsBinder(com.jwplayer.ui.views.ControlsContainerView controlsContainerView, android.os.Handler handler, com.jwplayer.ui.UiComponents uiComponents, androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    arguments = new Object[] {controlsContainerView, handler, uiComponents, lifecycleOwner};
  }
}
