/*
 * Binds one exercise row of a session: a ConstraintLayout root with an icon, a title, a subtitle,
 * a CheckBox and two fields typed only as View. bind looks up the six children by id in a fixed
 * order and throws a NullPointerException naming the first missing one; otherwise it hands them
 * all to the constructor. The binding keeps only references and attaches no listeners.
 */
package com.renvolix.prescriptor.ui.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.proyecto.mygofit.R;

import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class ViewSessionExerciseItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any widget type carrying this id satisfies the lookup, and only View
   * methods are reachable through it.
   */
  @NonNull
  public final View checkContainerAction;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final AppCompatImageView exerciseIcon;

  @NonNull
  public final TextView exerciseSubtitle;

  @NonNull
  public final TextView exerciseTitle;

  /**
   * Like checkContainerAction, held as a plain View, so the layout may give this id to a view of
   * any type.
   */
  @NonNull
  public final View infoContainerAction;

  public ViewSessionExerciseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View checkContainerAction, @NonNull CheckBox checkbox,
      @NonNull AppCompatImageView exerciseIcon, @NonNull TextView exerciseSubtitle,
      @NonNull TextView exerciseTitle, @NonNull View infoContainerAction) {
    this.rootView = rootView;
    this.checkContainerAction = checkContainerAction;
    this.checkbox = checkbox;
    this.exerciseIcon = exerciseIcon;
    this.exerciseSubtitle = exerciseSubtitle;
    this.exerciseTitle = exerciseTitle;
    this.infoContainerAction = infoContainerAction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Checks run in the order checkContainerAction, checkbox, exerciseIcon, exerciseSubtitle,
   * exerciseTitle, infoContainerAction; with both checkbox and exerciseTitle absent, id stays at
   * R.id.checkbox and the message names checkbox.
   */
  @NonNull
  public static ViewSessionExerciseItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkContainerAction;
      View checkContainerAction = ViewBindings.findChildViewById(rootView, id);
      if (checkContainerAction == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.exerciseIcon;
      AppCompatImageView exerciseIcon = ViewBindings.findChildViewById(rootView, id);
      if (exerciseIcon == null) {
        break missingId;
      }

      id = R.id.exerciseSubtitle;
      TextView exerciseSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (exerciseSubtitle == null) {
        break missingId;
      }

      id = R.id.exerciseTitle;
      TextView exerciseTitle = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTitle == null) {
        break missingId;
      }

      id = R.id.infoContainerAction;
      View infoContainerAction = ViewBindings.findChildViewById(rootView, id);
      if (infoContainerAction == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a wrong root type shows up as
      // ClassCastException and never as a missing-id error.
      return new ViewSessionExerciseItemBinding((ConstraintLayout) rootView, checkContainerAction,
          checkbox, exerciseIcon, exerciseSubtitle, exerciseTitle, infoContainerAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
