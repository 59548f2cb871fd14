/*
 * Wraps the fragment_training_day layout and holds final references to its root and thirteen child
 * views, resolved by id once so callers use the fields directly. Control flows from either inflate
 * overload through bind, or straight into bind for an existing view tree, and bind alone calls the
 * private constructor after every lookup has succeeded. Compared with the technique and
 * recovery-day bindings, this one also looks up noDataSubTitle, between noDataImageView and
 * paginationProgressBar, and names its RecyclerView recyclerViewBlockHome. An absent view makes
 * bind throw a NullPointerException naming the first id it could not find.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;
import com.solvilin.client.view.widgets.CircleImageView;

public final class FragmentTrainingDayBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; RelativeLayout because bind casts the layout root to that
   * class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView blockImageLoader;

  @NonNull
  public final SwipeRefreshLayout itemsSwipeToRefresh;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout noDataFoundLayout;

  @NonNull
  public final CircleImageView noDataImageView;

  /**
   * Present only in this binding among the three; bind treats it as required like the others, so a
   * layout without it fails binding.
   */
  @NonNull
  public final TextView noDataSubTitle;

  @NonNull
  public final ProgressBar paginationProgressBar;

  @NonNull
  public final CircleImageView profileImageView;

  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final RecyclerView recyclerViewBlockHome;

  @NonNull
  public final TextView userName;

  @NonNull
  public final LinearLayout userNameLayout;

  @NonNull
  public final LinearLayout userNameParentLayout;

  /**
   * Private so that every instance is built by bind, which passes a non-null view for each of the
   * fourteen parameters.
   */
  private FragmentTrainingDayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView blockImageLoader, @NonNull SwipeRefreshLayout itemsSwipeToRefresh,
      @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout noDataFoundLayout,
      @NonNull CircleImageView noDataImageView, @NonNull TextView noDataSubTitle,
      @NonNull ProgressBar paginationProgressBar, @NonNull CircleImageView profileImageView,
      @NonNull LinearLayout progressBar, @NonNull RecyclerView recyclerViewBlockHome,
      @NonNull TextView userName, @NonNull LinearLayout userNameLayout,
      @NonNull LinearLayout userNameParentLayout) {
    this.rootView = rootView;
    this.blockImageLoader = blockImageLoader;
    this.itemsSwipeToRefresh = itemsSwipeToRefresh;
    this.nestedScrollView = nestedScrollView;
    this.noDataFoundLayout = noDataFoundLayout;
    this.noDataImageView = noDataImageView;
    this.noDataSubTitle = noDataSubTitle;
    this.paginationProgressBar = paginationProgressBar;
    this.profileImageView = profileImageView;
    this.progressBar = progressBar;
    this.recyclerViewBlockHome = recyclerViewBlockHome;
    this.userName = userName;
    this.userNameLayout = userNameLayout;
    this.userNameParentLayout = userNameParentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No container is given: parent is null and attachToParent false, so the root is returned
   * detached and without parent-derived layout params.
   */
  @NonNull
  public static FragmentTrainingDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached but with parent lets the root take layout params sized for parent,
    // while the return value stays the layout root that bind requires.
    View root = inflater.inflate(R.layout.fragment_training_day, parent, false);
    // parent is dereferenced here, so it must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are searched in declaration order, and id is set before each search so that the break
    // leaves it on the first absent view. For example, if noDataSubTitle is missing,
    // blockImageLoader through noDataImageView have been found, id is R.id.noDataSubTitle, and
    // paginationProgressBar onward is never searched.
    missingId: {
      id = R.id.blockImageLoader;
      // findChildViewById looks among rootView's children, not rootView itself, and yields null on
      // no match; a match of another class throws ClassCastException at this assignment.
      ImageView blockImageLoader = ViewBindings.findChildViewById(rootView, id);
      if (blockImageLoader == null) {
        break missingId;
      }

      id = R.id.itemsSwipeToRefresh;
      SwipeRefreshLayout itemsSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (itemsSwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.noDataFoundLayout;
      LinearLayout noDataFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataFoundLayout == null) {
        break missingId;
      }

      id = R.id.noDataImageView;
      CircleImageView noDataImageView = ViewBindings.findChildViewById(rootView, id);
      if (noDataImageView == null) {
        break missingId;
      }

      id = R.id.noDataSubTitle;
      TextView noDataSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (noDataSubTitle == null) {
        break missingId;
      }

      id = R.id.paginationProgressBar;
      ProgressBar paginationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (paginationProgressBar == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      CircleImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewBlockHome;
      RecyclerView recyclerViewBlockHome = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBlockHome == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userNameLayout;
      LinearLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      id = R.id.userNameParentLayout;
      LinearLayout userNameParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameParentLayout == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return views; the cast needs the layout root to be
      // a RelativeLayout.
      return new FragmentTrainingDayBinding((RelativeLayout) rootView, blockImageLoader,
          itemsSwipeToRefresh, nestedScrollView, noDataFoundLayout, noDataImageView, noDataSubTitle,
          paginationProgressBar, profileImageView, progressBar, recyclerViewBlockHome, userName,
          userNameLayout, userNameParentLayout);
    }
    // Resolves the last id tried to its package:id/name string so the exception message identifies
    // the absent view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
