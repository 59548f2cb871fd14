// Stand-in for the JW Player SDK (not served here): the dialog the player goes fullscreen in.
package com.jwplayer.pub.api.fullscreen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public class FullscreenDialog extends Dialog {
  public final Activity activity;

  public FullscreenDialog(Activity activity, Context context, int theme) {
    super(context, theme);
    this.activity = activity;
  }
}
