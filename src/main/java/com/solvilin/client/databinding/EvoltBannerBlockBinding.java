/*
 * Binds the views of the evolt_banner_block layout to typed final fields, so callers can reach
 * each child without doing their own lookups. Callers get an instance from inflate, which builds
 * the layout and passes the new root to bind, or from bind directly on a view that already holds
 * that layout. bind looks up 24 child ids in a fixed order and throws at the first one it cannot
 * find, so every field of a built instance is non-null. The root must be a RelativeLayout, and
 * getRoot returns it.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

/**
 * The only constructor is private and is called only from bind, so each field is set once from
 * views that have already been checked.
 */
public final class EvoltBannerBlockBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView blockTitle;

  @NonNull
  public final LinearLayout bodyFatLayout;

  @NonNull
  public final ProgressBar evoltProgressBar;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout lbmLayout;

  /**
   * Typed as a plain View, so a view of any class with this id binds here, but callers get only
   * View methods unless they cast it.
   */
  @NonNull
  public final View lowerView;

  @NonNull
  public final LinearLayout mainEvoltLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView seeAllResults;

  /**
   * tvBodyFatPercent, tvLbm, tvVfl and tvWeight each come as an Amount, an AmountType and a Title
   * TextView.
   */
  @NonNull
  public final TextView tvBodyFatPercentAmount;

  @NonNull
  public final TextView tvBodyFatPercentAmountType;

  @NonNull
  public final TextView tvBodyFatPercentTitle;

  @NonNull
  public final TextView tvLbmAmount;

  @NonNull
  public final TextView tvLbmAmountType;

  @NonNull
  public final TextView tvLbmTitle;

  @NonNull
  public final TextView tvVflAmount;

  @NonNull
  public final TextView tvVflAmountType;

  @NonNull
  public final TextView tvVflTitle;

  @NonNull
  public final TextView tvWeightAmount;

  @NonNull
  public final TextView tvWeightAmountType;

  @NonNull
  public final TextView tvWeightTitle;

  @NonNull
  public final View upperView;

  @NonNull
  public final LinearLayout vflLayout;

  @NonNull
  public final LinearLayout weightLayout;

  /**
   * Several parameters share a type, so swapping two of them would still compile; their order must
   * match the call in bind exactly.
   */
  private EvoltBannerBlockBinding(@NonNull RelativeLayout rootView, @NonNull TextView blockTitle,
      @NonNull LinearLayout bodyFatLayout, @NonNull ProgressBar evoltProgressBar,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout lbmLayout, @NonNull View lowerView,
      @NonNull LinearLayout mainEvoltLayout, @NonNull LinearLayout secondLayout,
      @NonNull TextView seeAllResults, @NonNull TextView tvBodyFatPercentAmount,
      @NonNull TextView tvBodyFatPercentAmountType, @NonNull TextView tvBodyFatPercentTitle,
      @NonNull TextView tvLbmAmount, @NonNull TextView tvLbmAmountType,
      @NonNull TextView tvLbmTitle, @NonNull TextView tvVflAmount,
      @NonNull TextView tvVflAmountType, @NonNull TextView tvVflTitle,
      @NonNull TextView tvWeightAmount, @NonNull TextView tvWeightAmountType,
      @NonNull TextView tvWeightTitle, @NonNull View upperView, @NonNull LinearLayout vflLayout,
      @NonNull LinearLayout weightLayout) {
    this.rootView = rootView;
    this.blockTitle = blockTitle;
    this.bodyFatLayout = bodyFatLayout;
    this.evoltProgressBar = evoltProgressBar;
    this.firstLayout = firstLayout;
    this.lbmLayout = lbmLayout;
    this.lowerView = lowerView;
    this.mainEvoltLayout = mainEvoltLayout;
    this.secondLayout = secondLayout;
    this.seeAllResults = seeAllResults;
    this.tvBodyFatPercentAmount = tvBodyFatPercentAmount;
    this.tvBodyFatPercentAmountType = tvBodyFatPercentAmountType;
    this.tvBodyFatPercentTitle = tvBodyFatPercentTitle;
    this.tvLbmAmount = tvLbmAmount;
    this.tvLbmAmountType = tvLbmAmountType;
    this.tvLbmTitle = tvLbmTitle;
    this.tvVflAmount = tvVflAmount;
    this.tvVflAmountType = tvVflAmountType;
    this.tvVflTitle = tvVflTitle;
    this.tvWeightAmount = tvWeightAmount;
    this.tvWeightAmountType = tvWeightAmountType;
    this.tvWeightTitle = tvWeightTitle;
    this.upperView = upperView;
    this.vflLayout = vflLayout;
    this.weightLayout = weightLayout;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvoltBannerBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root and attaches it nowhere,
    // so the caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvoltBannerBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // while a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.evolt_banner_block, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvoltBannerBlockBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the id of the failed lookup survives the break
    // and can be named in the exception.
    int id;
    // Lookups run in this order and stop at the first null, so the exception names only the first
    // missing id even when several are absent.
    missingId: {
      id = R.id.blockTitle;
      // findChildViewById returns null when nothing beneath rootView has the id; the assignment
      // casts to the declared type, so a view of another class under this id throws
      // ClassCastException.
      TextView blockTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockTitle == null) {
        break missingId;
      }

      id = R.id.bodyFatLayout;
      LinearLayout bodyFatLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyFatLayout == null) {
        break missingId;
      }

      id = R.id.evoltProgressBar;
      ProgressBar evoltProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (evoltProgressBar == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.lbmLayout;
      LinearLayout lbmLayout = ViewBindings.findChildViewById(rootView, id);
      if (lbmLayout == null) {
        break missingId;
      }

      id = R.id.lowerView;
      View lowerView = ViewBindings.findChildViewById(rootView, id);
      if (lowerView == null) {
        break missingId;
      }

      id = R.id.mainEvoltLayout;
      LinearLayout mainEvoltLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainEvoltLayout == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.seeAllResults;
      TextView seeAllResults = ViewBindings.findChildViewById(rootView, id);
      if (seeAllResults == null) {
        break missingId;
      }

      id = R.id.tvBodyFatPercentAmount;
      TextView tvBodyFatPercentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyFatPercentAmount == null) {
        break missingId;
      }

      id = R.id.tvBodyFatPercentAmountType;
      TextView tvBodyFatPercentAmountType = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyFatPercentAmountType == null) {
        break missingId;
      }

      id = R.id.tvBodyFatPercentTitle;
      TextView tvBodyFatPercentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyFatPercentTitle == null) {
        break missingId;
      }

      id = R.id.tvLbmAmount;
      TextView tvLbmAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLbmAmount == null) {
        break missingId;
      }

      id = R.id.tvLbmAmountType;
      TextView tvLbmAmountType = ViewBindings.findChildViewById(rootView, id);
      if (tvLbmAmountType == null) {
        break missingId;
      }

      id = R.id.tvLbmTitle;
      TextView tvLbmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLbmTitle == null) {
        break missingId;
      }

      id = R.id.tvVflAmount;
      TextView tvVflAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvVflAmount == null) {
        break missingId;
      }

      id = R.id.tvVflAmountType;
      TextView tvVflAmountType = ViewBindings.findChildViewById(rootView, id);
      if (tvVflAmountType == null) {
        break missingId;
      }

      id = R.id.tvVflTitle;
      TextView tvVflTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVflTitle == null) {
        break missingId;
      }

      id = R.id.tvWeightAmount;
      TextView tvWeightAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightAmount == null) {
        break missingId;
      }

      id = R.id.tvWeightAmountType;
      TextView tvWeightAmountType = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightAmountType == null) {
        break missingId;
      }

      id = R.id.tvWeightTitle;
      TextView tvWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightTitle == null) {
        break missingId;
      }

      id = R.id.upperView;
      View upperView = ViewBindings.findChildViewById(rootView, id);
      if (upperView == null) {
        break missingId;
      }

      id = R.id.vflLayout;
      LinearLayout vflLayout = ViewBindings.findChildViewById(rootView, id);
      if (vflLayout == null) {
        break missingId;
      }

      id = R.id.weightLayout;
      LinearLayout weightLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightLayout == null) {
        break missingId;
      }

      // Reached only after all 24 lookups return non-null; the cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new EvoltBannerBlockBinding((RelativeLayout) rootView, blockTitle, bodyFatLayout,
          evoltProgressBar, firstLayout, lbmLayout, lowerView, mainEvoltLayout, secondLayout,
          seeAllResults, tvBodyFatPercentAmount, tvBodyFatPercentAmountType,
          tvBodyFatPercentTitle, tvLbmAmount, tvLbmAmountType, tvLbmTitle, tvVflAmount,
          tvVflAmountType, tvVflTitle, tvWeightAmount, tvWeightAmountType, tvWeightTitle,
          upperView, vflLayout, weightLayout);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing inside bind surfaces a layout mismatch at once, rather than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
