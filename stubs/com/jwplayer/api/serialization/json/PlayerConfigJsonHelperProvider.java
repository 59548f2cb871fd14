// Stand-in for the JW Player SDK (not served here): gives the JSON helper.
package com.jwplayer.api.serialization.json;

public class PlayerConfigJsonHelperProvider {
  public static PlayerConfigJsonHelper providePlayerConfigJsonHelperInstance() {
    return new PlayerConfigJsonHelper();
  }
}
