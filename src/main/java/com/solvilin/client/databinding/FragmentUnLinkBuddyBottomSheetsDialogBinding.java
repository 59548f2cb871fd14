/*
 * Works with fragment_un_link_buddy_bottom_sheets_dialog: a LinearLayout root, two ImageViews, a
 * text, a Button and a cancel text. inflate builds the tree and calls bind. bind walks the five
 * ids in a fixed order and either returns a complete binding or throws with the name of the first
 * id absent from the tree.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

/**
 * Typed view references for fragment_un_link_buddy_bottom_sheets_dialog.
 */
public final class FragmentUnLinkBuddyBottomSheetsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView linkedImageView;

  @NonNull
  public final ImageView unLinkedImageView;

  @NonNull
  public final TextView tvUnLinkBuddyAccount;

  @NonNull
  public final Button btnUnLinkBuddyAccount;

  @NonNull
  public final TextView tvCancel;

  /**
   * Each reference is stored as given and the object holds no other state. Later changes made to
   * these views are seen through the binding.
   */
  private FragmentUnLinkBuddyBottomSheetsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView linkedImageView,
      @NonNull ImageView unLinkedImageView,
      @NonNull TextView tvUnLinkBuddyAccount,
      @NonNull Button btnUnLinkBuddyAccount,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.linkedImageView = linkedImageView;
    this.unLinkedImageView = unLinkedImageView;
    this.tvUnLinkBuddyAccount = tvUnLinkBuddyAccount;
    this.btnUnLinkBuddyAccount = btnUnLinkBuddyAccount;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnLinkBuddyBottomSheetsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnLinkBuddyBottomSheetsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the new root itself and not parent, which is
    // what bind must receive. The root is attached afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_un_link_buddy_bottom_sheets_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnLinkBuddyBottomSheetsDialogBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches below rootView, so every id here must belong to a descendant of
    // the root. The root's own id is never matched.
    missingId: {
      id = R.id.linkedImageView;
      ImageView linkedImageView = ViewBindings.findChildViewById(rootView, id);
      if (linkedImageView == null) {
        break missingId;
      }

      id = R.id.unLinkedImageView;
      ImageView unLinkedImageView = ViewBindings.findChildViewById(rootView, id);
      if (unLinkedImageView == null) {
        break missingId;
      }

      id = R.id.tvUnLinkBuddyAccount;
      TextView tvUnLinkBuddyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnLinkBuddyAccount == null) {
        break missingId;
      }

      id = R.id.btnUnLinkBuddyAccount;
      Button btnUnLinkBuddyAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnUnLinkBuddyAccount == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new FragmentUnLinkBuddyBottomSheetsDialogBinding((LinearLayout) rootView, linkedImageView, unLinkedImageView, tvUnLinkBuddyAccount, btnUnLinkBuddyAccount, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the resource name, not the raw int, so a missing tvCancel shows up
    // as a readable id rather than a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
