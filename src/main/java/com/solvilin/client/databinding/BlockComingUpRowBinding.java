/*
 * Binds one row layout, made up of a date-time text, a session name and image, and their
 * containers, to typed references. The inflate overloads build the row and pass its root to bind.
 * bind checks five descendants in order, and either wraps them with the root or throws with the
 * resource name of the first missing one.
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

public final class BlockComingUpRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateTime;

  /**
   * A ConstraintLayout, so bind fails with a ClassCastException if the view with this id is of
   * another class.
   */
  @NonNull
  public final ConstraintLayout imgLayout;

  @NonNull
  public final ImageView sessionImage;

  @NonNull
  public final TextView sessionName;

  @NonNull
  public final LinearLayout timeLayout;

  /**
   * Private. bind is the only caller and has already verified that all five views exist.
   */
  private BlockComingUpRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateTime,
      @NonNull ConstraintLayout imgLayout, @NonNull ImageView sessionImage,
      @NonNull TextView sessionName, @NonNull LinearLayout timeLayout) {
    this.rootView = rootView;
    this.dateTime = dateTime;
    this.imgLayout = imgLayout;
    this.sessionImage = sessionImage;
    this.sessionName = sessionName;
    this.timeLayout = timeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockComingUpRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockComingUpRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given with false so the inflater can create matching layout params while returning
    // the row root rather than parent. A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.block_coming_up_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockComingUpRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup sets id first. For example, when sessionImage is missing, dateTime and
    // imgLayout pass, and the break leaves id at sessionImage, whose name is reported.
    missingId: {
      id = R.id.dateTime;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.imgLayout;
      ConstraintLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.sessionImage;
      ImageView sessionImage = ViewBindings.findChildViewById(rootView, id);
      if (sessionImage == null) {
        break missingId;
      }

      id = R.id.sessionName;
      TextView sessionName = ViewBindings.findChildViewById(rootView, id);
      if (sessionName == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      // Runs only after every check passed. The cast requires the row's top element to be a
      // RelativeLayout.
      return new BlockComingUpRowBinding((RelativeLayout) rootView, dateTime, imgLayout,
          sessionImage, sessionName, timeLayout);
    }
    // getResourceName converts the id into a readable name and throws Resources.NotFoundException
    // for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
