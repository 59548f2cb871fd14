/*
 * Wraps the block_all_tabs view tree, whose root is a LinearLayout, and exposes its title TextView
 * and its RecyclerView as final fields. The one-argument inflate passes a null parent and no
 * attach to the three-argument form, which inflates and then calls bind. bind can also be called
 * on its own for a tree that already exists.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

/**
 * Typed view references for block_all_tabs.
 */
public final class BlockAllTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView recyclerViewAllTabs;

  private BlockAllTabsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title,
      @NonNull RecyclerView recyclerViewAllTabs) {
    this.rootView = rootView;
    this.title = title;
    this.recyclerViewAllTabs = recyclerViewAllTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockAllTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockAllTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.block_all_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockAllTabsBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in field order, title before the list, and the first one missing stops
    // the search. The thrown message carries that child's full resource name from getResourceName.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.recyclerViewAllTabs;
      RecyclerView recyclerViewAllTabs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAllTabs == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a tree whose top view is not a LinearLayout
      // fails here with ClassCastException after both lookups succeed.
      return new BlockAllTabsBinding((LinearLayout) rootView, title, recyclerViewAllTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
