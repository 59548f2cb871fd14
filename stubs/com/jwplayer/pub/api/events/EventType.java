// Stand-in for the JW Player SDK (not served here): the events a listener can be added for.
package com.jwplayer.pub.api.events;

public enum EventType {
  /**
   * Only five event types exist here; the SDK's EventType has many more, such as TIME and ERROR.
   */
  READY, PLAY, PAUSE, COMPLETE, SETUP_ERROR
}
