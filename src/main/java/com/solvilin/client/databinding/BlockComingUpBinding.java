/*
 * Binds a layout with a heading text and a RecyclerView to typed references. inflate creates the
 * view tree and passes its root to bind, which finds both views or throws, naming the absent one.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class BlockComingUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView comingUpText;

  @NonNull
  public final RecyclerView recyclerViewComingUp;

  /**
   * Only bind calls this, after both lookups returned non-null views.
   */
  private BlockComingUpBinding(@NonNull RelativeLayout rootView, @NonNull TextView comingUpText,
      @NonNull RecyclerView recyclerViewComingUp) {
    this.rootView = rootView;
    this.comingUpText = comingUpText;
    this.recyclerViewComingUp = recyclerViewComingUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockComingUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockComingUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params. Attaching is done separately so that
    // bind receives the new root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.block_coming_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockComingUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // comingUpText is checked first, so if both views are absent, the error names comingUpText.
    missingId: {
      id = R.id.comingUpText;
      TextView comingUpText = ViewBindings.findChildViewById(rootView, id);
      if (comingUpText == null) {
        break missingId;
      }

      id = R.id.recyclerViewComingUp;
      RecyclerView recyclerViewComingUp = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewComingUp == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new BlockComingUpBinding((RelativeLayout) rootView, comingUpText,
          recyclerViewComingUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
