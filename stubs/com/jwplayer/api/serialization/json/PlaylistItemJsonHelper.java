// Stand-in for the JW Player SDK type of this name (not served): only named, never built here.
package com.jwplayer.api.serialization.json;

public class PlaylistItemJsonHelper {
}
