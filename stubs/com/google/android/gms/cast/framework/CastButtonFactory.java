// Stand-in for Google Cast (a device service, not served here): sets up the cast menu item; with no
// cast device it stays a plain item.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

public class CastButtonFactory {
  public static MenuItem setUpMediaRouteButton(Context context, Menu menu, int itemId) {
    // Only finds the item; Google Cast also wires its route chooser to it.
    return menu.findItem(itemId);
  }
}
