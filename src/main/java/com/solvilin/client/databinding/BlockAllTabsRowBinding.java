/*
 * Binds the block_all_tabs_row tree: a RelativeLayout root holding an article area and three
 * repeated groups for coach, athlete and game, each a LinearLayout with an image and a value
 * TextView. inflate always builds the tree unattached and then defers to bind. bind resolves
 * thirteen children in a fixed order and fails on the first absent one. A returned instance
 * therefore points at every view of the row, and it keeps no state besides these references.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;
import com.solvilin.client.view.widgets.CircleImageView;

/**
 * Typed view references for block_all_tabs_row. mainLayout is the root itself.
 */
public final class BlockAllTabsRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Layout params, visibility or listeners set through this field act on getRoot() too, since both
   * refer to one object.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ImageView articleImage;

  @NonNull
  public final TextView duration;

  @NonNull
  public final LinearLayout articleLockLayout;

  @NonNull
  public final TextView articleName;

  @NonNull
  public final LinearLayout coachLayout;

  /**
   * findChildViewById is generic and casts to the declared type. The view with id coachImage must
   * therefore really be a CircleImageView, or bind fails with ClassCastException at the assignment
   * instead of reporting it as missing. The same holds for athleteImage.
   */
  @NonNull
  public final CircleImageView coachImage;

  @NonNull
  public final TextView coachValue;

  @NonNull
  public final LinearLayout athleteLayout;

  @NonNull
  public final CircleImageView athleteImage;

  @NonNull
  public final TextView athleteValue;

  @NonNull
  public final LinearLayout gameLayout;

  @NonNull
  public final ImageView gameImage;

  @NonNull
  public final TextView gameValue;

  private BlockAllTabsRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainLayout,
      @NonNull ImageView articleImage,
      @NonNull TextView duration,
      @NonNull LinearLayout articleLockLayout,
      @NonNull TextView articleName,
      @NonNull LinearLayout coachLayout,
      @NonNull CircleImageView coachImage,
      @NonNull TextView coachValue,
      @NonNull LinearLayout athleteLayout,
      @NonNull CircleImageView athleteImage,
      @NonNull TextView athleteValue,
      @NonNull LinearLayout gameLayout,
      @NonNull ImageView gameImage,
      @NonNull TextView gameValue) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.articleImage = articleImage;
    this.duration = duration;
    this.articleLockLayout = articleLockLayout;
    this.articleName = articleName;
    this.coachLayout = coachLayout;
    this.coachImage = coachImage;
    this.coachValue = coachValue;
    this.athleteLayout = athleteLayout;
    this.athleteImage = athleteImage;
    this.athleteValue = athleteValue;
    this.gameLayout = gameLayout;
    this.gameImage = gameImage;
    this.gameValue = gameValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockAllTabsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockAllTabsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false here. The parent, when given, only shapes the inflated root's layout
    // params, and the addView below is the only way the row gets attached. With attach false the
    // inflater returns the row's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.block_all_tabs_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockAllTabsRowBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block works as a goto: every lookup sets id first, and any null breaks out past
    // the return to the throw, with id still naming the view that was missing. For example, if
    // articleImage and duration exist but articleLockLayout does not, the exception names
    // articleLockLayout and the later ten ids are never searched.
    missingId: {
      id = R.id.articleImage;
      ImageView articleImage = ViewBindings.findChildViewById(rootView, id);
      if (articleImage == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.articleLockLayout;
      LinearLayout articleLockLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleLockLayout == null) {
        break missingId;
      }

      id = R.id.articleName;
      TextView articleName = ViewBindings.findChildViewById(rootView, id);
      if (articleName == null) {
        break missingId;
      }

      id = R.id.coachLayout;
      LinearLayout coachLayout = ViewBindings.findChildViewById(rootView, id);
      if (coachLayout == null) {
        break missingId;
      }

      id = R.id.coachImage;
      CircleImageView coachImage = ViewBindings.findChildViewById(rootView, id);
      if (coachImage == null) {
        break missingId;
      }

      id = R.id.coachValue;
      TextView coachValue = ViewBindings.findChildViewById(rootView, id);
      if (coachValue == null) {
        break missingId;
      }

      id = R.id.athleteLayout;
      LinearLayout athleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (athleteLayout == null) {
        break missingId;
      }

      id = R.id.athleteImage;
      CircleImageView athleteImage = ViewBindings.findChildViewById(rootView, id);
      if (athleteImage == null) {
        break missingId;
      }

      id = R.id.athleteValue;
      TextView athleteValue = ViewBindings.findChildViewById(rootView, id);
      if (athleteValue == null) {
        break missingId;
      }

      id = R.id.gameLayout;
      LinearLayout gameLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameLayout == null) {
        break missingId;
      }

      id = R.id.gameImage;
      ImageView gameImage = ViewBindings.findChildViewById(rootView, id);
      if (gameImage == null) {
        break missingId;
      }

      id = R.id.gameValue;
      TextView gameValue = ViewBindings.findChildViewById(rootView, id);
      if (gameValue == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as mainLayout. No id lookup is made
      // for mainLayout, so it can never be the view named in the exception. Both casts assume the
      // root is a RelativeLayout.
      return new BlockAllTabsRowBinding((RelativeLayout) rootView, (RelativeLayout) rootView, articleImage, duration, articleLockLayout, articleName, coachLayout, coachImage, coachValue, athleteLayout, athleteImage, athleteValue, gameLayout, gameImage, gameValue);
    }
    // This line is reached only after a break. getResourceName turns the int id into the
    // package:type/entry form used in the message, which is more readable than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
