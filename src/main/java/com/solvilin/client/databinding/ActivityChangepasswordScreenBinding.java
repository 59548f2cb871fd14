/*
 * Gives typed references to sixteen views in layout activity_changepassword_screen, whose root
 * must be a RelativeLayout. Either inflate overload builds the tree from that layout and hands its
 * root to bind, and bind can also be called directly on a root inflated elsewhere. bind looks each
 * child up by id in a fixed order. Only when every lookup finds a view does it pass them all, with
 * the root, to the private constructor; otherwise it throws an exception naming the first missing
 * id. The resulting object never changes after construction.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvilin.client.R;

public final class ActivityChangepasswordScreenBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached through getRoot; bind casts it to
   * RelativeLayout, so a root of any other type fails with ClassCastException before any instance
   * exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and set once by the constructor from a view that bind already
   * checked for null, so none can be null on a constructed binding.
   */
  @NonNull
  public final ImageView blockImageLoader;

  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final View confirmNewPassLine;

  @NonNull
  public final TextView confirmNewPasswordLengthError;

  @NonNull
  public final TextInputEditText confirmNewPasswordTextInputEditText;

  @NonNull
  public final TextInputLayout confirmNewPasswordTextInputLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final View newPassLine;

  @NonNull
  public final TextView newPasswordLengthError;

  @NonNull
  public final TextInputEditText newPasswordTextInputEditText;

  @NonNull
  public final TextInputLayout newPasswordTextInputLayout;

  @NonNull
  public final View oldPassLine;

  @NonNull
  public final TextInputEditText oldPasswordTextInputEditText;

  @NonNull
  public final TextInputLayout oldPasswordTextInputLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that bind is the only way to build an instance; its arguments arrive in the same
   * order in which bind looks the views up.
   */
  private ActivityChangepasswordScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView blockImageLoader, @NonNull Button btnChangePassword,
      @NonNull View confirmNewPassLine, @NonNull TextView confirmNewPasswordLengthError,
      @NonNull TextInputEditText confirmNewPasswordTextInputEditText,
      @NonNull TextInputLayout confirmNewPasswordTextInputLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull View newPassLine,
      @NonNull TextView newPasswordLengthError,
      @NonNull TextInputEditText newPasswordTextInputEditText,
      @NonNull TextInputLayout newPasswordTextInputLayout, @NonNull View oldPassLine,
      @NonNull TextInputEditText oldPasswordTextInputEditText,
      @NonNull TextInputLayout oldPasswordTextInputLayout, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.blockImageLoader = blockImageLoader;
    this.btnChangePassword = btnChangePassword;
    this.confirmNewPassLine = confirmNewPassLine;
    this.confirmNewPasswordLengthError = confirmNewPasswordLengthError;
    this.confirmNewPasswordTextInputEditText = confirmNewPasswordTextInputEditText;
    this.confirmNewPasswordTextInputLayout = confirmNewPasswordTextInputLayout;
    this.nestedScrollView = nestedScrollView;
    this.newPassLine = newPassLine;
    this.newPasswordLengthError = newPasswordLengthError;
    this.newPasswordTextInputEditText = newPasswordTextInputEditText;
    this.newPasswordTextInputLayout = newPasswordTextInputLayout;
    this.oldPassLine = oldPassLine;
    this.oldPasswordTextInputEditText = oldPasswordTextInputEditText;
    this.oldPasswordTextInputLayout = oldPasswordTextInputLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the root's concrete type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the returned root stands alone until the caller
   * adds it somewhere.
   */
  @NonNull
  public static ActivityChangepasswordScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangepasswordScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params for the root
    // from parent without adding it, so adding happens only below and only on request.
    View root = inflater.inflate(R.layout.activity_changepassword_screen, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after the attach, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Only reads the tree it is given and adds nothing to it. Each findChildViewById result is cast
   * to the local variable's type on assignment, so a child with the right id but the wrong view
   * class fails with ClassCastException instead of yielding null.
   */
  @NonNull
  public static ActivityChangepasswordScreenBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be named in the exception.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw; the
    // return at its end is the only normal exit.
    missingId: {
      id = R.id.blockImageLoader;
      ImageView blockImageLoader = ViewBindings.findChildViewById(rootView, id);
      if (blockImageLoader == null) {
        break missingId;
      }

      id = R.id.btnChangePassword;
      Button btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.confirmNewPassLine;
      View confirmNewPassLine = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPassLine == null) {
        break missingId;
      }

      id = R.id.confirmNewPasswordLengthError;
      TextView confirmNewPasswordLengthError = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPasswordLengthError == null) {
        break missingId;
      }

      id = R.id.confirmNewPasswordTextInputEditText;
      TextInputEditText confirmNewPasswordTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPasswordTextInputEditText == null) {
        break missingId;
      }

      id = R.id.confirmNewPasswordTextInputLayout;
      TextInputLayout confirmNewPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.newPassLine;
      View newPassLine = ViewBindings.findChildViewById(rootView, id);
      if (newPassLine == null) {
        break missingId;
      }

      id = R.id.newPasswordLengthError;
      TextView newPasswordLengthError = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLengthError == null) {
        break missingId;
      }

      id = R.id.newPasswordTextInputEditText;
      TextInputEditText newPasswordTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordTextInputEditText == null) {
        break missingId;
      }

      id = R.id.newPasswordTextInputLayout;
      TextInputLayout newPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.oldPassLine;
      View oldPassLine = ViewBindings.findChildViewById(rootView, id);
      if (oldPassLine == null) {
        break missingId;
      }

      id = R.id.oldPasswordTextInputEditText;
      TextInputEditText oldPasswordTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordTextInputEditText == null) {
        break missingId;
      }

      id = R.id.oldPasswordTextInputLayout;
      TextInputLayout oldPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view; the root plus those sixteen make up
      // the seventeen constructor arguments.
      return new ActivityChangepasswordScreenBinding((RelativeLayout) rootView, blockImageLoader,
          btnChangePassword, confirmNewPassLine, confirmNewPasswordLengthError,
          confirmNewPasswordTextInputEditText, confirmNewPasswordTextInputLayout, nestedScrollView,
          newPassLine, newPasswordLengthError, newPasswordTextInputEditText,
          newPasswordTextInputLayout, oldPassLine, oldPasswordTextInputEditText,
          oldPasswordTextInputLayout, progressBar, toolbar);
    }
    // id still holds the first id that was not found: if only toolbar is absent, the fifteen
    // earlier lookups succeed and the message ends with a resource name of the form
    // package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
