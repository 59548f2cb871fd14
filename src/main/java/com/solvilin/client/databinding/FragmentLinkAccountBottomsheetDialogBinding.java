/*
 * Exposes the views of fragment_link_account_bottomsheet_dialog: two images, a text, an accept
 * Button and a decline text under a LinearLayout root. inflate creates the tree and bind checks
 * it. Only a tree that contains all five ids yields an instance; otherwise the first missing one
 * is reported by name.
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
 * Typed view references for fragment_link_account_bottomsheet_dialog.
 */
public final class FragmentLinkAccountBottomsheetDialogBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose covariant return type lets callers use the
   * LinearLayout without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView invitedByImageView;

  @NonNull
  public final ImageView acceptedByImageView;

  @NonNull
  public final TextView tvLinkAccount;

  @NonNull
  public final Button btnAcceptRequest;

  @NonNull
  public final TextView tvDecline;

  private FragmentLinkAccountBottomsheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView invitedByImageView,
      @NonNull ImageView acceptedByImageView,
      @NonNull TextView tvLinkAccount,
      @NonNull Button btnAcceptRequest,
      @NonNull TextView tvDecline) {
    this.rootView = rootView;
    this.invitedByImageView = invitedByImageView;
    this.acceptedByImageView = acceptedByImageView;
    this.tvLinkAccount = tvLinkAccount;
    this.btnAcceptRequest = btnAcceptRequest;
    this.tvDecline = tvDecline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkAccountBottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkAccountBottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, and when attachToParent is set the root is added by
    // hand. inflate's return value is therefore always the new root and can go straight to bind.
    View root = inflater.inflate(R.layout.fragment_link_account_bottomsheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkAccountBottomsheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared. Take a tree that has invitedByImageView
    // and acceptedByImageView but no tvLinkAccount: the chain of checks stops at the third, id is
    // R.id.tvLinkAccount, and btnAcceptRequest and tvDecline are not searched at all.
    missingId: {
      id = R.id.invitedByImageView;
      ImageView invitedByImageView = ViewBindings.findChildViewById(rootView, id);
      if (invitedByImageView == null) {
        break missingId;
      }

      id = R.id.acceptedByImageView;
      ImageView acceptedByImageView = ViewBindings.findChildViewById(rootView, id);
      if (acceptedByImageView == null) {
        break missingId;
      }

      id = R.id.tvLinkAccount;
      TextView tvLinkAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkAccount == null) {
        break missingId;
      }

      id = R.id.btnAcceptRequest;
      Button btnAcceptRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptRequest == null) {
        break missingId;
      }

      id = R.id.tvDecline;
      TextView tvDecline = ViewBindings.findChildViewById(rootView, id);
      if (tvDecline == null) {
        break missingId;
      }

      return new FragmentLinkAccountBottomsheetDialogBinding((LinearLayout) rootView, invitedByImageView, acceptedByImageView, tvLinkAccount, btnAcceptRequest, tvDecline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // String.concat joins the fixed prefix with the resource name. If id is unknown to these
    // resources, getResourceName itself throws Resources.NotFoundException before this line runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
