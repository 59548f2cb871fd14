// Stand-in for the JW Player SDK (not served here): looks classes up by name.
package com.longtailvideo.jwplayer.utils;

public class ReflectionUtil {
  public static boolean isClassAvailable(String className) {
    return findClass(className) != null;
  }

  /** The first of the names that loads, or null. */
  public static Class<?> findClass(String... classNames) {
    for (String name : classNames) {
      try {
        return Class.forName(name);
      } catch (ClassNotFoundException | LinkageError e) {
        // try the next name
      }
    }
    return null;
  }
}
