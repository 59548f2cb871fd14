/*
 * Gives typed, non-null access to the views of the activity_profile_screen layout, so callers need
 * no findViewById calls or casts. Callers either inflate the layout through one of the two inflate
 * methods or hand an already inflated root to bind. Both paths end in bind, which looks up each
 * expected child by its R.id and calls the private constructor only once every lookup has
 * succeeded. A layout whose root isn't a RelativeLayout, or that lacks an expected id, fails at
 * bind time rather than at first use of the view. The binding keeps nothing but these references
 * and changes no view itself.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;
import com.solvilin.client.view.widgets.CircleImageView;

/**
 * Instances are created only through bind, so each field is set exactly once and none is null in a
 * binding that was returned.
 */
public final class ActivityProfileScreenBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout; getRoot is the only way to reach it, and bind casts
   * the root to this type before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView billingHistoryImage;

  @NonNull
  public final RelativeLayout billingHistoryLayout;

  @NonNull
  public final ImageView blockImageLoader;

  @NonNull
  public final ImageView changePasswordImage;

  @NonNull
  public final RelativeLayout changePasswordLayout;

  @NonNull
  public final ImageButton editProfileImage;

  @NonNull
  public final RelativeLayout editProfileLayout;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final ImageView logOutImage;

  @NonNull
  public final RelativeLayout logOutLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout noProfileImageLayout;

  @NonNull
  public final ImageView policiesAgreementImage;

  @NonNull
  public final RelativeLayout policiesAgreementLayout;

  @NonNull
  public final TextView profile;

  @NonNull
  public final CircleImageView profileImageView;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is the AndroidX AppCompat Toolbar, not android.widget.Toolbar, so it is the type that
   * AppCompatActivity.setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView visitHistoryImage;

  @NonNull
  public final RelativeLayout visitHistoryLayout;

  /**
   * Only stores references, because all lookups and checks have already been done in bind. The
   * parameter order must match the argument order of the call at the end of bind, since many
   * parameters share a type and a swap would still compile.
   */
  private ActivityProfileScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView billingHistoryImage, @NonNull RelativeLayout billingHistoryLayout,
      @NonNull ImageView blockImageLoader, @NonNull ImageView changePasswordImage,
      @NonNull RelativeLayout changePasswordLayout, @NonNull ImageButton editProfileImage,
      @NonNull RelativeLayout editProfileLayout, @NonNull TextView email, @NonNull TextView fullName,
      @NonNull ImageView logOutImage, @NonNull RelativeLayout logOutLayout,
      @NonNull LinearLayout mainLayout, @NonNull LinearLayout noProfileImageLayout,
      @NonNull ImageView policiesAgreementImage, @NonNull RelativeLayout policiesAgreementLayout,
      @NonNull TextView profile, @NonNull CircleImageView profileImageView,
      @NonNull LinearLayout profileLayout, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar, @NonNull TextView userName, @NonNull ImageView visitHistoryImage,
      @NonNull RelativeLayout visitHistoryLayout) {
    this.rootView = rootView;
    this.billingHistoryImage = billingHistoryImage;
    this.billingHistoryLayout = billingHistoryLayout;
    this.blockImageLoader = blockImageLoader;
    this.changePasswordImage = changePasswordImage;
    this.changePasswordLayout = changePasswordLayout;
    this.editProfileImage = editProfileImage;
    this.editProfileLayout = editProfileLayout;
    this.email = email;
    this.fullName = fullName;
    this.logOutImage = logOutImage;
    this.logOutLayout = logOutLayout;
    this.mainLayout = mainLayout;
    this.noProfileImageLayout = noProfileImageLayout;
    this.policiesAgreementImage = policiesAgreementImage;
    this.policiesAgreementLayout = policiesAgreementLayout;
    this.profile = profile;
    this.profileImageView = profileImageView;
    this.profileLayout = profileLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.userName = userName;
    this.visitHistoryImage = visitHistoryImage;
    this.visitHistoryLayout = visitHistoryLayout;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout; this is the view an activity passes
   * to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent form: the root receives no layout params from a container, which fits an activity
   * content view.
   */
  @NonNull
  public static ActivityProfileScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to LayoutInflater.inflate means parent only supplies layout params for the root,
   * and attaching is done by hand with addView before bind runs. When attachToParent is true,
   * parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static ActivityProfileScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, as long as it is a RelativeLayout and contains every
   * expected id. findChildViewById is generic, so a view with the right id but an incompatible
   * class fails with ClassCastException at the matching assignment, not with the missing-view
   * exception.
   */
  @NonNull
  public static ActivityProfileScreenBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the block is left on the first one missing.
    int id;
    // The labeled block gives every lookup one shared failure exit: a null result breaks out while
    // id still holds the id just searched. For example, if both email and toolbar were absent,
    // email is checked first, so the exception names email.
    missingId: {
      id = R.id.billingHistoryImage;
      ImageView billingHistoryImage = ViewBindings.findChildViewById(rootView, id);
      if (billingHistoryImage == null) {
        break missingId;
      }

      id = R.id.billingHistoryLayout;
      RelativeLayout billingHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (billingHistoryLayout == null) {
        break missingId;
      }

      id = R.id.blockImageLoader;
      ImageView blockImageLoader = ViewBindings.findChildViewById(rootView, id);
      if (blockImageLoader == null) {
        break missingId;
      }

      id = R.id.changePasswordImage;
      ImageView changePasswordImage = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordImage == null) {
        break missingId;
      }

      id = R.id.changePasswordLayout;
      RelativeLayout changePasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordLayout == null) {
        break missingId;
      }

      id = R.id.editProfileImage;
      ImageButton editProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (editProfileImage == null) {
        break missingId;
      }

      id = R.id.editProfileLayout;
      RelativeLayout editProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfileLayout == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.fullName;
      TextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.logOutImage;
      ImageView logOutImage = ViewBindings.findChildViewById(rootView, id);
      if (logOutImage == null) {
        break missingId;
      }

      id = R.id.logOutLayout;
      RelativeLayout logOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (logOutLayout == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.noProfileImageLayout;
      LinearLayout noProfileImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (noProfileImageLayout == null) {
        break missingId;
      }

      id = R.id.policiesAgreementImage;
      ImageView policiesAgreementImage = ViewBindings.findChildViewById(rootView, id);
      if (policiesAgreementImage == null) {
        break missingId;
      }

      id = R.id.policiesAgreementLayout;
      RelativeLayout policiesAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (policiesAgreementLayout == null) {
        break missingId;
      }

      id = R.id.profile;
      TextView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      CircleImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.profileLayout;
      LinearLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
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

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.visitHistoryImage;
      ImageView visitHistoryImage = ViewBindings.findChildViewById(rootView, id);
      if (visitHistoryImage == null) {
        break missingId;
      }

      id = R.id.visitHistoryLayout;
      RelativeLayout visitHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitHistoryLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast still throws ClassCastException if the
      // root is some other ViewGroup, even when all the children were found.
      return new ActivityProfileScreenBinding((RelativeLayout) rootView, billingHistoryImage,
          billingHistoryLayout, blockImageLoader, changePasswordImage, changePasswordLayout,
          editProfileImage, editProfileLayout, email, fullName, logOutImage, logOutLayout,
          mainLayout, noProfileImageLayout, policiesAgreementImage, policiesAgreementLayout,
          profile, profileImageView, profileLayout, progressBar, toolbar, userName,
          visitHistoryImage, visitHistoryLayout);
    }
    // Only reached through a break, so id is the first missing one. getResourceName turns it into
    // the readable package:type/entry form for the message. The local variable may reuse the
    // label's name because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
