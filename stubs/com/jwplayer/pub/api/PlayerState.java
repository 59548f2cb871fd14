// Stand-in for the JW Player SDK (not served here): the states a player goes through.
package com.jwplayer.pub.api;

/**
 * Has no BUFFERING state, unlike the SDK's PlayerState.
 */
public enum PlayerState {
  IDLE, PLAYING, PAUSED, COMPLETE, ERROR
}
