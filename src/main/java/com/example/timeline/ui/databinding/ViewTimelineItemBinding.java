/*
 * Binds one timeline row: a ConstraintLayout root with an info container, a stepper of top and
 * bottom sections around an icon, and text and icon views for the task's title, date, hour, state,
 * action type and edit action. bind looks up twelve ids in the same order as the fields are
 * declared, casting each to its expected type. It returns a fully populated binding only if all
 * are present, and the first missing one raises a NullPointerException naming it. Callers inflate
 * the row themselves, pass its root in, then read the public final fields to fill it.
 */
package com.example.timeline.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.proyecto.mygofit.R;

import unnamed.BindingRoot;
import unnamed.ViewFinder;

public final class ViewTimelineItemBinding implements BindingRoot {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout infoContainer;

  /**
   * Typed as plain View, so only View methods such as click listeners and visibility are
   * available; bind does no cast for it.
   */
  @NonNull
  public final View infoContainerAction;

  /**
   * Held as a plain View like stepperTopSection; bind returns these without casting, so any widget
   * type in the layout satisfies the lookup.
   */
  @NonNull
  public final View stepperBottomSection;

  @NonNull
  public final AppCompatImageView stepperIcon;

  @NonNull
  public final View stepperTopSection;

  @NonNull
  public final AppCompatImageView taskActionTypeIcon;

  @NonNull
  public final TextView taskDate;

  @NonNull
  public final TextView taskDateTitle;

  /**
   * Declared as a TextView, so bind fails with ClassCastException if the view with this id is not
   * a TextView or one of its subclasses.
   */
  @NonNull
  public final TextView taskEditAction;

  @NonNull
  public final TextView taskHour;

  @NonNull
  public final AppCompatImageView taskStateIcon;

  @NonNull
  public final TextView taskTitle;

  /**
   * Stores all twelve views plus the root without checking them; the non-null guarantee comes from
   * bind testing each lookup first.
   */
  public ViewTimelineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout infoContainer, @NonNull View infoContainerAction,
      @NonNull View stepperBottomSection, @NonNull AppCompatImageView stepperIcon,
      @NonNull View stepperTopSection, @NonNull AppCompatImageView taskActionTypeIcon,
      @NonNull TextView taskDate, @NonNull TextView taskDateTitle,
      @NonNull TextView taskEditAction, @NonNull TextView taskHour,
      @NonNull AppCompatImageView taskStateIcon, @NonNull TextView taskTitle) {
    this.rootView = rootView;
    this.infoContainer = infoContainer;
    this.infoContainerAction = infoContainerAction;
    this.stepperBottomSection = stepperBottomSection;
    this.stepperIcon = stepperIcon;
    this.stepperTopSection = stepperTopSection;
    this.taskActionTypeIcon = taskActionTypeIcon;
    this.taskDate = taskDate;
    this.taskDateTitle = taskDateTitle;
    this.taskEditAction = taskEditAction;
    this.taskHour = taskHour;
    this.taskStateIcon = taskStateIcon;
    this.taskTitle = taskTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same ConstraintLayout on every call.
    return rootView;
  }

  @NonNull
  public static ViewTimelineItemBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so that, after a break, the error can name exactly which of
    // the twelve ids was missing.
    int id;
    missingId: {
      id = R.id.infoContainer;
      ConstraintLayout infoContainer = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.infoContainerAction;
      // No cast is needed since the field type is View, but a null return still counts as missing
      // and ends the block.
      View infoContainerAction = ViewFinder.findChildView(rootView, id);
      if (infoContainerAction == null) {
        break missingId;
      }

      id = R.id.stepperBottomSection;
      View stepperBottomSection = ViewFinder.findChildView(rootView, id);
      if (stepperBottomSection == null) {
        break missingId;
      }

      id = R.id.stepperIcon;
      AppCompatImageView stepperIcon = (AppCompatImageView) ViewFinder.findChildView(rootView, id);
      if (stepperIcon == null) {
        break missingId;
      }

      id = R.id.stepperTopSection;
      View stepperTopSection = ViewFinder.findChildView(rootView, id);
      if (stepperTopSection == null) {
        break missingId;
      }

      id = R.id.taskActionTypeIcon;
      AppCompatImageView taskActionTypeIcon = (AppCompatImageView) ViewFinder.findChildView(rootView, id);
      if (taskActionTypeIcon == null) {
        break missingId;
      }

      id = R.id.taskDate;
      TextView taskDate = (TextView) ViewFinder.findChildView(rootView, id);
      if (taskDate == null) {
        break missingId;
      }

      id = R.id.taskDateTitle;
      TextView taskDateTitle = (TextView) ViewFinder.findChildView(rootView, id);
      if (taskDateTitle == null) {
        break missingId;
      }

      id = R.id.taskEditAction;
      TextView taskEditAction = (TextView) ViewFinder.findChildView(rootView, id);
      if (taskEditAction == null) {
        break missingId;
      }

      id = R.id.taskHour;
      TextView taskHour = (TextView) ViewFinder.findChildView(rootView, id);
      if (taskHour == null) {
        break missingId;
      }

      id = R.id.taskStateIcon;
      AppCompatImageView taskStateIcon = (AppCompatImageView) ViewFinder.findChildView(rootView, id);
      if (taskStateIcon == null) {
        break missingId;
      }

      id = R.id.taskTitle;
      TextView taskTitle = (TextView) ViewFinder.findChildView(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups pass; the root cast follows them, so a row whose
      // root is not a ConstraintLayout throws ClassCastException at this point.
      return new ViewTimelineItemBinding((ConstraintLayout) rootView, infoContainer,
          infoContainerAction, stepperBottomSection, stepperIcon, stepperTopSection,
          taskActionTypeIcon, taskDate, taskDateTitle, taskEditAction, taskHour, taskStateIcon,
          taskTitle);
    }
    // Example: if the layout has every id except R.id.taskHour, the checks pass through
    // taskEditAction, id is then set to R.id.taskHour, its lookup returns null, and the message
    // ends with id/taskHour.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
