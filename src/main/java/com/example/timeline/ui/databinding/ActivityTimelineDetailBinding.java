/*
 * Holds typed references to the views of the activity_timeline_detail layout, so callers can reach
 * its buttons, texts, hour list and calendar selector without repeated id lookups. An instance
 * comes from inflate, which builds R.layout.activity_timeline_detail with no parent and hands its
 * top view to bind, or from calling bind directly on a tree that is already inflated. bind looks
 * up each required id under the given root in a fixed order and casts each hit to its expected
 * widget type. Only when every lookup succeeds does it pass them all to the constructor. The first
 * id that yields null ends the search with a NullPointerException naming that resource, so a
 * half-filled instance is never returned.
 */
package com.example.timeline.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.renvolix.common.ui.custom.CustomCalendarView;
import com.renvolix.common.ui.custom.CustomToolbar;
import com.renvolix.common.ui.databinding.DialogAlertPopupBinding;
import com.proyecto.mygofit.R;

import unnamed.BindingRoot;
import unnamed.ViewFinder;

/**
 * Final, with only public final fields, so every reference is set once in the constructor and
 * never reassigned; BindingRoot's getRoot exposes the top ConstraintLayout.
 */
public final class ActivityTimelineDetailBinding implements BindingRoot {
  /**
   * Top of the inflated tree; bind casts the view it is given to ConstraintLayout, so the layout's
   * root element must be one or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button cancelAppointmentButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button createAppointmentButton;

  @NonNull
  public final CustomToolbar customToolbar;

  /**
   * Unlike the other fields this is a nested binding rather than a view: bind finds the included
   * view by R.id.detailAlertPopup and wraps it with DialogAlertPopupBinding.bind, so the popup's
   * inner views are reached through this object.
   */
  @NonNull
  public final DialogAlertPopupBinding detailAlertPopup;

  @NonNull
  public final CustomCalendarView detailCalendarSelector;

  @NonNull
  public final ImageView detailHeaderImage;

  @NonNull
  public final LinearLayout detailHourSelector;

  @NonNull
  public final FrameLayout detailHourSelectorContainer;

  @NonNull
  public final RecyclerView detailHourSelectorList;

  @NonNull
  public final TextView detailLocationText;

  @NonNull
  public final LinearLayout detailRecomendedTime;

  @NonNull
  public final TextView detailRecomendedTimeText;

  @NonNull
  public final TextView detailRoleText;

  @NonNull
  public final LinearLayout detailScheduledDate;

  @NonNull
  public final TextView detailScheduledDateText;

  @NonNull
  public final LinearLayout detailScheduledHour;

  @NonNull
  public final TextView detailScheduledHourText;

  @NonNull
  public final TextView detailTaskDescription;

  @NonNull
  public final TextView detailTaskTitle;

  @NonNull
  public final Button editAppointmentButton;

  /**
   * Filled from R.id.main_layout; the field uses the camel-case form of the underscored id, as
   * scrollLayout does with R.id.scroll_layout, so search for the underscored name in the layout
   * file.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final ImageView typeActivity;

  @NonNull
  public final TextView typeActivityText;

  /**
   * Performs no checks of its own; the non-null contract on the fields holds because bind passes
   * only views it has already tested for null, in bind's lookup order.
   */
  public ActivityTimelineDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelAppointmentButton, @NonNull Button cancelButton,
      @NonNull Button createAppointmentButton, @NonNull CustomToolbar customToolbar,
      @NonNull ConstraintLayout detailActionButtons, @NonNull DialogAlertPopupBinding detailAlertPopup,
      @NonNull CustomCalendarView detailCalendarSelector, @NonNull ImageView detailHeaderImage,
      @NonNull LinearLayout detailHourSelector, @NonNull FrameLayout detailHourSelectorContainer,
      @NonNull RecyclerView detailHourSelectorList, @NonNull LinearLayout detailLocationInfo,
      @NonNull TextView detailLocationText, @NonNull LinearLayout detailRecomendedTime,
      @NonNull TextView detailRecomendedTimeText, @NonNull LinearLayout detailRoleInfo,
      @NonNull TextView detailRoleText, @NonNull LinearLayout detailScheduledDate,
      @NonNull TextView detailScheduledDateText, @NonNull LinearLayout detailScheduledHour,
      @NonNull TextView detailScheduledHourText, @NonNull TextView detailTaskDescription,
      @NonNull LinearLayout detailTaskInfo, @NonNull TextView detailTaskTitle,
      @NonNull LinearLayout detailTimeInfo, @NonNull Button editAppointmentButton,
      @NonNull LinearLayout layoutTypeActivity, @NonNull LinearLayout mainLayout,
      @NonNull TextView recommendedHourTitle, @NonNull Button saveButton,
      @NonNull NestedScrollView scrollLayout, @NonNull ImageView typeActivity,
      @NonNull TextView typeActivityText) {
    this.rootView = rootView;
    this.cancelAppointmentButton = cancelAppointmentButton;
    this.cancelButton = cancelButton;
    this.createAppointmentButton = createAppointmentButton;
    this.customToolbar = customToolbar;
    this.detailAlertPopup = detailAlertPopup;
    this.detailCalendarSelector = detailCalendarSelector;
    this.detailHeaderImage = detailHeaderImage;
    this.detailHourSelector = detailHourSelector;
    this.detailHourSelectorContainer = detailHourSelectorContainer;
    this.detailHourSelectorList = detailHourSelectorList;
    this.detailLocationText = detailLocationText;
    this.detailRecomendedTime = detailRecomendedTime;
    this.detailRecomendedTimeText = detailRecomendedTimeText;
    this.detailRoleText = detailRoleText;
    this.detailScheduledDate = detailScheduledDate;
    this.detailScheduledDateText = detailScheduledDateText;
    this.detailScheduledHour = detailScheduledHour;
    this.detailScheduledHourText = detailScheduledHourText;
    this.detailTaskDescription = detailTaskDescription;
    this.detailTaskTitle = detailTaskTitle;
    this.editAppointmentButton = editAppointmentButton;
    this.mainLayout = mainLayout;
    this.saveButton = saveButton;
    this.scrollLayout = scrollLayout;
    this.typeActivity = typeActivity;
    this.typeActivityText = typeActivityText;
  }

  /**
   * Returns the same ConstraintLayout held in rootView on every call; since inflate leaves the
   * tree unattached, this is the view a caller places on screen.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Builds a fresh view tree on each call and then binds it, so any missing id surfaces here as
   * the NullPointerException from bind.
   */
  @NonNull
  public static ActivityTimelineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's own top view, unattached; with no
    // parent the root's layout_ attributes have no LayoutParams to fill, so the container it is
    // later added to decides its size.
    return bind(inflater.inflate(R.layout.activity_timeline_detail, null, false));
  }

  /**
   * Requires a tree that contains every listed id; each lookup is tested before the next one runs,
   * so a failure stops at the first gap.
   */
  @NonNull
  public static ActivityTimelineDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, which the message below the labeled block needs.
    int id;
    // Labeled block used as an early exit: any break jumps past the return straight to the throw,
    // so the block can only be left normally by returning a complete binding.
    missingId: {
      id = R.id.cancelAppointmentButton;
      // The cast is not guarded: if a view with this id exists but is not a Button, a
      // ClassCastException is thrown here instead of the missing-view error.
      Button cancelAppointmentButton = (Button) ViewFinder.findChildView(rootView, id);
      if (cancelAppointmentButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = (Button) ViewFinder.findChildView(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.createAppointmentButton;
      Button createAppointmentButton = (Button) ViewFinder.findChildView(rootView, id);
      if (createAppointmentButton == null) {
        break missingId;
      }

      id = R.id.customToolbar;
      CustomToolbar customToolbar = (CustomToolbar) ViewFinder.findChildView(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.detailActionButtons;
      ConstraintLayout detailActionButtons = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (detailActionButtons == null) {
        break missingId;
      }

      id = R.id.detailAlertPopup;
      // Kept as a plain View because the match is an included layout; it is checked for null
      // before DialogAlertPopupBinding.bind ever receives it.
      View detailAlertPopup = ViewFinder.findChildView(rootView, id);
      if (detailAlertPopup == null) {
        break missingId;
      }
      // Wrapping happens inside the block, so anything thrown by the nested bind leaves this
      // method unchanged before the remaining ids are checked.
      DialogAlertPopupBinding binding_detailAlertPopup = DialogAlertPopupBinding.bind(detailAlertPopup);

      id = R.id.detailCalendarSelector;
      CustomCalendarView detailCalendarSelector = (CustomCalendarView) ViewFinder.findChildView(rootView, id);
      if (detailCalendarSelector == null) {
        break missingId;
      }

      id = R.id.detailHeaderImage;
      ImageView detailHeaderImage = (ImageView) ViewFinder.findChildView(rootView, id);
      if (detailHeaderImage == null) {
        break missingId;
      }

      id = R.id.detailHourSelector;
      LinearLayout detailHourSelector = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (detailHourSelector == null) {
        break missingId;
      }

      id = R.id.detailHourSelectorContainer;
      FrameLayout detailHourSelectorContainer = (FrameLayout) ViewFinder.findChildView(rootView, id);
      if (detailHourSelectorContainer == null) {
        break missingId;
      }

      id = R.id.detailHourSelectorList;
      RecyclerView detailHourSelectorList = (RecyclerView) ViewFinder.findChildView(rootView, id);
      if (detailHourSelectorList == null) {
        break missingId;
      }

      id = R.id.detailLocationInfo;
      LinearLayout detailLocationInfo = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (detailLocationInfo == null) {
        break missingId;
      }

      id = R.id.detailLocationText;
      TextView detailLocationText = (TextView) ViewFinder.findChildView(rootView, id);
      if (detailLocationText == null) {
        break missingId;
      }

      id = R.id.detailRecomendedTime;
      LinearLayout detailRecomendedTime = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (detailRecomendedTime == null) {
        break missingId;
      }

      id = R.id.detailRecomendedTimeText;
      TextView detailRecomendedTimeText = (TextView) ViewFinder.findChildView(rootView, id);
      if (detailRecomendedTimeText == null) {
        break missingId;
      }

      id = R.id.detailRoleInfo;
      LinearLayout detailRoleInfo = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (detailRoleInfo == null) {
        break missingId;
      }

      id = R.id.detailRoleText;
      TextView detailRoleText = (TextView) ViewFinder.findChildView(rootView, id);
      if (detailRoleText == null) {
        break missingId;
      }

      id = R.id.detailScheduledDate;
      LinearLayout detailScheduledDate = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (detailScheduledDate == null) {
        break missingId;
      }

      id = R.id.detailScheduledDateText;
      TextView detailScheduledDateText = (TextView) ViewFinder.findChildView(rootView, id);
      if (detailScheduledDateText == null) {
        break missingId;
      }

      id = R.id.detailScheduledHour;
      LinearLayout detailScheduledHour = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (detailScheduledHour == null) {
        break missingId;
      }

      id = R.id.detailScheduledHourText;
      TextView detailScheduledHourText = (TextView) ViewFinder.findChildView(rootView, id);
      if (detailScheduledHourText == null) {
        break missingId;
      }

      id = R.id.detailTaskDescription;
      TextView detailTaskDescription = (TextView) ViewFinder.findChildView(rootView, id);
      if (detailTaskDescription == null) {
        break missingId;
      }

      id = R.id.detailTaskInfo;
      LinearLayout detailTaskInfo = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (detailTaskInfo == null) {
        break missingId;
      }

      id = R.id.detailTaskTitle;
      TextView detailTaskTitle = (TextView) ViewFinder.findChildView(rootView, id);
      if (detailTaskTitle == null) {
        break missingId;
      }

      id = R.id.detailTimeInfo;
      LinearLayout detailTimeInfo = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (detailTimeInfo == null) {
        break missingId;
      }

      id = R.id.editAppointmentButton;
      Button editAppointmentButton = (Button) ViewFinder.findChildView(rootView, id);
      if (editAppointmentButton == null) {
        break missingId;
      }

      id = R.id.layoutTypeActivity;
      LinearLayout layoutTypeActivity = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (layoutTypeActivity == null) {
        break missingId;
      }

      // The id is spelled with an underscore while the local and field use camel case; both refer
      // to the same view.
      id = R.id.main_layout;
      LinearLayout mainLayout = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.recommendedHourTitle;
      TextView recommendedHourTitle = (TextView) ViewFinder.findChildView(rootView, id);
      if (recommendedHourTitle == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = (Button) ViewFinder.findChildView(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Same underscore-to-camel-case mapping as main_layout; the cast requires the view with this
      // id to be a NestedScrollView.
      id = R.id.scroll_layout;
      NestedScrollView scrollLayout = (NestedScrollView) ViewFinder.findChildView(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.typeActivity;
      ImageView typeActivity = (ImageView) ViewFinder.findChildView(rootView, id);
      if (typeActivity == null) {
        break missingId;
      }

      id = R.id.typeActivityText;
      TextView typeActivityText = (TextView) ViewFinder.findChildView(rootView, id);
      if (typeActivityText == null) {
        break missingId;
      }

      // Reached only when all lookups passed. The cast of rootView comes last, so a tree with
      // every id but a root of another type fails with ClassCastException rather than the
      // missing-id error.
      return new ActivityTimelineDetailBinding((ConstraintLayout) rootView, cancelAppointmentButton,
          cancelButton, createAppointmentButton, customToolbar, detailActionButtons,
          binding_detailAlertPopup, detailCalendarSelector, detailHeaderImage, detailHourSelector,
          detailHourSelectorContainer, detailHourSelectorList, detailLocationInfo,
          detailLocationText, detailRecomendedTime, detailRecomendedTimeText, detailRoleInfo,
          detailRoleText, detailScheduledDate, detailScheduledDateText, detailScheduledHour,
          detailScheduledHourText, detailTaskDescription, detailTaskInfo, detailTaskTitle,
          detailTimeInfo, editAppointmentButton, layoutTypeActivity, mainLayout,
          recommendedHourTitle, saveButton, scrollLayout, typeActivity, typeActivityText);
    }
    // The local String may reuse the label's name because Java keeps labels and variables in
    // separate namespaces. getResourceName turns the integer id into a package:type/entry string;
    // a tree lacking cancelButton leaves id at R.id.cancelButton and yields a name ending in
    // id/cancelButton.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it; the text is the fixed prefix
    // followed by that name, for example "Missing required view with ID: " plus a name ending in
    // id/cancelButton.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
