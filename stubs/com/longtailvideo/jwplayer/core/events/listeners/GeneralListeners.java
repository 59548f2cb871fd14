// Stand-in for the JW Player SDK (not served here): one listener set; it keeps the
// listeners added for each event.
package com.longtailvideo.jwplayer.core.events.listeners;

import android.os.Handler;
import com.longtailvideo.jwplayer.core.events.types.GeneralEvent;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GeneralListeners {
  public final Object[] arguments;
  public final Map<GeneralEvent, List<Object>> listeners = new EnumMap<>(GeneralEvent.class);

  public GeneralListeners(Handler handler) {
    arguments = new Object[] {handler};
  }

  public boolean addListener(GeneralEvent event, Object listener) {
    return listeners.computeIfAbsent(event, e -> new ArrayList<>()).add(listener);
  }
}
