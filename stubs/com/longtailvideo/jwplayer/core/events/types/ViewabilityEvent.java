// Stand-in for the JW Player SDK type of this name (not served): only named, never built here.
package com.longtailvideo.jwplayer.core.events.types;

public class ViewabilityEvent {
}
