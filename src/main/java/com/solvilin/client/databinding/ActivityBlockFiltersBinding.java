/*
 * Gives the block filter screen's code direct, typed access to its views. inflate expands
 * R.layout.activity_block_filters and passes the root to bind. bind looks up each required child
 * by ID in a fixed order. On the first one not found it throws with that ID's resource name;
 * otherwise it hands them all to the private constructor. The root must be a RelativeLayout. After
 * construction the instance holds only these final references and no other state.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

/**
 * Typed view references for activity_block_filters.
 */
public final class ActivityBlockFiltersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView filterTextView;

  @NonNull
  public final SwitchCompat bookMarkSwitchButton;

  @NonNull
  public final LinearLayout exerciseLayout;

  @NonNull
  public final TextView exerciseTypeTextView;

  @NonNull
  public final TextView liveTextView;

  @NonNull
  public final SwitchCompat liveSwitchButton;

  @NonNull
  public final TextView trainingTextView;

  @NonNull
  public final SwitchCompat trainingSwitchButton;

  @NonNull
  public final LinearLayout youthSportLayout;

  @NonNull
  public final SwitchCompat youthSportSwitchButton;

  /**
   * Typed as plain View, so the layout may use any widget for this ID.
   */
  @NonNull
  public final View youthSportViewLayout;

  /**
   * No adapter is set here; callers must supply one before the list shows items.
   */
  @NonNull
  public final RecyclerView blockFilterRecyclerView;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final TextView btnApply;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityBlockFiltersBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull ImageView backButton,
      @NonNull TextView filterTextView,
      @NonNull SwitchCompat bookMarkSwitchButton,
      @NonNull LinearLayout exerciseLayout,
      @NonNull TextView exerciseTypeTextView,
      @NonNull TextView liveTextView,
      @NonNull SwitchCompat liveSwitchButton,
      @NonNull TextView trainingTextView,
      @NonNull SwitchCompat trainingSwitchButton,
      @NonNull LinearLayout youthSportLayout,
      @NonNull SwitchCompat youthSportSwitchButton,
      @NonNull View youthSportViewLayout,
      @NonNull RecyclerView blockFilterRecyclerView,
      @NonNull TextView btnClear,
      @NonNull TextView btnApply) {
    // Fields are assigned in parameter order; since many arguments share a type, reordering the
    // parameters without updating bind's call would silently swap views.
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.backButton = backButton;
    this.filterTextView = filterTextView;
    this.bookMarkSwitchButton = bookMarkSwitchButton;
    this.exerciseLayout = exerciseLayout;
    this.exerciseTypeTextView = exerciseTypeTextView;
    this.liveTextView = liveTextView;
    this.liveSwitchButton = liveSwitchButton;
    this.trainingTextView = trainingTextView;
    this.trainingSwitchButton = trainingSwitchButton;
    this.youthSportLayout = youthSportLayout;
    this.youthSportSwitchButton = youthSportSwitchButton;
    this.youthSportViewLayout = youthSportViewLayout;
    this.blockFilterRecyclerView = blockFilterRecyclerView;
    this.btnClear = btnClear;
    this.btnApply = btnApply;
  }

  /**
   * Returns the root given to bind, for use as setContentView's argument or as a fragment's view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout params declared on the root element cannot be resolved and are dropped,
   * and nothing is attached.
   */
  @NonNull
  public static ActivityBlockFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the root, not the parent, as the returned view; the add
    // below then attaches it when asked.
    View root = inflater.inflate(R.layout.activity_block_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these IDs; the cast to RelativeLayout is done only
   * after every lookup succeeds, so a missing child is reported before a wrong root type.
   */
  @NonNull
  public static ActivityBlockFiltersBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it names the first missing view.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below; only full success
    // returns from inside it.
    missingId: {
      id = R.id.toolbar;
      // findChildViewById searches rootView's children and their descendants, not rootView itself,
      // and gives null when no view matches; a match of another type throws ClassCastException
      // here instead of taking the missing path.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.filterTextView;
      TextView filterTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterTextView == null) {
        break missingId;
      }

      // Lookup order decides the report: when several views are missing, the earliest in this
      // sequence is named.
      id = R.id.bookMarkSwitchButton;
      SwitchCompat bookMarkSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (bookMarkSwitchButton == null) {
        break missingId;
      }

      id = R.id.exerciseLayout;
      LinearLayout exerciseLayout = ViewBindings.findChildViewById(rootView, id);
      if (exerciseLayout == null) {
        break missingId;
      }

      id = R.id.exerciseTypeTextView;
      TextView exerciseTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTypeTextView == null) {
        break missingId;
      }

      id = R.id.liveTextView;
      TextView liveTextView = ViewBindings.findChildViewById(rootView, id);
      if (liveTextView == null) {
        break missingId;
      }

      id = R.id.liveSwitchButton;
      SwitchCompat liveSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (liveSwitchButton == null) {
        break missingId;
      }

      id = R.id.trainingTextView;
      TextView trainingTextView = ViewBindings.findChildViewById(rootView, id);
      if (trainingTextView == null) {
        break missingId;
      }

      id = R.id.trainingSwitchButton;
      SwitchCompat trainingSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (trainingSwitchButton == null) {
        break missingId;
      }

      id = R.id.youthSportLayout;
      LinearLayout youthSportLayout = ViewBindings.findChildViewById(rootView, id);
      if (youthSportLayout == null) {
        break missingId;
      }

      id = R.id.youthSportSwitchButton;
      SwitchCompat youthSportSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (youthSportSwitchButton == null) {
        break missingId;
      }

      id = R.id.youthSportViewLayout;
      View youthSportViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (youthSportViewLayout == null) {
        break missingId;
      }

      id = R.id.blockFilterRecyclerView;
      RecyclerView blockFilterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (blockFilterRecyclerView == null) {
        break missingId;
      }

      id = R.id.btnClear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all sixteen views were found.
      id = R.id.btnApply;
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      return new ActivityBlockFiltersBinding((RelativeLayout) rootView, toolbar, backButton, filterTextView, bookMarkSwitchButton, exerciseLayout, exerciseTypeTextView, liveTextView, liveSwitchButton, trainingTextView, trainingSwitchButton, youthSportLayout, youthSportSwitchButton, youthSportViewLayout, blockFilterRecyclerView, btnClear, btnApply);
    }
    // getResourceName turns the integer into a package:type/entry name, such as
    // com.solvilin.client:id/btnApply, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here at bind time keeps a missing view from surfacing later as a null reference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
