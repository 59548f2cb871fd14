/*
 * Binds the views of the activity_properties layout to public final fields, so code using the
 * screen can reach them by name with their concrete types. Both inflate overloads inflate the
 * layout and then delegate to bind, which resolves every expected id under the root in a fixed
 * order. bind constructs the binding only after all lookups have passed; otherwise it throws and
 * names the first absent id. The fields cover the screen's content views alongside the separate
 * no-data and no-internet layouts, and the binding only holds them without setting any visibility.
 * Because the fields are final, one binding always refers to one inflated view tree.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;
import com.solvilin.client.view.widgets.CircleImageView;

/**
 * Every public field is guaranteed non-null once bind returns, so callers can use the views
 * without null checks.
 */
public final class ActivityPropertiesBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot. It is typed as RelativeLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView blockImageLoader;

  @NonNull
  public final Button btnSaveAndContinue;

  @NonNull
  public final Button btnTryagain;

  @NonNull
  public final RecyclerView communicationRecyclerView;

  /**
   * Declared as a TextView, so the view carrying this id in the layout must be a TextView or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView editProfileImg;

  @NonNull
  public final TextView editProfileTextView;

  @NonNull
  public final TextView helloNameText;

  @NonNull
  public final ImageView imageViewNoData;

  @NonNull
  public final TextView logOut;

  /**
   * Typed as the AndroidX NestedScrollView, so it shares the androidx.core nested-scrolling
   * support also used by RecyclerView.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final TextView noInternetDescription;

  @NonNull
  public final LinearLayout noInternetLayout;

  @NonNull
  public final ImageView noInternetLogo;

  @NonNull
  public final TextView noInternetTitle;

  @NonNull
  public final LinearLayout noProfileImgLayout;

  @NonNull
  public final CircleImageView profileImageView;

  @NonNull
  public final TextView profilePictureTextView;

  @NonNull
  public final RecyclerView profileRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout recordNotFoundLayout;

  @NonNull
  public final TextView toContinueText;

  /**
   * AndroidX AppCompat Toolbar rather than the framework class, matching what
   * AppCompatActivity.setSupportActionBar expects.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userName;

  /**
   * Plain field assignment with no checks of its own; validity comes entirely from bind, the only
   * caller. Several neighbouring parameters share a type, such as the two Buttons and the two
   * RecyclerViews, so a reordering here or in bind would compile yet bind the wrong views.
   */
  private ActivityPropertiesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView blockImageLoader, @NonNull Button btnSaveAndContinue,
      @NonNull Button btnTryagain, @NonNull RecyclerView communicationRecyclerView,
      @NonNull TextView editProfileImg, @NonNull TextView editProfileTextView,
      @NonNull TextView helloNameText, @NonNull ImageView imageViewNoData, @NonNull TextView logOut,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView noDataTextView,
      @NonNull TextView noInternetDescription, @NonNull LinearLayout noInternetLayout,
      @NonNull ImageView noInternetLogo, @NonNull TextView noInternetTitle,
      @NonNull LinearLayout noProfileImgLayout, @NonNull CircleImageView profileImageView,
      @NonNull TextView profilePictureTextView, @NonNull RecyclerView profileRecyclerView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout recordNotFoundLayout,
      @NonNull TextView toContinueText, @NonNull Toolbar toolbar, @NonNull TextView userName) {
    this.rootView = rootView;
    this.blockImageLoader = blockImageLoader;
    this.btnSaveAndContinue = btnSaveAndContinue;
    this.btnTryagain = btnTryagain;
    this.communicationRecyclerView = communicationRecyclerView;
    this.editProfileImg = editProfileImg;
    this.editProfileTextView = editProfileTextView;
    this.helloNameText = helloNameText;
    this.imageViewNoData = imageViewNoData;
    this.logOut = logOut;
    this.nestedScrollView = nestedScrollView;
    this.noDataTextView = noDataTextView;
    this.noInternetDescription = noInternetDescription;
    this.noInternetLayout = noInternetLayout;
    this.noInternetLogo = noInternetLogo;
    this.noInternetTitle = noInternetTitle;
    this.noProfileImgLayout = noProfileImgLayout;
    this.profileImageView = profileImageView;
    this.profilePictureTextView = profilePictureTextView;
    this.profileRecyclerView = profileRecyclerView;
    this.progressBar = progressBar;
    this.recordNotFoundLayout = recordNotFoundLayout;
    this.toContinueText = toContinueText;
    this.toolbar = toolbar;
    this.userName = userName;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout type; the result is the same
   * object that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, which is the usual way to
   * create an activity's content view.
   */
  @NonNull
  public static ActivityPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent passed to LayoutInflater.inflate with false only shapes the root's layout params.
   * Attaching happens explicitly afterwards, before the views are looked up. A true attachToParent
   * therefore needs a non-null parent, since addView is called on it without a check.
   */
  @NonNull
  public static ActivityPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_properties, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root View, including one inflated elsewhere. It succeeds only if the root is a
   * RelativeLayout and each expected id resolves to a view of the declared class. A wrong class
   * surfaces as ClassCastException at the assignment, not as the missing-view message.
   */
  @NonNull
  public static ActivityPropertiesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the block is left on the first one missing.
    int id;
    // A null lookup leaves the block with id still set to the id just searched, so one exit
    // reports any failure. For example, if both btnTryagain and progressBar were missing,
    // btnTryagain is looked up earlier and is the one reported.
    missingId: {
      id = R.id.blockImageLoader;
      ImageView blockImageLoader = ViewBindings.findChildViewById(rootView, id);
      if (blockImageLoader == null) {
        break missingId;
      }

      id = R.id.btnSaveAndContinue;
      Button btnSaveAndContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAndContinue == null) {
        break missingId;
      }

      id = R.id.btnTryagain;
      Button btnTryagain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryagain == null) {
        break missingId;
      }

      id = R.id.communicationRecyclerView;
      RecyclerView communicationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (communicationRecyclerView == null) {
        break missingId;
      }

      id = R.id.editProfileImg;
      TextView editProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (editProfileImg == null) {
        break missingId;
      }

      id = R.id.editProfileTextView;
      TextView editProfileTextView = ViewBindings.findChildViewById(rootView, id);
      if (editProfileTextView == null) {
        break missingId;
      }

      id = R.id.helloNameText;
      TextView helloNameText = ViewBindings.findChildViewById(rootView, id);
      if (helloNameText == null) {
        break missingId;
      }

      id = R.id.imageViewNoData;
      ImageView imageViewNoData = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNoData == null) {
        break missingId;
      }

      id = R.id.logOut;
      TextView logOut = ViewBindings.findChildViewById(rootView, id);
      if (logOut == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.noDataTextView;
      TextView noDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (noDataTextView == null) {
        break missingId;
      }

      id = R.id.noInternetDescription;
      TextView noInternetDescription = ViewBindings.findChildViewById(rootView, id);
      if (noInternetDescription == null) {
        break missingId;
      }

      id = R.id.noInternetLayout;
      LinearLayout noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }

      id = R.id.noInternetLogo;
      ImageView noInternetLogo = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLogo == null) {
        break missingId;
      }

      id = R.id.noInternetTitle;
      TextView noInternetTitle = ViewBindings.findChildViewById(rootView, id);
      if (noInternetTitle == null) {
        break missingId;
      }

      id = R.id.noProfileImgLayout;
      LinearLayout noProfileImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (noProfileImgLayout == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      CircleImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.profilePictureTextView;
      TextView profilePictureTextView = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureTextView == null) {
        break missingId;
      }

      id = R.id.profileRecyclerView;
      RecyclerView profileRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (profileRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recordNotFoundLayout;
      LinearLayout recordNotFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordNotFoundLayout == null) {
        break missingId;
      }

      id = R.id.toContinueText;
      TextView toContinueText = ViewBindings.findChildViewById(rootView, id);
      if (toContinueText == null) {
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

      // Reached only after every lookup succeeded. If the root is not a RelativeLayout, the cast
      // throws ClassCastException here even though all children exist.
      return new ActivityPropertiesBinding((RelativeLayout) rootView, blockImageLoader,
          btnSaveAndContinue, btnTryagain, communicationRecyclerView, editProfileImg,
          editProfileTextView, helloNameText, imageViewNoData, logOut, nestedScrollView,
          noDataTextView, noInternetDescription, noInternetLayout, noInternetLogo, noInternetTitle,
          noProfileImgLayout, profileImageView, profilePictureTextView, profileRecyclerView,
          progressBar, recordNotFoundLayout, toContinueText, toolbar, userName);
    }
    // Runs only after a break, so id holds the first missing id. getResourceName turns it into the
    // package:type/entry form so the message shows a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
