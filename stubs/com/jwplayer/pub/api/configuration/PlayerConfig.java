// Stand-in for the JW Player SDK (not served here): what a player is set up with.
package com.jwplayer.pub.api.configuration;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only the UI config, playlist and autostart; the SDK's builder also takes settings such as
 * file, mute and repeat.
 */
public class PlayerConfig {
  public final UiConfig uiConfig;
  public final List<PlaylistItem> playlist;
  public final boolean autostart;

  private PlayerConfig(UiConfig uiConfig, List<PlaylistItem> playlist, boolean autostart) {
    this.uiConfig = uiConfig;
    this.playlist = playlist;
    this.autostart = autostart;
  }

  public static class Builder {
    private UiConfig uiConfig = new UiConfig.Builder().build();
    private List<PlaylistItem> playlist = new ArrayList<>();
    private boolean autostart;

    public Builder uiConfig(UiConfig uiConfig) {
      this.uiConfig = uiConfig;
      return this;
    }

    public Builder playlist(List<PlaylistItem> playlist) {
      this.playlist = new ArrayList<>(playlist);
      return this;
    }

    public Builder autostart(Boolean autostart) {
      this.autostart = autostart;
      return this;
    }

    public PlayerConfig build() {
      return new PlayerConfig(uiConfig, playlist, autostart);
    }
  }
}
