/*
 * Binds the reservations calendar layout, whose CustomSwipeLayout root holds a MotionLayout, the
 * calendar view, filter controls, a penalty alert and the activities list. bind walks twelve child
 * ids in a fixed order, keeping each lookup in a local and stopping at the first null. When all
 * twelve are present it casts the root and passes every view to the constructor, which stores the
 * ones exposed as fields. getRoot returns that same swipe layout.
 */
package com.renvolix.reservations.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renvolix.common.ui.custom.CustomCalendarView;
import com.renvolix.common.ui.custom.CustomSwipeLayout;
import com.proyecto.mygofit.R;

import unnamed.RootViewProvider;
import unnamed.ViewFinder;

public final class FragmentReservationsCalendarBinding implements RootViewProvider {

  /**
   * The swipe layout that bind received as its root; it is separate from motionRootLayout, which
   * is a child found by id.
   */
  public final CustomSwipeLayout rootView;

  public final Button centerListSelectionButton;

  public final ConstraintLayout controlsContainer;

  public final ImageView filtersButton;

  public final CustomCalendarView calendarView;

  public final ImageView filterActiveBadge;

  public final MotionLayout motionRootLayout;

  public final FrameLayout penaltyAlertContainer;

  public final TextView penaltyBody;

  public final RecyclerView activitiesList;

  /**
   * Typed only as View because bind does no cast for root_layout, so callers that need subtype
   * methods must cast it themselves.
   */
  public final View rootLayout;

  public FragmentReservationsCalendarBinding(CustomSwipeLayout rootView,
      Button centerListSelectionButton, ConstraintLayout controlsContainer,
      ImageView filtersButton, CustomCalendarView calendarView,
      ImageView filterActiveBadge, ImageView imageAlert,
      MotionLayout motionRootLayout, FrameLayout penaltyAlertContainer,
      TextView penaltyBody, TextView penaltyTitle,
      RecyclerView activitiesList, View rootLayout,
      CustomSwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.centerListSelectionButton = centerListSelectionButton;
    this.controlsContainer = controlsContainer;
    this.filtersButton = filtersButton;
    this.calendarView = calendarView;
    this.filterActiveBadge = filterActiveBadge;
    this.motionRootLayout = motionRootLayout;
    this.penaltyAlertContainer = penaltyAlertContainer;
    this.penaltyBody = penaltyBody;
    this.activitiesList = activitiesList;
    this.rootLayout = rootLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Every id below must resolve under rootView or bind throws, including ones the binding keeps no
   * field for. Each typed lookup is cast straight away, so a child of a different class throws
   * ClassCastException at that line.
   */
  public static FragmentReservationsCalendarBinding bind(View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.calendarCenterListSelectionButton;
      Button centerListSelectionButton = (Button) ViewFinder.findChild(rootView, id);
      if (centerListSelectionButton == null) {
        break missingId;
      }

      id = R.id.calendarControlsContainer;
      ConstraintLayout controlsContainer = (ConstraintLayout) ViewFinder.findChild(rootView, id);
      if (controlsContainer == null) {
        break missingId;
      }

      id = R.id.calendarFiltersButton;
      ImageView filtersButton = (ImageView) ViewFinder.findChild(rootView, id);
      if (filtersButton == null) {
        break missingId;
      }

      id = R.id.customCalendarView;
      CustomCalendarView calendarView = (CustomCalendarView) ViewFinder.findChild(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.filterActiveBadge;
      ImageView filterActiveBadge = (ImageView) ViewFinder.findChild(rootView, id);
      if (filterActiveBadge == null) {
        break missingId;
      }

      // imageAlert has no field in this binding, yet if it is missing bind still aborts and
      // reports its resource name.
      id = R.id.imageAlert;
      ImageView imageAlert = (ImageView) ViewFinder.findChild(rootView, id);
      if (imageAlert == null) {
        break missingId;
      }

      id = R.id.motion_root_layout;
      MotionLayout motionRootLayout = (MotionLayout) ViewFinder.findChild(rootView, id);
      if (motionRootLayout == null) {
        break missingId;
      }

      id = R.id.penaltyAlertContainer;
      FrameLayout penaltyAlertContainer = (FrameLayout) ViewFinder.findChild(rootView, id);
      if (penaltyAlertContainer == null) {
        break missingId;
      }

      id = R.id.penaltyBody;
      TextView penaltyBody = (TextView) ViewFinder.findChild(rootView, id);
      if (penaltyBody == null) {
        break missingId;
      }

      // penaltyTitle is required in the same way: it is checked and passed on, but no field
      // exposes it.
      id = R.id.penaltyTitle;
      TextView penaltyTitle = (TextView) ViewFinder.findChild(rootView, id);
      if (penaltyTitle == null) {
        break missingId;
      }

      id = R.id.recyclerListActivities;
      RecyclerView activitiesList = (RecyclerView) ViewFinder.findChild(rootView, id);
      if (activitiesList == null) {
        break missingId;
      }

      id = R.id.root_layout;
      // No cast is applied, so root_layout may be any View type; only its presence is checked.
      View rootLayout = ViewFinder.findChild(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // The root is cast to CustomSwipeLayout only after all twelve lookups succeed, so a missing
      // child surfaces as a NullPointerException before a wrong root type could surface as a
      // ClassCastException.
      CustomSwipeLayout swipeLayout = (CustomSwipeLayout) rootView;

      return new FragmentReservationsCalendarBinding((CustomSwipeLayout) rootView,
          centerListSelectionButton, controlsContainer, filtersButton, calendarView,
          filterActiveBadge, imageAlert, motionRootLayout, penaltyAlertContainer, penaltyBody,
          penaltyTitle, activitiesList, rootLayout, swipeLayout);
    }
    // Reached only by break, when id holds the first missing child's id. For example, if
    // filtersButton is null, the two earlier checks passed and the message names the resource for
    // calendarFiltersButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
