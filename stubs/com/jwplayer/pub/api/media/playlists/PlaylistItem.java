// Stand-in for the JW Player SDK (not served here): one media file of a playlist; a duration of 0 (a stream) never completes.
package com.jwplayer.pub.api.media.playlists;

public class PlaylistItem {
  public final String file;
  public final int duration;

  private PlaylistItem(String file, int duration) {
    this.file = file;
    this.duration = duration;
  }

  public static class Builder {
    private String file = "";
    private int duration;

    public Builder file(String file) {
      this.file = file;
      return this;
    }

    public Builder duration(int seconds) {
      this.duration = seconds;
      return this;
    }

    public PlaylistItem build() {
      return new PlaylistItem(file, duration);
    }
  }
}
