/*
 * Binds one center-selection list item whose ConstraintLayout root contains a title TextView; bind
 * verifies the title and returns a binding whose root and item layout are the same view.
 */
package com.renvolix.reservations.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.proyecto.mygofit.R;

import unnamed.RootViewProvider;
import unnamed.ViewFinder;

public final class ViewCenterSelectionItemBinding implements RootViewProvider {

  public final ConstraintLayout rootView;

  public final TextView centerItemTitle;

  public ViewCenterSelectionItemBinding(ConstraintLayout rootView, ConstraintLayout itemLayout,
      TextView centerItemTitle) {
    this.rootView = rootView;
    this.centerItemTitle = centerItemTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewCenterSelectionItemBinding bind(View rootView) {
    // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException here, ahead of the missing-title check.
    ConstraintLayout itemLayout = (ConstraintLayout) rootView;
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.center_item_title;
      TextView centerItemTitle = (TextView) ViewFinder.findChild(rootView, id);
      if (centerItemTitle == null) {
        break missingId;
      }

      // itemLayout is passed twice because the item's container is the root itself.
      return new ViewCenterSelectionItemBinding(itemLayout, itemLayout, centerItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
