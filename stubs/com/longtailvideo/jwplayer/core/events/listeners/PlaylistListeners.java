// Stand-in for the JW Player SDK (not served here): one listener set; it keeps the
// listeners added for each event.
package com.longtailvideo.jwplayer.core.events.listeners;

import android.os.Handler;
import com.longtailvideo.jwplayer.core.events.types.PlaylistEvent;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class PlaylistListeners {
  public final Object[] arguments;
  public final Map<PlaylistEvent, List<Object>> listeners = new EnumMap<>(PlaylistEvent.class);

  public PlaylistListeners(Handler handler) {
    arguments = new Object[] {handler};
  }

  public boolean addListener(PlaylistEvent event, Object listener) {
    return listeners.computeIfAbsent(event, e -> new ArrayList<>()).add(listener);
  }
}
