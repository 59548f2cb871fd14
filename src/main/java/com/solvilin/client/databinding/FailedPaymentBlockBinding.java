/*
 * Gives named access to the failed_payment_block layout: a LinearLayout root with a title TextView
 * and a payment Button. Callers get an instance from inflate, which builds the tree and passes it
 * to bind, or from bind on an existing tree. Either way both children are present, or a
 * NullPointerException names the missing one.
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
 * Typed view references for failed_payment_block.
 */
public final class FailedPaymentBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button btnPayment;

  /**
   * The constructor is private, so instances come only from bind after both lookups succeed. The
   * fields are final and set once here.
   */
  private FailedPaymentBlockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title,
      @NonNull Button btnPayment) {
    this.rootView = rootView;
    this.title = title;
    this.btnPayment = btnPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailedPaymentBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailedPaymentBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because the addView below dereferences
    // it.
    View root = inflater.inflate(R.layout.failed_payment_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailedPaymentBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.btnPayment;
      Button btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new FailedPaymentBlockBinding((LinearLayout) rootView, title, btnPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
