// Stand-in for Google Cast (a device service, not served here): cast sessions; none is ever open.
package com.google.android.gms.cast.framework;

public class SessionManager {
  /**
   * Empty; Google Cast ends the open cast session.
   */
  public void endCurrentSession(boolean stopCasting) {
  }
}
