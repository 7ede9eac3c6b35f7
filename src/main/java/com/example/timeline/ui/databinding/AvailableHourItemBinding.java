/*
 * Binds a view whose root is a ConstraintLayout holding a RadioButton with id R.id.radioButton,
 * returning the binding or a NullPointerException naming that id when it is absent; with no
 * inflate method here, callers inflate the view themselves and pass it in.
 */
package com.example.timeline.ui.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.proyecto.mygofit.R;

import unnamed.BindingRoot;
import unnamed.ViewFinder;

public final class AvailableHourItemBinding implements BindingRoot {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radioButton;

  public AvailableHourItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvailableHourItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radioButton;
      RadioButton radioButton = (RadioButton) ViewFinder.findChildView(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root of another type raises
      // ClassCastException here instead of the missing-id error.
      return new AvailableHourItemBinding((ConstraintLayout) rootView, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
