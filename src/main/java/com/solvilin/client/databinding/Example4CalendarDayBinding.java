/*
 * Binds the example_4_calendar_day layout, a FrameLayout root holding a day TextView and three
 * plain Views, to final fields. inflate builds the layout and hands its root to bind, and bind
 * checks each of the four ids in order, throwing on the first one that is missing. An instance
 * therefore exists only when all four views were found.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

/**
 * Instances come only from bind through the private constructor, so the fields are never null or
 * reassigned.
 */
public final class Example4CalendarDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView exFourDayText;

  /**
   * The three View fields are typed as plain View, so any view class with these ids binds, and
   * only View methods are available without a cast.
   */
  @NonNull
  public final View exFourRectangleLeftView;

  @NonNull
  public final View exFourRectangleRightView;

  @NonNull
  public final View exFourRoundBgView;

  private Example4CalendarDayBinding(@NonNull FrameLayout rootView,
      @NonNull TextView exFourDayText, @NonNull View exFourRectangleLeftView,
      @NonNull View exFourRectangleRightView, @NonNull View exFourRoundBgView) {
    this.rootView = rootView;
    this.exFourDayText = exFourDayText;
    this.exFourRectangleLeftView = exFourRectangleLeftView;
    this.exFourRectangleRightView = exFourRectangleRightView;
    this.exFourRoundBgView = exFourRoundBgView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Example4CalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Example4CalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent, but inflate
    // still returns the layout root instead of parent.
    View root = inflater.inflate(R.layout.example_4_calendar_day, parent, false);
    // parent is dereferenced here, so attachToParent true with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Example4CalendarDayBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, the break leaves id holding the failed id, which the code after the block
    // converts to a name.
    missingId: {
      id = R.id.exFourDayText;
      TextView exFourDayText = ViewBindings.findChildViewById(rootView, id);
      if (exFourDayText == null) {
        break missingId;
      }

      id = R.id.exFourRectangleLeftView;
      View exFourRectangleLeftView = ViewBindings.findChildViewById(rootView, id);
      if (exFourRectangleLeftView == null) {
        break missingId;
      }

      id = R.id.exFourRectangleRightView;
      View exFourRectangleRightView = ViewBindings.findChildViewById(rootView, id);
      if (exFourRectangleRightView == null) {
        break missingId;
      }

      id = R.id.exFourRoundBgView;
      View exFourRoundBgView = ViewBindings.findChildViewById(rootView, id);
      if (exFourRoundBgView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new Example4CalendarDayBinding((FrameLayout) rootView, exFourDayText,
          exFourRectangleLeftView, exFourRectangleRightView, exFourRoundBgView);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
