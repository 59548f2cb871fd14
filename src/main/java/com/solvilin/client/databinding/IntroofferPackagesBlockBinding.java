/*
 * Binds introoffer_packages_block, whose LinearLayout root contains two groups. One is an intro
 * offer layout with title, description, price and a button; the other is a layout for having no
 * active packages, with its own button. Instances come from inflate, which builds the tree
 * detached, attaches it when asked and calls bind, or from bind directly. bind finds all seven
 * children in a fixed order and stops at the first one it cannot find, so a returned binding
 * always has both groups present.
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
 * Typed view references for introoffer_packages_block.
 */
public final class IntroofferPackagesBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * introOfferLayout and noActivePackagesLayout are both required, so a tree holding only one
   * group cannot be bound.
   */
  @NonNull
  public final LinearLayout introOfferLayout;

  @NonNull
  public final TextView introOfferTitle;

  @NonNull
  public final TextView introOfferDescription;

  @NonNull
  public final TextView introOfferPrice;

  @NonNull
  public final Button btnIntroOffer;

  @NonNull
  public final LinearLayout noActivePackagesLayout;

  @NonNull
  public final Button btnNoActPackages;

  private IntroofferPackagesBlockBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout introOfferLayout,
      @NonNull TextView introOfferTitle,
      @NonNull TextView introOfferDescription,
      @NonNull TextView introOfferPrice,
      @NonNull Button btnIntroOffer,
      @NonNull LinearLayout noActivePackagesLayout,
      @NonNull Button btnNoActPackages) {
    this.rootView = rootView;
    this.introOfferLayout = introOfferLayout;
    this.introOfferTitle = introOfferTitle;
    this.introOfferDescription = introOfferDescription;
    this.introOfferPrice = introOfferPrice;
    this.btnIntroOffer = btnIntroOffer;
    this.noActivePackagesLayout = noActivePackagesLayout;
    this.btnNoActPackages = btnNoActPackages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroofferPackagesBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout params from a parent and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroofferPackagesBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root can take layout params from it. attachToRoot stays false
    // so the returned View is the root that bind expects. attachToParent true with a null parent
    // would fail at addView.
    View root = inflater.inflate(R.layout.introoffer_packages_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroofferPackagesBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.introOfferLayout;
      LinearLayout introOfferLayout = ViewBindings.findChildViewById(rootView, id);
      if (introOfferLayout == null) {
        break missingId;
      }

      id = R.id.introOfferTitle;
      TextView introOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (introOfferTitle == null) {
        break missingId;
      }

      id = R.id.introOfferDescription;
      TextView introOfferDescription = ViewBindings.findChildViewById(rootView, id);
      if (introOfferDescription == null) {
        break missingId;
      }

      id = R.id.introOfferPrice;
      TextView introOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (introOfferPrice == null) {
        break missingId;
      }

      id = R.id.btnIntroOffer;
      Button btnIntroOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnIntroOffer == null) {
        break missingId;
      }

      // The second group's layout is looked up only after all five intro offer views were found. A
      // missing intro offer view is therefore always reported before anything from the no-packages
      // group.
      id = R.id.noActivePackagesLayout;
      LinearLayout noActivePackagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (noActivePackagesLayout == null) {
        break missingId;
      }

      id = R.id.btnNoActPackages;
      Button btnNoActPackages = ViewBindings.findChildViewById(rootView, id);
      if (btnNoActPackages == null) {
        break missingId;
      }

      // Arguments follow the lookup order above. Swapping two views of the same type, such as the
      // two buttons, would still compile but bind the wrong views.
      return new IntroofferPackagesBlockBinding((LinearLayout) rootView, introOfferLayout, introOfferTitle, introOfferDescription, introOfferPrice, btnIntroOffer, noActivePackagesLayout, btnNoActPackages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
