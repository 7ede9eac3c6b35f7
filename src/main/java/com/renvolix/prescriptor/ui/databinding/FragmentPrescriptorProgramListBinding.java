/*
 * Gives typed access to the program list screen, whose root is a ConstraintLayout holding a filter
 * control and a RecyclerView. bind checks that both children exist in a fixed order and throws on
 * the first one missing; otherwise it returns a binding whose fields reference the found views.
 */
package com.renvolix.prescriptor.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.mygofit.R;

import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class FragmentPrescriptorProgramListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView programListRecyclerView;

  public FragmentPrescriptorProgramListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView programListFilterButton, @NonNull RecyclerView programListRecyclerView) {
    this.rootView = rootView;
    this.programListRecyclerView = programListRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * If programListFilterButton is absent the exception names it even when the RecyclerView is
   * missing too, because lookups stop at the first failure; the root must also be a
   * ConstraintLayout or the cast throws.
   */
  @NonNull
  public static FragmentPrescriptorProgramListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.programListFilterButton;
      TextView programListFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (programListFilterButton == null) {
        break missingId;
      }

      id = R.id.programListRecyclerView;
      RecyclerView programListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (programListRecyclerView == null) {
        break missingId;
      }

      return new FragmentPrescriptorProgramListBinding((ConstraintLayout) rootView,
          programListFilterButton, programListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
