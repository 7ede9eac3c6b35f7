/*
 * Holds typed references to the views of the program detail screen, whose root is a
 * CustomSwipeLayout, so callers reach each widget through a field instead of repeated lookups. The
 * static bind method is the entry point. It looks up each required child by resource id in a fixed
 * order, wraps the nested alert popup in its own DialogAlertPopupBinding, and passes everything to
 * the constructor. A child it cannot find stops the lookup and throws, so a returned instance has
 * every field set. The object only stores references and creates no views.
 */
package com.renvolix.prescriptor.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.renvolix.common.ui.custom.CustomLinearSelectorView;
import com.renvolix.common.ui.custom.CustomSwipeLayout;
import com.renvolix.common.ui.databinding.DialogAlertPopupBinding;
import com.proyecto.mygofit.R;

import unnamed.ViewBinding;
import unnamed.ViewBindings;

/**
 * One instance per bound layout; the fields are final and set once, so they keep pointing at the
 * same view objects for the binding's whole lifetime.
 */
public final class FragmentPrescriptorProgramDetailBinding implements ViewBinding {
  /**
   * Root of the layout, and the view getRoot hands back.
   */
  @NonNull
  public final CustomSwipeLayout swipeRoot;

  /**
   * Nested binding for the included popup, built from the child found under R.id.detailAlertPopup,
   * so the popup's inner views are reached through it rather than through fields here.
   */
  @NonNull
  public final DialogAlertPopupBinding detailAlertPopup;

  @NonNull
  public final LinearLayout generalInfoContainer;

  @NonNull
  public final ConstraintLayout programInfoContainer;

  @NonNull
  public final TextView programInfoDescription;

  @NonNull
  public final RecyclerView programInfoExercisesList;

  @NonNull
  public final TextView programInfoName;

  @NonNull
  public final ProgressBar programInfoProgressBar;

  @NonNull
  public final LinearLayout programInfoProgressBarContainer;

  @NonNull
  public final TextView programInfoProgressText;

  @NonNull
  public final Button programInfoSelectButton;

  @NonNull
  public final CustomLinearSelectorView programInfoSessionSelector;

  @NonNull
  public final TextView programInfoTotalCaloriesText;

  @NonNull
  public final TextView programInfoTotalDurationText;

  @NonNull
  public final TextView programInfoTotalExercisesText;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final ConstraintLayout sessionInfoContainer;

  /**
   * Only stores what it is given and checks nothing; bind is the path that confirms each view
   * exists before calling it.
   */
  public FragmentPrescriptorProgramDetailBinding(@NonNull CustomSwipeLayout swipeRoot,
      @NonNull DialogAlertPopupBinding detailAlertPopup,
      @NonNull LinearLayout generalInfoContainer,
      @NonNull ConstraintLayout programInfoContainer,
      @NonNull TextView programInfoDescription,
      @NonNull RecyclerView programInfoExercisesList,
      @NonNull TextView programInfoName, @NonNull ProgressBar programInfoProgressBar,
      @NonNull LinearLayout programInfoProgressBarContainer,
      @NonNull TextView programInfoProgressText, @NonNull Button programInfoSelectButton,
      @NonNull CustomLinearSelectorView programInfoSessionSelector,
      @NonNull TextView programInfoTotalCaloriesText,
      @NonNull TextView programInfoTotalDurationText,
      @NonNull TextView programInfoTotalExercisesText, @NonNull CustomSwipeLayout rootView,
      @NonNull NestedScrollView scrollContainer, @NonNull ConstraintLayout sessionInfoContainer,
      @NonNull LinearLayout sessionInfoDetail) {
    this.swipeRoot = swipeRoot;
    this.detailAlertPopup = detailAlertPopup;
    this.generalInfoContainer = generalInfoContainer;
    this.programInfoContainer = programInfoContainer;
    this.programInfoDescription = programInfoDescription;
    this.programInfoExercisesList = programInfoExercisesList;
    this.programInfoName = programInfoName;
    this.programInfoProgressBar = programInfoProgressBar;
    this.programInfoProgressBarContainer = programInfoProgressBarContainer;
    this.programInfoProgressText = programInfoProgressText;
    this.programInfoSelectButton = programInfoSelectButton;
    this.programInfoSessionSelector = programInfoSessionSelector;
    this.programInfoTotalCaloriesText = programInfoTotalCaloriesText;
    this.programInfoTotalDurationText = programInfoTotalDurationText;
    this.programInfoTotalExercisesText = programInfoTotalExercisesText;
    this.scrollContainer = scrollContainer;
    this.sessionInfoContainer = sessionInfoContainer;
  }

  /**
   * Returns the swipe layout, which is the same view that was passed to bind.
   */
  @Override
  @NonNull
  public View getRoot() {
    return swipeRoot;
  }

  /**
   * rootView must be the inflated layout's root and of type CustomSwipeLayout, or the cast inside
   * throws ClassCastException; lookups run child by child and the first missing one ends them.
   */
  @NonNull
  public static FragmentPrescriptorProgramDetailBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it still holds the id that failed, which
    // the exception message then reports.
    int id;
    // Labeled block used as a forward jump: each break skips the return and lands on the single
    // throw below, giving every missing view one shared error path.
    missingId: {
      id = R.id.detailAlertPopup;
      View detailAlertPopup = ViewBindings.findChildViewById(rootView, id);
      if (detailAlertPopup == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups here, so anything it throws comes out
      // ahead of the checks for later views.
      DialogAlertPopupBinding binding_detailAlertPopup = DialogAlertPopupBinding.bind(detailAlertPopup);

      id = R.id.generalInfoContainer;
      LinearLayout generalInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoContainer == null) {
        break missingId;
      }

      id = R.id.programInfoContainer;
      ConstraintLayout programInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (programInfoContainer == null) {
        break missingId;
      }

      id = R.id.programInfoDescription;
      TextView programInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (programInfoDescription == null) {
        break missingId;
      }

      // The resource id name differs from the field name programInfoExercisesList, so renaming
      // either side must keep this lookup matching the layout.
      id = R.id.programInfoExercisesListRecyclerView;
      RecyclerView programInfoExercisesList = ViewBindings.findChildViewById(rootView, id);
      if (programInfoExercisesList == null) {
        break missingId;
      }

      id = R.id.programInfoName;
      TextView programInfoName = ViewBindings.findChildViewById(rootView, id);
      if (programInfoName == null) {
        break missingId;
      }

      id = R.id.programInfoProgressBar;
      ProgressBar programInfoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (programInfoProgressBar == null) {
        break missingId;
      }

      id = R.id.programInfoProgressBarContainer;
      LinearLayout programInfoProgressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (programInfoProgressBarContainer == null) {
        break missingId;
      }

      id = R.id.programInfoProgressText;
      TextView programInfoProgressText = ViewBindings.findChildViewById(rootView, id);
      if (programInfoProgressText == null) {
        break missingId;
      }

      id = R.id.programInfoSelectButton;
      Button programInfoSelectButton = ViewBindings.findChildViewById(rootView, id);
      if (programInfoSelectButton == null) {
        break missingId;
      }

      id = R.id.programInfoSessionSelector;
      CustomLinearSelectorView programInfoSessionSelector = ViewBindings.findChildViewById(rootView, id);
      if (programInfoSessionSelector == null) {
        break missingId;
      }

      id = R.id.programInfoTotalCaloriesText;
      TextView programInfoTotalCaloriesText = ViewBindings.findChildViewById(rootView, id);
      if (programInfoTotalCaloriesText == null) {
        break missingId;
      }

      id = R.id.programInfoTotalDurationText;
      TextView programInfoTotalDurationText = ViewBindings.findChildViewById(rootView, id);
      if (programInfoTotalDurationText == null) {
        break missingId;
      }

      id = R.id.programInfoTotalExercisesText;
      TextView programInfoTotalExercisesText = ViewBindings.findChildViewById(rootView, id);
      if (programInfoTotalExercisesText == null) {
        break missingId;
      }

      // The cast sits before the last three lookups, so a root of the wrong type throws
      // ClassCastException even when scrollContainer or the session views are also absent; a
      // FrameLayout root lacking sessionInfoDetail reports a cast error, not a missing id.
      CustomSwipeLayout swipeRoot = (CustomSwipeLayout) rootView;

      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.sessionInfoContainer;
      ConstraintLayout sessionInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (sessionInfoContainer == null) {
        break missingId;
      }

      id = R.id.sessionInfoDetail;
      LinearLayout sessionInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (sessionInfoDetail == null) {
        break missingId;
      }

      // rootView and swipeRoot are one object, so both root arguments receive the same view.
      return new FragmentPrescriptorProgramDetailBinding((CustomSwipeLayout) rootView,
          binding_detailAlertPopup, generalInfoContainer, programInfoContainer,
          programInfoDescription, programInfoExercisesList, programInfoName,
          programInfoProgressBar, programInfoProgressBarContainer, programInfoProgressText,
          programInfoSelectButton, programInfoSessionSelector, programInfoTotalCaloriesText,
          programInfoTotalDurationText, programInfoTotalExercisesText, swipeRoot, scrollContainer,
          sessionInfoContainer, sessionInfoDetail);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/name
    // form, so a missing scrollContainer yields a message ending in id/scrollContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
