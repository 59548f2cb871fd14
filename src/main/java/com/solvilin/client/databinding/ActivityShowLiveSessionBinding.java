/*
 * Holds the root RelativeLayout of activity_show_live_session together with its two required
 * children, a JWPlayerView and a ProgressBar. Either inflate overload builds the view tree and
 * hands it to bind. bind looks up each child by id and throws if one is absent, so a returned
 * instance always has every field set.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jwplayer.pub.view.JWPlayerView;
import com.solvilin.client.R;

/**
 * Typed view references for activity_show_live_session.
 */
public final class ActivityShowLiveSessionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final JWPlayerView jwplayer;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityShowLiveSessionBinding(@NonNull RelativeLayout rootView,
      @NonNull JWPlayerView jwplayer, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.jwplayer = jwplayer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowLiveSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowLiveSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters. Attaching is
    // done by hand below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_show_live_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowLiveSessionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. If jwplayer is found but progressBar is not, the
    // break leaves id equal to R.id.progressBar, and that name goes into the exception.
    missingId: {
      id = R.id.jwplayer;
      JWPlayerView jwplayer = ViewBindings.findChildViewById(rootView, id);
      if (jwplayer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityShowLiveSessionBinding((RelativeLayout) rootView, jwplayer, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
