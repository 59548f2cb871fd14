/*
 * Gives typed access to the pending_agreement_block layout: a LinearLayout root, a title TextView
 * and the btnReviewAgreement Button. inflate builds the tree from the layout and hands the root to
 * bind, which looks up the title first and then the button. A binding is built only once both are
 * found, and the first one absent stops the lookup with an exception naming its ID.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

/**
 * Typed view references for pending_agreement_block.
 */
public final class PendingAgreementBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button btnReviewAgreement;

  private PendingAgreementBlockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title,
      @NonNull Button btnReviewAgreement) {
    this.rootView = rootView;
    this.title = title;
    this.btnReviewAgreement = btnReviewAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PendingAgreementBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PendingAgreementBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pending_agreement_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingAgreementBlockBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the ID that
    // was not found, and the code after the labelled block turns it into the message.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.btnReviewAgreement;
      Button btnReviewAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnReviewAgreement == null) {
        break missingId;
      }

      return new PendingAgreementBlockBinding((LinearLayout) rootView, title, btnReviewAgreement);
    }
    // getResourceName gives the name in package:type/entry form, so a missing button yields a
    // message ending in id/btnReviewAgreement.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
