// Stand-in for ViewPagerIndicator's CirclePageIndicator (not served by the reachable registries):
// a plain view that takes its place on the landing screen.
package com.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws no circles, unlike the library's.
 */
public class CirclePageIndicator extends View {
  public CirclePageIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
