/*
 * Binds the item layout for one group of exercises: a ConstraintLayout root holding a title and a
 * LinearLayout container. bind finds the two children by id and throws naming the first missing
 * one; otherwise it returns a binding whose fields point at them.
 */
package com.renvolix.prescriptor.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.proyecto.mygofit.R;

import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class ViewGroupedExercisesItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout exerciseGroupContainer;

  @NonNull
  public final TextView exerciseGroupTitle;

  /**
   * The same object as rootView, since bind fills both from the one view passed in, giving the
   * root a second name.
   */
  @NonNull
  public final ConstraintLayout groupRoot;

  public ViewGroupedExercisesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout exerciseGroupContainer, @NonNull TextView exerciseGroupTitle,
      @NonNull ConstraintLayout groupRoot) {
    this.rootView = rootView;
    this.exerciseGroupContainer = exerciseGroupContainer;
    this.exerciseGroupTitle = exerciseGroupTitle;
    this.groupRoot = groupRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * exerciseGroupContainer is checked before exerciseGroupTitle, so that order decides which id
   * the message reports when both are absent.
   */
  @NonNull
  public static ViewGroupedExercisesItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exerciseGroupContainer;
      LinearLayout exerciseGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (exerciseGroupContainer == null) {
        break missingId;
      }

      id = R.id.exerciseGroupTitle;
      TextView exerciseGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (exerciseGroupTitle == null) {
        break missingId;
      }

      // Only reached once both children exist, so a root that is not a ConstraintLayout fails here
      // with ClassCastException rather than with a missing-id error.
      ConstraintLayout groupRoot = (ConstraintLayout) rootView;

      return new ViewGroupedExercisesItemBinding((ConstraintLayout) rootView,
          exerciseGroupContainer, exerciseGroupTitle, groupRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
