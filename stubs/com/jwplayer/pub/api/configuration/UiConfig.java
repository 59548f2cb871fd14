// Stand-in for the JW Player SDK (not served here): which of the player's own controls show.
package com.jwplayer.pub.api.configuration;

public class UiConfig {
  public final boolean allControlsHidden;

  private UiConfig(boolean allControlsHidden) {
    this.allControlsHidden = allControlsHidden;
  }

  public static class Builder {
    private boolean hidden;

    public Builder hideAllControls() {
      hidden = true;
      return this;
    }

    public UiConfig build() {
      return new UiConfig(hidden);
    }
  }
}
