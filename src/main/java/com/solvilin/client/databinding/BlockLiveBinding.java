/*
 * Holds typed references to the two views the layout needs, a text and a RecyclerView. The inflate
 * overloads build the tree and call bind, so every path to an instance goes through bind's null
 * checks.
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

/**
 * Binding for block_live. Both the title text and the RecyclerView must exist under the root.
 */
public final class BlockLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView liveText;

  @NonNull
  public final RecyclerView recyclerViewBlockLive;

  /**
   * Called only from bind, once both lookups have succeeded.
   */
  private BlockLiveBinding(@NonNull RelativeLayout rootView, @NonNull TextView liveText,
      @NonNull RecyclerView recyclerViewBlockLive) {
    this.rootView = rootView;
    this.liveText = liveText;
    this.recyclerViewBlockLive = recyclerViewBlockLive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without being attached by the inflater, so the value passed to
    // bind is the inflated root. If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.block_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockLiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // liveText is looked up before the list. A layout missing both views therefore reports
    // liveText's resource name.
    missingId: {
      id = R.id.liveText;
      TextView liveText = ViewBindings.findChildViewById(rootView, id);
      if (liveText == null) {
        break missingId;
      }

      id = R.id.recyclerViewBlockLive;
      RecyclerView recyclerViewBlockLive = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBlockLive == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a RelativeLayout. Otherwise a
      // ClassCastException is thrown.
      return new BlockLiveBinding((RelativeLayout) rootView, liveText, recyclerViewBlockLive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
