/*
 * Binds a row layout with a session image and overlay, a name, time texts, an active indicator, a
 * lock container and a join container to typed references. The inflate overloads build the row and
 * pass its root to bind. bind resolves twelve descendants by id in field order and takes
 * mainLayout from the root itself. It then builds a holder of final fields, or throws naming the
 * first absent view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class BlockLiveRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activeLayout;

  /**
   * Typed as plain View, so any widget carrying this id is accepted.
   */
  @NonNull
  public final View activeView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout layoutJoinLiveBtn;

  @NonNull
  public final TextView liveNowTitle;

  @NonNull
  public final ImageView liveSessionImage;

  @NonNull
  public final LinearLayout liveSessionImageOverlay;

  /**
   * A RelativeLayout, so bind rejects a view of another class with this id by throwing
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout lockLayout;

  /**
   * The same object as the root returned by getRoot, not a separate descendant.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView sessionName;

  @NonNull
  public final TextView startsAt;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout timeLayout;

  /**
   * Private. bind is its only caller and passes every argument only after a successful lookup or
   * the root cast.
   */
  private BlockLiveRowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activeLayout, @NonNull View activeView,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout layoutJoinLiveBtn,
      @NonNull TextView liveNowTitle, @NonNull ImageView liveSessionImage,
      @NonNull LinearLayout liveSessionImageOverlay, @NonNull RelativeLayout lockLayout,
      @NonNull RelativeLayout mainLayout, @NonNull TextView sessionName,
      @NonNull TextView startsAt, @NonNull TextView time, @NonNull LinearLayout timeLayout) {
    this.rootView = rootView;
    this.activeLayout = activeLayout;
    this.activeView = activeView;
    this.constraintLayout = constraintLayout;
    this.layoutJoinLiveBtn = layoutJoinLiveBtn;
    this.liveNowTitle = liveNowTitle;
    this.liveSessionImage = liveSessionImage;
    this.liveSessionImageOverlay = liveSessionImageOverlay;
    this.lockLayout = lockLayout;
    this.mainLayout = mainLayout;
    this.sessionName = sessionName;
    this.startsAt = startsAt;
    this.time = time;
    this.timeLayout = timeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockLiveRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockLiveRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout params but does not attach, so bind gets the row
    // root rather than parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.block_live_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockLiveRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so the break reports the view that failed. For example, if
    // only time is missing, the eleven checks before it pass and the message names time's
    // resource.
    missingId: {
      id = R.id.activeLayout;
      LinearLayout activeLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeLayout == null) {
        break missingId;
      }

      id = R.id.activeView;
      View activeView = ViewBindings.findChildViewById(rootView, id);
      if (activeView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.layoutJoinLiveBtn;
      LinearLayout layoutJoinLiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutJoinLiveBtn == null) {
        break missingId;
      }

      id = R.id.liveNowTitle;
      TextView liveNowTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveNowTitle == null) {
        break missingId;
      }

      id = R.id.liveSessionImage;
      ImageView liveSessionImage = ViewBindings.findChildViewById(rootView, id);
      if (liveSessionImage == null) {
        break missingId;
      }

      id = R.id.liveSessionImageOverlay;
      LinearLayout liveSessionImageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (liveSessionImageOverlay == null) {
        break missingId;
      }

      id = R.id.lockLayout;
      RelativeLayout lockLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockLayout == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, because findChildViewById only looks below
      // the root. No id is set or checked here, so a break at sessionName is not affected. The
      // cast fails with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      // Lookups resume after the root step, and the check order still follows the field order.
      id = R.id.sessionName;
      TextView sessionName = ViewBindings.findChildViewById(rootView, id);
      if (sessionName == null) {
        break missingId;
      }

      id = R.id.startsAt;
      TextView startsAt = ViewBindings.findChildViewById(rootView, id);
      if (startsAt == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as mainLayout, so both fields refer to one view.
      return new BlockLiveRowBinding((RelativeLayout) rootView, activeLayout, activeView,
          constraintLayout, layoutJoinLiveBtn, liveNowTitle, liveSessionImage,
          liveSessionImageOverlay, lockLayout, mainLayout, sessionName, startsAt, time, timeLayout);
    }
    // getResourceName gives the readable name of the last id tried. It throws
    // Resources.NotFoundException if that id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a row holder with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
