/*
 * Gives typed references to nineteen views in layout activity_landing_screen, whose root must be a
 * RelativeLayout. inflate creates the tree from that layout and passes its root to bind, which can
 * also take a root inflated elsewhere. bind fetches each child by id in a fixed order, stopping at
 * the first one that is absent and throwing an exception that names it. If all are present, it
 * hands them with the root to the private constructor. The object holds only final references that
 * are set once and then left unchanged.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.solvilin.client.R;
import com.solvilin.client.view.widgets.FullScreenVideoView;
import com.viewpagerindicator.CirclePageIndicator;

public final class ActivityLandingScreenBinding implements ViewBinding {
  /**
   * The tree's root, cast by bind to RelativeLayout and returned by getRoot; any other root type
   * fails that cast before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor from a view that bind
   * confirmed is present, so none is null afterwards.
   */
  @NonNull
  public final ImageView blockImageLoader;

  @NonNull
  public final LinearLayout btmLayout;

  @NonNull
  public final Button btnIamACurrentMember;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnSignUp;

  /**
   * Typed by its exact class like every field here: if the view under this id is some other class,
   * such as a plain View instead of a CirclePageIndicator, the assignment cast in bind throws
   * ClassCastException. The same holds for videoView and FullScreenVideoView.
   */
  @NonNull
  public final CirclePageIndicator circlePageIndicator;

  @NonNull
  public final TextView contactSupport;

  @NonNull
  public final ImageView landingBgImageView;

  @NonNull
  public final ImageView landingLogo;

  @NonNull
  public final LinearLayout landingLogoLayout;

  @NonNull
  public final TextView needHelp;

  @NonNull
  public final LinearLayout needHelpContactSupportLayout;

  @NonNull
  public final ProgressBar nyscProgressBar;

  @NonNull
  public final RelativeLayout nyscProgressBarLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final FullScreenVideoView videoView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final RelativeLayout viewPagerLayout;

  /**
   * Private, so instances come only from bind, which supplies the root and then the nineteen views
   * in lookup order.
   */
  private ActivityLandingScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView blockImageLoader, @NonNull LinearLayout btmLayout,
      @NonNull Button btnIamACurrentMember, @NonNull Button btnLogin, @NonNull Button btnSignUp,
      @NonNull CirclePageIndicator circlePageIndicator, @NonNull TextView contactSupport,
      @NonNull ImageView landingBgImageView, @NonNull ImageView landingLogo,
      @NonNull LinearLayout landingLogoLayout, @NonNull TextView needHelp,
      @NonNull LinearLayout needHelpContactSupportLayout, @NonNull ProgressBar nyscProgressBar,
      @NonNull RelativeLayout nyscProgressBarLayout, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout videoLayout, @NonNull FullScreenVideoView videoView,
      @NonNull ViewPager viewPager, @NonNull RelativeLayout viewPagerLayout) {
    this.rootView = rootView;
    this.blockImageLoader = blockImageLoader;
    this.btmLayout = btmLayout;
    this.btnIamACurrentMember = btnIamACurrentMember;
    this.btnLogin = btnLogin;
    this.btnSignUp = btnSignUp;
    this.circlePageIndicator = circlePageIndicator;
    this.contactSupport = contactSupport;
    this.landingBgImageView = landingBgImageView;
    this.landingLogo = landingLogo;
    this.landingLogoLayout = landingLogoLayout;
    this.needHelp = needHelp;
    this.needHelpContactSupportLayout = needHelpContactSupportLayout;
    this.nyscProgressBar = nyscProgressBar;
    this.nyscProgressBarLayout = nyscProgressBarLayout;
    this.progressBar = progressBar;
    this.videoLayout = videoLayout;
    this.videoView = videoView;
    this.viewPager = viewPager;
    this.viewPagerLayout = viewPagerLayout;
  }

  /**
   * Returns the same RelativeLayout that bind received, typed narrower than the View required by
   * ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false; the caller is
   * left to place the root.
   */
  @NonNull
  public static ActivityLandingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given, so the inflater uses parent only to
    // build the root's layout params, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_landing_screen, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws only after the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Accepts any root already inflated from this layout and only reads it. Each result of
   * findChildViewById is cast to the declared local type when assigned, so a view of the wrong
   * class under a matching id throws ClassCastException instead of counting as missing.
   */
  @NonNull
  public static ActivityLandingScreenBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be named in the exception.
    int id;
    // A break from this labeled block skips the return and reaches the throw after it; finishing
    // the block means returning.
    missingId: {
      id = R.id.blockImageLoader;
      ImageView blockImageLoader = ViewBindings.findChildViewById(rootView, id);
      if (blockImageLoader == null) {
        break missingId;
      }

      id = R.id.btmLayout;
      LinearLayout btmLayout = ViewBindings.findChildViewById(rootView, id);
      if (btmLayout == null) {
        break missingId;
      }

      id = R.id.btnIamACurrentMember;
      Button btnIamACurrentMember = ViewBindings.findChildViewById(rootView, id);
      if (btnIamACurrentMember == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.circlePageIndicator;
      CirclePageIndicator circlePageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circlePageIndicator == null) {
        break missingId;
      }

      id = R.id.contactSupport;
      TextView contactSupport = ViewBindings.findChildViewById(rootView, id);
      if (contactSupport == null) {
        break missingId;
      }

      id = R.id.landingBgImageView;
      ImageView landingBgImageView = ViewBindings.findChildViewById(rootView, id);
      if (landingBgImageView == null) {
        break missingId;
      }

      id = R.id.landingLogo;
      ImageView landingLogo = ViewBindings.findChildViewById(rootView, id);
      if (landingLogo == null) {
        break missingId;
      }

      id = R.id.landingLogoLayout;
      LinearLayout landingLogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (landingLogoLayout == null) {
        break missingId;
      }

      id = R.id.needHelp;
      TextView needHelp = ViewBindings.findChildViewById(rootView, id);
      if (needHelp == null) {
        break missingId;
      }

      id = R.id.needHelpContactSupportLayout;
      LinearLayout needHelpContactSupportLayout = ViewBindings.findChildViewById(rootView, id);
      if (needHelpContactSupportLayout == null) {
        break missingId;
      }

      id = R.id.nyscProgressBar;
      ProgressBar nyscProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (nyscProgressBar == null) {
        break missingId;
      }

      id = R.id.nyscProgressBarLayout;
      RelativeLayout nyscProgressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (nyscProgressBarLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.videoView;
      FullScreenVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPagerLayout;
      RelativeLayout viewPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLayout == null) {
        break missingId;
      }

      // Only reached when all nineteen lookups found a view; the constructor takes twenty
      // arguments, the root first.
      return new ActivityLandingScreenBinding((RelativeLayout) rootView, blockImageLoader,
          btmLayout, btnIamACurrentMember, btnLogin, btnSignUp, circlePageIndicator, contactSupport,
          landingBgImageView, landingLogo, landingLogoLayout, needHelp, needHelpContactSupportLayout,
          nyscProgressBar, nyscProgressBarLayout, progressBar, videoLayout, videoView, viewPager,
          viewPagerLayout);
    }
    // id holds the first id not found: if viewPagerLayout alone is absent, the eighteen earlier
    // lookups pass and the message ends with a name of the form package:id/viewPagerLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps callers from ever holding a binding with
    // missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
