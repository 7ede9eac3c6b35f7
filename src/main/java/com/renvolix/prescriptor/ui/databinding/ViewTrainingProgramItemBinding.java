/*
 * Binds one training program row: a ConstraintLayout root with an icon, a title, a subtitle and an
 * area typed as plain View. bind resolves the four children by id in turn and stops at the first
 * missing one, throwing a NullPointerException that names it; otherwise it returns the populated
 * binding.
 */
package com.renvolix.prescriptor.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.proyecto.mygofit.R;

import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class ViewTrainingProgramItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as View, so the layout may give this id to any view type.
   */
  @NonNull
  public final View infoContainerAction;

  @NonNull
  public final AppCompatImageView programIcon;

  @NonNull
  public final TextView programSubtitle;

  @NonNull
  public final TextView programTitle;

  public ViewTrainingProgramItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View infoContainerAction, @NonNull AppCompatImageView programIcon,
      @NonNull TextView programSubtitle, @NonNull TextView programTitle) {
    this.rootView = rootView;
    this.infoContainerAction = infoContainerAction;
    this.programIcon = programIcon;
    this.programSubtitle = programSubtitle;
    this.programTitle = programTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * id is reassigned before each lookup and read only after a break, so it tells the throw which
   * child failed; a layout lacking both programSubtitle and programTitle reports programSubtitle,
   * because that one is checked first.
   */
  @NonNull
  public static ViewTrainingProgramItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.infoContainerAction;
      View infoContainerAction = ViewBindings.findChildViewById(rootView, id);
      if (infoContainerAction == null) {
        break missingId;
      }

      id = R.id.programIcon;
      AppCompatImageView programIcon = ViewBindings.findChildViewById(rootView, id);
      if (programIcon == null) {
        break missingId;
      }

      id = R.id.programSubtitle;
      TextView programSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (programSubtitle == null) {
        break missingId;
      }

      id = R.id.programTitle;
      TextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      // Casting the root last means a root that is not a ConstraintLayout, with all four children
      // present, fails here with ClassCastException.
      return new ViewTrainingProgramItemBinding((ConstraintLayout) rootView, infoContainerAction,
          programIcon, programSubtitle, programTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
