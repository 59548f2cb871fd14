// Stand-in for the JW Player SDK type of this name (not served): only named, never built here.
package com.longtailvideo.jwplayer.core.providers;

public class ProviderServices {
}
