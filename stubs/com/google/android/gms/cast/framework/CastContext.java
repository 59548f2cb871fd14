// Stand-in for Google Cast (a device service, not served here): the shared cast context, with no device.
package com.google.android.gms.cast.framework;

import android.content.Context;

public class CastContext {
  private static final CastContext shared = new CastContext();
  private final SessionManager sessionManager = new SessionManager();

  /**
   * Ignores the context; Google Cast initialises from its manifest options here.
   */
  public static CastContext getSharedInstance(Context context) {
    return shared;
  }

  public SessionManager getSessionManager() {
    return sessionManager;
  }
}
