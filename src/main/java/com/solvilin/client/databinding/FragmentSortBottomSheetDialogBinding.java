/*
 * Binds fragment_sort_bottom_sheet_dialog, a LinearLayout root with a RecyclerView and a cancel
 * text, to final fields. The no-parent inflate forwards to the full one. That one inflates
 * detached, attaches by hand when asked, and lets bind verify both children.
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
 * Typed view references for fragment_sort_bottom_sheet_dialog.
 */
public final class FragmentSortBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcActionRecyclerView;

  @NonNull
  public final TextView tvCancel;

  /**
   * Takes views already found by bind. Nothing here checks them, because bind has done that
   * beforehand.
   */
  private FragmentSortBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcActionRecyclerView,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.rcActionRecyclerView = rcActionRecyclerView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSortBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSortBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sort_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSortBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RecyclerView is looked for first. If it is absent, the exception names
      // rcActionRecyclerView even when tvCancel is missing too.
      id = R.id.rcActionRecyclerView;
      RecyclerView rcActionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rcActionRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reaching this return means both lookups gave non-null views. A root that is not a
      // LinearLayout still fails on the cast with ClassCastException.
      return new FragmentSortBottomSheetDialogBinding((LinearLayout) rootView, rcActionRecyclerView, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
