/*
 * Binds a location list item, pairing its ConstraintLayout root with the TextView that shows the
 * location name; bind checks that one child and throws with its resource name when it is missing.
 */
package com.renvolix.reservations.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.proyecto.mygofit.R;

import unnamed.RootViewProvider;
import unnamed.ViewFinder;

public final class ViewLocationsItemBinding implements RootViewProvider {

  public final ConstraintLayout rootView;

  public final TextView locationName;

  public ViewLocationsItemBinding(ConstraintLayout rootView, ConstraintLayout itemLayout,
      TextView locationName) {
    this.rootView = rootView;
    this.locationName = locationName;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewLocationsItemBinding bind(View rootView) {
    // Casting first means a root of another type fails with ClassCastException before
    // itemLocationName is searched for.
    ConstraintLayout itemLayout = (ConstraintLayout) rootView;
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.itemLocationName;
      TextView locationName = (TextView) ViewFinder.findChild(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      // The same root fills both constructor slots, since the item layout is the root view.
      return new ViewLocationsItemBinding(itemLayout, itemLayout, locationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
