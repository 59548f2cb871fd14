// Stand-in for the JW Player SDK class of this name (not served): it keeps its constructor arguments.
package com.jwplayer.ima;

public class ImaEventSender {
  public final Object[] arguments;

  public ImaEventSender(com.jwplayer.components.providers.WebProvidersManager webProvidersManager) {
    arguments = new Object[] {webProvidersManager};
  }
}
