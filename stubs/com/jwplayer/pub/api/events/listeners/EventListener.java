// Stand-in for the JW Player SDK (not served here): what every player event listener is.
package com.jwplayer.pub.api.events.listeners;

public interface EventListener {
}
