// Stand-in for the rounded bar chart view of MPAndroidChart (not served by the reachable
// registries): a plain view that takes the place of the chart in the graph layouts.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RoundedBarChart extends View {
  public RoundedBarChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
