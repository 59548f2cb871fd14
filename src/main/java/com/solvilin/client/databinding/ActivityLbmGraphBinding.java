/*
 * Gives typed references to seven views in layout activity_lbm_graph, including a RoundedBarChart
 * and a RecyclerView, under a RelativeLayout root. inflate builds the tree and passes its root to
 * bind, which finds each child by id in order and either constructs the binding or throws naming
 * the first missing id.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.RoundedBarChart;
import com.solvilin.client.R;

public final class ActivityLbmGraphBinding implements ViewBinding {
  /**
   * Root handed to bind and returned by getRoot; the cast in bind requires it to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedBarChart chart;

  @NonNull
  public final TextView leanBodyMassTitle;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TextView periodTextView;

  @NonNull
  public final RecyclerView recyclerViewPeriod;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only caller; the root comes first, then the seven views in lookup
   * order.
   */
  private ActivityLbmGraphBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedBarChart chart, @NonNull TextView leanBodyMassTitle,
      @NonNull RelativeLayout mainLayout, @NonNull LinearLayout noDataLayout,
      @NonNull TextView periodTextView, @NonNull RecyclerView recyclerViewPeriod,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.chart = chart;
    this.leanBodyMassTitle = leanBodyMassTitle;
    this.mainLayout = mainLayout;
    this.noDataLayout = noDataLayout;
    this.periodTextView = periodTextView;
    this.recyclerViewPeriod = recyclerViewPeriod;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLbmGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLbmGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, parent only supplies layout params for the root, and adding it to
    // parent is left to the check below, which requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_lbm_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reads a tree already inflated from this layout. A view found under one of these ids but of a
   * different class fails the assignment cast with ClassCastException.
   */
  @NonNull
  public static ActivityLbmGraphBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be named in the exception.
    int id;
    // A break leaves this block past the return and lands on the throw; the return is its only
    // normal exit.
    missingId: {
      id = R.id.chart;
      RoundedBarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.leanBodyMassTitle;
      TextView leanBodyMassTitle = ViewBindings.findChildViewById(rootView, id);
      if (leanBodyMassTitle == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.periodTextView;
      TextView periodTextView = ViewBindings.findChildViewById(rootView, id);
      if (periodTextView == null) {
        break missingId;
      }

      id = R.id.recyclerViewPeriod;
      RecyclerView recyclerViewPeriod = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPeriod == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached once all seven lookups found a view, giving eight constructor arguments with the
      // root.
      return new ActivityLbmGraphBinding((RelativeLayout) rootView, chart, leanBodyMassTitle,
          mainLayout, noDataLayout, periodTextView, recyclerViewPeriod, toolbar);
    }
    // If chart is missing, the first lookup breaks out at once, no later lookups run, and the
    // message ends with a name of the form package:id/chart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
