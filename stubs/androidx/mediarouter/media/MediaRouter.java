// Stand-in for androidx.mediarouter (media routes to cast devices; none here).
package androidx.mediarouter.media;

import android.content.Context;

/**
 * Offers no routes or callbacks here, unlike androidx MediaRouter.
 */
public class MediaRouter {
  private static final MediaRouter instance = new MediaRouter();

  public static MediaRouter getInstance(Context context) {
    return instance;
  }
}
