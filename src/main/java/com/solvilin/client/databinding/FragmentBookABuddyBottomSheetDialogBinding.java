/*
 * Binds the fragment_book_a_buddy_bottom_sheet_dialog tree. It is a LinearLayout root with a
 * cancel text, a buddy RecyclerView, an image and a text shown for no linked friends, a text for
 * booking for a new account, and a ProgressBar. Construction goes through inflate, which inflates
 * without attaching, optionally adds the root to a parent, and calls bind. bind resolves the six
 * children in declaration order and either returns a fully populated binding or throws naming the
 * first id it could not find.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

/**
 * Typed view references for fragment_book_a_buddy_bottom_sheet_dialog.
 */
public final class FragmentBookABuddyBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final RecyclerView rcBuddyRecyclerView;

  @NonNull
  public final ImageView ivNoLinkedUserImage;

  @NonNull
  public final TextView tvNoLinkedFriends;

  @NonNull
  public final TextView tvBookForNewAccount;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * All six children arrive non-null, because only bind calls this constructor and bind returns
   * only after every lookup has passed.
   */
  private FragmentBookABuddyBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel,
      @NonNull RecyclerView rcBuddyRecyclerView,
      @NonNull ImageView ivNoLinkedUserImage,
      @NonNull TextView tvNoLinkedFriends,
      @NonNull TextView tvBookForNewAccount,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.rcBuddyRecyclerView = rcBuddyRecyclerView;
    this.ivNoLinkedUserImage = ivNoLinkedUserImage;
    this.tvNoLinkedFriends = tvNoLinkedFriends;
    this.tvBookForNewAccount = tvBookForNewAccount;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookABuddyBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookABuddyBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the same tree as attaching
    // directly. It also keeps bind receiving the inflated root instead of the parent, which
    // inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_book_a_buddy_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookABuddyBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.rcBuddyRecyclerView;
      RecyclerView rcBuddyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rcBuddyRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivNoLinkedUserImage;
      ImageView ivNoLinkedUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNoLinkedUserImage == null) {
        break missingId;
      }

      id = R.id.tvNoLinkedFriends;
      TextView tvNoLinkedFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLinkedFriends == null) {
        break missingId;
      }

      id = R.id.tvBookForNewAccount;
      TextView tvBookForNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvBookForNewAccount == null) {
        break missingId;
      }

      // progressBar is checked last, so a tree missing both the list and the progress bar reports
      // rcBuddyRecyclerView, not progressBar.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentBookABuddyBottomSheetDialogBinding((LinearLayout) rootView, tvCancel, rcBuddyRecyclerView, ivNoLinkedUserImage, tvNoLinkedFriends, tvBookForNewAccount, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never need a null
    // check on the result of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
