/*
 * Binds the visceral fat graph screen's layout to typed references for a bar chart, period text
 * and list, a toolbar, a title, a main container and a no-data container. The inflate overloads
 * create the view tree and hand its root to bind. bind looks up the seven views in a fixed order,
 * stopping at the first absent one. The result keeps the root and every found view in final fields
 * for the screen to fill and toggle.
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

public final class ActivityVflGraphBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RoundedBarChart from the charting library, so bind's lookup requires the view with this id
   * to be of that class.
   */
  @NonNull
  public final RoundedBarChart chart;

  /**
   * Looked up among the root's descendants, so this is a container inside the root rather than the
   * root itself.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * Held separately from chart, so the screen can show or hide either one without another lookup.
   */
  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TextView periodTextView;

  @NonNull
  public final RecyclerView recyclerViewPeriod;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView visceralFatTitle;

  private ActivityVflGraphBinding(@NonNull RelativeLayout rootView, @NonNull RoundedBarChart chart,
      @NonNull RelativeLayout mainLayout, @NonNull LinearLayout noDataLayout,
      @NonNull TextView periodTextView, @NonNull RecyclerView recyclerViewPeriod,
      @NonNull Toolbar toolbar, @NonNull TextView visceralFatTitle) {
    this.rootView = rootView;
    this.chart = chart;
    this.mainLayout = mainLayout;
    this.noDataLayout = noDataLayout;
    this.periodTextView = periodTextView;
    this.recyclerViewPeriod = recyclerViewPeriod;
    this.toolbar = toolbar;
    this.visceralFatTitle = visceralFatTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVflGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVflGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToParent false lets the inflater derive layout params from
    // parent and still return the new root. If attachToParent is true, parent must not be null,
    // because it is then used for addView.
    View root = inflater.inflate(R.layout.activity_vfl_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVflGraphBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the most recently attempted id, so breaking out of this block reports
    // exactly the lookup that returned null. If chart is missing, nothing after it is searched.
    missingId: {
      id = R.id.chart;
      RoundedBarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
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

      id = R.id.visceralFatTitle;
      TextView visceralFatTitle = ViewBindings.findChildViewById(rootView, id);
      if (visceralFatTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout. Otherwise a
      // ClassCastException is thrown here, even though all seven views were found.
      return new ActivityVflGraphBinding((RelativeLayout) rootView, chart, mainLayout, noDataLayout,
          periodTextView, recyclerViewPeriod, toolbar, visceralFatTitle);
    }
    // Converts the failing id to its resource name for the message. getResourceName throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
