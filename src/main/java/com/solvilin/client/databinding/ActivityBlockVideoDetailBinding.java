/*
 * Holds typed references to the views of the activity_block_video_detail layout. Callers get an
 * instance in one of two ways: either inflate overload inflates the layout and passes its root to
 * bind, or they call bind directly on a root that is already inflated. bind looks up each required
 * id in a fixed order and builds the binding only when every lookup succeeds; otherwise it throws,
 * naming the first id that was not found. Once built, the binding cannot change: every view field
 * is final and is assigned exactly once in the private constructor.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;
import com.solvilin.client.contentful.android.MarkyMarkView;
import com.solvilin.client.view.widgets.CircleImageView;

/**
 * Instances exist only through bind, so each field below is guaranteed non-null for the life of
 * the object.
 */
public final class ActivityBlockVideoDetailBinding implements ViewBinding {
  /**
   * The inflated top-level view returned by getRoot; bind stores the same object in mainLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView athleteImage;

  @NonNull
  public final RelativeLayout athleteLayout;

  @NonNull
  public final TextView athleteName;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView blockMyList;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final LinearLayout coachAthleteLayout;

  @NonNull
  public final CircleImageView coachImage;

  @NonNull
  public final RelativeLayout coachLayout;

  @NonNull
  public final TextView coachName;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout dateDurationLayout;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final TextView duration;

  @NonNull
  public final LinearLayout equipmentLayout;

  @NonNull
  public final RecyclerView equipmentRecycleView;

  @NonNull
  public final TextView equipmentTitle;

  @NonNull
  public final RelativeLayout headerAndToolBrLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout mMarkDownDescriptionLayout;

  @NonNull
  public final MarkyMarkView mMarkDownView;

  /**
   * Not looked up as a child: bind casts the root view and stores it here, so mainLayout and
   * getRoot() refer to one object.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout mainTitleBlockLayout;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView newsCoverImage;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ImageView progressBar;

  @NonNull
  public final TextView showMoreLabel;

  @NonNull
  public final ImageView sportImage;

  @NonNull
  public final RelativeLayout sportLayout;

  @NonNull
  public final LinearLayout sportMainLayout;

  @NonNull
  public final TextView sportType;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final RelativeLayout titleLabelLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Declared as plain View, so bind checks only that a view with this id exists, whatever its
   * class.
   */
  @NonNull
  public final View view;

  /**
   * Private, and called only from bind after every lookup has returned a view, so no argument can
   * be null here.
   */
  private ActivityBlockVideoDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView athleteImage, @NonNull RelativeLayout athleteLayout,
      @NonNull TextView athleteName, @NonNull ImageButton backButton,
      @NonNull ImageView blockMyList, @NonNull Button btnStart,
      @NonNull LinearLayout coachAthleteLayout, @NonNull CircleImageView coachImage,
      @NonNull RelativeLayout coachLayout, @NonNull TextView coachName, @NonNull TextView date,
      @NonNull RelativeLayout dateDurationLayout, @NonNull TextView descriptionTitle,
      @NonNull TextView duration, @NonNull LinearLayout equipmentLayout,
      @NonNull RecyclerView equipmentRecycleView, @NonNull TextView equipmentTitle,
      @NonNull RelativeLayout headerAndToolBrLayout, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout mMarkDownDescriptionLayout, @NonNull MarkyMarkView mMarkDownView,
      @NonNull RelativeLayout mainLayout, @NonNull LinearLayout mainTitleBlockLayout,
      @NonNull TextView nameTitle, @NonNull NestedScrollView nestedScrollView,
      @NonNull ImageView newsCoverImage, @NonNull LinearLayout parentLayout,
      @NonNull ImageView progressBar, @NonNull TextView showMoreLabel,
      @NonNull ImageView sportImage, @NonNull RelativeLayout sportLayout,
      @NonNull LinearLayout sportMainLayout, @NonNull TextView sportType,
      @NonNull LinearLayout startLayout, @NonNull RelativeLayout titleLabelLayout,
      @NonNull Toolbar toolbar, @NonNull View view) {
    this.rootView = rootView;
    this.athleteImage = athleteImage;
    this.athleteLayout = athleteLayout;
    this.athleteName = athleteName;
    this.backButton = backButton;
    this.blockMyList = blockMyList;
    this.btnStart = btnStart;
    this.coachAthleteLayout = coachAthleteLayout;
    this.coachImage = coachImage;
    this.coachLayout = coachLayout;
    this.coachName = coachName;
    this.date = date;
    this.dateDurationLayout = dateDurationLayout;
    this.descriptionTitle = descriptionTitle;
    this.duration = duration;
    this.equipmentLayout = equipmentLayout;
    this.equipmentRecycleView = equipmentRecycleView;
    this.equipmentTitle = equipmentTitle;
    this.headerAndToolBrLayout = headerAndToolBrLayout;
    this.headerLayout = headerLayout;
    this.mMarkDownDescriptionLayout = mMarkDownDescriptionLayout;
    this.mMarkDownView = mMarkDownView;
    this.mainLayout = mainLayout;
    this.mainTitleBlockLayout = mainTitleBlockLayout;
    this.nameTitle = nameTitle;
    this.nestedScrollView = nestedScrollView;
    this.newsCoverImage = newsCoverImage;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.showMoreLabel = showMoreLabel;
    this.sportImage = sportImage;
    this.sportLayout = sportLayout;
    this.sportMainLayout = sportMainLayout;
    this.sportType = sportType;
    this.startLayout = startLayout;
    this.titleLabelLayout = titleLabelLayout;
    this.toolbar = toolbar;
    this.view = view;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container to build layout params from; the
   * root's layout_ attributes take effect only once it is added to a parent.
   */
  @NonNull
  public static ActivityBlockVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params, with attachToRoot fixed to false;
   * attaching is done by hand below, so bind always receives the layout's own root. When
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityBlockVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_block_video_detail, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind throws, the root stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup goes through a generic findChildViewById, so a view whose class does not match its
   * declared type throws ClassCastException at the assignment. A missing view instead ends the
   * sequence with a NullPointerException. For example, if athleteImage is found but athleteLayout
   * is not, id still holds R.id.athleteLayout when the block is left, and that id appears in the
   * message.
   */
  @NonNull
  public static ActivityBlockVideoDetailBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first required view that is missing.
    int id;
    // Every break jumps to the code after this block with id set to the lookup that just failed.
    // The only way to leave normally is the return at the end.
    missingId: {
      id = R.id.athleteImage;
      CircleImageView athleteImage = ViewBindings.findChildViewById(rootView, id);
      if (athleteImage == null) {
        break missingId;
      }

      id = R.id.athleteLayout;
      RelativeLayout athleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (athleteLayout == null) {
        break missingId;
      }

      id = R.id.athleteName;
      TextView athleteName = ViewBindings.findChildViewById(rootView, id);
      if (athleteName == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.blockMyList;
      ImageView blockMyList = ViewBindings.findChildViewById(rootView, id);
      if (blockMyList == null) {
        break missingId;
      }

      id = R.id.btnStart;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.coachAthleteLayout;
      LinearLayout coachAthleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (coachAthleteLayout == null) {
        break missingId;
      }

      id = R.id.coachImage;
      CircleImageView coachImage = ViewBindings.findChildViewById(rootView, id);
      if (coachImage == null) {
        break missingId;
      }

      id = R.id.coachLayout;
      RelativeLayout coachLayout = ViewBindings.findChildViewById(rootView, id);
      if (coachLayout == null) {
        break missingId;
      }

      id = R.id.coachName;
      TextView coachName = ViewBindings.findChildViewById(rootView, id);
      if (coachName == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateDurationLayout;
      RelativeLayout dateDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateDurationLayout == null) {
        break missingId;
      }

      id = R.id.descriptionTitle;
      TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.equipmentLayout;
      LinearLayout equipmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (equipmentLayout == null) {
        break missingId;
      }

      id = R.id.equipmentRecycleView;
      RecyclerView equipmentRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (equipmentRecycleView == null) {
        break missingId;
      }

      id = R.id.equipmentTitle;
      TextView equipmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (equipmentTitle == null) {
        break missingId;
      }

      id = R.id.headerAndToolBrLayout;
      RelativeLayout headerAndToolBrLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerAndToolBrLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.mMarkDownDescriptionLayout;
      LinearLayout mMarkDownDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (mMarkDownDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.mMarkDownView;
      MarkyMarkView mMarkDownView = ViewBindings.findChildViewById(rootView, id);
      if (mMarkDownView == null) {
        break missingId;
      }

      // The cast runs in the middle of the sequence: a root that is not a RelativeLayout throws
      // ClassCastException here, after the earlier ids are checked but before the later ones.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.mainTitleBlockLayout;
      LinearLayout mainTitleBlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleBlockLayout == null) {
        break missingId;
      }

      id = R.id.nameTitle;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.newsCoverImage;
      ImageView newsCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (newsCoverImage == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ImageView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.showMoreLabel;
      TextView showMoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (showMoreLabel == null) {
        break missingId;
      }

      id = R.id.sportImage;
      ImageView sportImage = ViewBindings.findChildViewById(rootView, id);
      if (sportImage == null) {
        break missingId;
      }

      id = R.id.sportLayout;
      RelativeLayout sportLayout = ViewBindings.findChildViewById(rootView, id);
      if (sportLayout == null) {
        break missingId;
      }

      id = R.id.sportMainLayout;
      LinearLayout sportMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (sportMainLayout == null) {
        break missingId;
      }

      id = R.id.sportType;
      TextView sportType = ViewBindings.findChildViewById(rootView, id);
      if (sportType == null) {
        break missingId;
      }

      id = R.id.startLayout;
      LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.titleLabelLayout;
      RelativeLayout titleLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLabelLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every required id has been found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is cast again for the rootView parameter
      // and is the same object as mainLayout.
      return new ActivityBlockVideoDetailBinding((RelativeLayout) rootView, athleteImage,
          athleteLayout, athleteName, backButton, blockMyList, btnStart, coachAthleteLayout,
          coachImage, coachLayout, coachName, date, dateDurationLayout, descriptionTitle, duration,
          equipmentLayout, equipmentRecycleView, equipmentTitle, headerAndToolBrLayout, headerLayout,
          mMarkDownDescriptionLayout, mMarkDownView, mainLayout, mainTitleBlockLayout, nameTitle,
          nestedScrollView, newsCoverImage, parentLayout, progressBar, showMoreLabel, sportImage,
          sportLayout, sportMainLayout, sportType, startLayout, titleLabelLayout, toolbar, view);
    }
    // Runs only on the failure path. getResourceName turns the numeric id into its
    // package:type/entry form, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown here, at binding time, so the missing view is reported by name instead of surfacing
    // later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
