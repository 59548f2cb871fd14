/*
 * Holds typed references to every view the upcoming_session_block layout needs: the block title, a
 * no-future-booking section with its title and btnExplore button, an upcoming-booking section with
 * session, time, zone, site, status, spot and check-in fields, a zoom section and seeFullSchedule.
 * inflate creates the tree from the layout and passes its root to bind. bind finds all twenty-one
 * children by ID in a fixed order and only then calls the private constructor, so a binding never
 * holds a partial set. The first child not found stops the lookup and raises a
 * NullPointerException naming that ID.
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
 * Typed view references for upcoming_session_block.
 */
public final class UpcomingSessionBlockBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns the same LinearLayout that bind
   * received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blockTitle;

  /**
   * bind requires both noFutureBookingLayout and upComingBookingLayout, so every binding holds
   * both sections at once; this class sets no visibility, so which of them shows depends on
   * whoever holds the binding.
   */
  @NonNull
  public final LinearLayout noFutureBookingLayout;

  /**
   * The field name keeps the layout ID's lower-case f and differs from noFutureBookingLayout in
   * case only; R.id.nofutureBookingTitle must match the layout exactly for bind to find it.
   */
  @NonNull
  public final TextView nofutureBookingTitle;

  @NonNull
  public final Button btnExplore;

  @NonNull
  public final LinearLayout upComingBookingLayout;

  @NonNull
  public final LinearLayout upComingBookingSubLayout;

  @NonNull
  public final TextView sessionName;

  @NonNull
  public final TextView sessionTime;

  @NonNull
  public final TextView sessionTimeDuration;

  @NonNull
  public final TextView sessionType;

  @NonNull
  public final LinearLayout timeZoneShortNameLayout;

  @NonNull
  public final TextView timeZoneShortName;

  @NonNull
  public final TextView siteName;

  @NonNull
  public final TextView sessionStatus;

  @NonNull
  public final TextView spotNumber;

  @NonNull
  public final LinearLayout checkinStatusLayout;

  @NonNull
  public final TextView classStartTime;

  @NonNull
  public final TextView checkIn;

  @NonNull
  public final LinearLayout zoomLayout;

  @NonNull
  public final TextView zoomTitle;

  @NonNull
  public final TextView seeFullSchedule;

  /**
   * Private, so bind is the only way to build an instance; it takes the views in the order bind
   * finds them and stores each in its final field.
   */
  private UpcomingSessionBlockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView blockTitle,
      @NonNull LinearLayout noFutureBookingLayout,
      @NonNull TextView nofutureBookingTitle,
      @NonNull Button btnExplore,
      @NonNull LinearLayout upComingBookingLayout,
      @NonNull LinearLayout upComingBookingSubLayout,
      @NonNull TextView sessionName,
      @NonNull TextView sessionTime,
      @NonNull TextView sessionTimeDuration,
      @NonNull TextView sessionType,
      @NonNull LinearLayout timeZoneShortNameLayout,
      @NonNull TextView timeZoneShortName,
      @NonNull TextView siteName,
      @NonNull TextView sessionStatus,
      @NonNull TextView spotNumber,
      @NonNull LinearLayout checkinStatusLayout,
      @NonNull TextView classStartTime,
      @NonNull TextView checkIn,
      @NonNull LinearLayout zoomLayout,
      @NonNull TextView zoomTitle,
      @NonNull TextView seeFullSchedule) {
    this.rootView = rootView;
    this.blockTitle = blockTitle;
    this.noFutureBookingLayout = noFutureBookingLayout;
    this.nofutureBookingTitle = nofutureBookingTitle;
    this.btnExplore = btnExplore;
    this.upComingBookingLayout = upComingBookingLayout;
    this.upComingBookingSubLayout = upComingBookingSubLayout;
    this.sessionName = sessionName;
    this.sessionTime = sessionTime;
    this.sessionTimeDuration = sessionTimeDuration;
    this.sessionType = sessionType;
    this.timeZoneShortNameLayout = timeZoneShortNameLayout;
    this.timeZoneShortName = timeZoneShortName;
    this.siteName = siteName;
    this.sessionStatus = sessionStatus;
    this.spotNumber = spotNumber;
    this.checkinStatusLayout = checkinStatusLayout;
    this.classStartTime = classStartTime;
    this.checkIn = checkIn;
    this.zoomLayout = zoomLayout;
    this.zoomTitle = zoomTitle;
    this.seeFullSchedule = seeFullSchedule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpcomingSessionBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_width and layout_height in the XML take effect only once it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpcomingSessionBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means parent only supplies layout params; when attachment is asked for, addView
    // attaches the root afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.upcoming_session_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpcomingSessionBlockBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that a break leaves it holding the ID that was not found;
    // the statements after the labelled block read it to name the missing view.
    missingId: {
      id = R.id.blockTitle;
      // findChildViewById searches the subtrees under rootView's children, not rootView itself, so
      // a view nested inside one of the sections is found directly, without walking the layout
      // path.
      TextView blockTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockTitle == null) {
        break missingId;
      }

      id = R.id.noFutureBookingLayout;
      LinearLayout noFutureBookingLayout = ViewBindings.findChildViewById(rootView, id);
      if (noFutureBookingLayout == null) {
        break missingId;
      }

      id = R.id.nofutureBookingTitle;
      TextView nofutureBookingTitle = ViewBindings.findChildViewById(rootView, id);
      if (nofutureBookingTitle == null) {
        break missingId;
      }

      id = R.id.btnExplore;
      Button btnExplore = ViewBindings.findChildViewById(rootView, id);
      if (btnExplore == null) {
        break missingId;
      }

      // The order of lookups decides which ID the exception names when several are missing: with
      // both upComingBookingLayout and zoomTitle absent, the message names upComingBookingLayout.
      id = R.id.upComingBookingLayout;
      LinearLayout upComingBookingLayout = ViewBindings.findChildViewById(rootView, id);
      if (upComingBookingLayout == null) {
        break missingId;
      }

      id = R.id.upComingBookingSubLayout;
      LinearLayout upComingBookingSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (upComingBookingSubLayout == null) {
        break missingId;
      }

      id = R.id.sessionName;
      TextView sessionName = ViewBindings.findChildViewById(rootView, id);
      if (sessionName == null) {
        break missingId;
      }

      id = R.id.sessionTime;
      TextView sessionTime = ViewBindings.findChildViewById(rootView, id);
      if (sessionTime == null) {
        break missingId;
      }

      id = R.id.sessionTimeDuration;
      TextView sessionTimeDuration = ViewBindings.findChildViewById(rootView, id);
      if (sessionTimeDuration == null) {
        break missingId;
      }

      id = R.id.sessionType;
      TextView sessionType = ViewBindings.findChildViewById(rootView, id);
      if (sessionType == null) {
        break missingId;
      }

      id = R.id.timeZoneShortNameLayout;
      LinearLayout timeZoneShortNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneShortNameLayout == null) {
        break missingId;
      }

      id = R.id.timeZoneShortName;
      TextView timeZoneShortName = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneShortName == null) {
        break missingId;
      }

      id = R.id.siteName;
      TextView siteName = ViewBindings.findChildViewById(rootView, id);
      if (siteName == null) {
        break missingId;
      }

      id = R.id.sessionStatus;
      TextView sessionStatus = ViewBindings.findChildViewById(rootView, id);
      if (sessionStatus == null) {
        break missingId;
      }

      id = R.id.spotNumber;
      TextView spotNumber = ViewBindings.findChildViewById(rootView, id);
      if (spotNumber == null) {
        break missingId;
      }

      id = R.id.checkinStatusLayout;
      LinearLayout checkinStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkinStatusLayout == null) {
        break missingId;
      }

      id = R.id.classStartTime;
      TextView classStartTime = ViewBindings.findChildViewById(rootView, id);
      if (classStartTime == null) {
        break missingId;
      }

      id = R.id.checkIn;
      TextView checkIn = ViewBindings.findChildViewById(rootView, id);
      if (checkIn == null) {
        break missingId;
      }

      id = R.id.zoomLayout;
      LinearLayout zoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomLayout == null) {
        break missingId;
      }

      id = R.id.zoomTitle;
      TextView zoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (zoomTitle == null) {
        break missingId;
      }

      id = R.id.seeFullSchedule;
      TextView seeFullSchedule = ViewBindings.findChildViewById(rootView, id);
      if (seeFullSchedule == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed; the cast requires the layout's root to
      // be a LinearLayout and throws ClassCastException otherwise.
      return new UpcomingSessionBlockBinding((LinearLayout) rootView, blockTitle, noFutureBookingLayout, nofutureBookingTitle, btnExplore, upComingBookingLayout, upComingBookingSubLayout, sessionName, sessionTime, sessionTimeDuration, sessionType, timeZoneShortNameLayout, timeZoneShortName, siteName, sessionStatus, spotNumber, checkinStatusLayout, classStartTime, checkIn, zoomLayout, zoomTitle, seeFullSchedule);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing check-in view
    // yields a message ending in id/checkIn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
