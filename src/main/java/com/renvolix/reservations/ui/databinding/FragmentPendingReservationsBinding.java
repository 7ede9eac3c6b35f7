/*
 * Holds the views of the pending-reservations screen: a ConstraintLayout root, a RecyclerView for
 * the list and a TextView used as the history control. bind looks up each child in turn and either
 * returns a filled binding or throws, naming the first id it could not find.
 */
package com.renvolix.reservations.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.mygofit.R;

import unnamed.RootViewProvider;
import unnamed.ViewFinder;

public final class FragmentPendingReservationsBinding implements RootViewProvider {

  public final ConstraintLayout rootView;

  public final RecyclerView reservationsList;

  public final TextView showHistoryButton;

  public FragmentPendingReservationsBinding(ConstraintLayout rootView,
      RecyclerView reservationsList, TextView showHistoryButton) {
    this.rootView = rootView;
    this.reservationsList = reservationsList;
    this.showHistoryButton = showHistoryButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * myReservationsList is checked before showHistoryButton, so if both are absent the message
   * names the list's id. The cast of the root to ConstraintLayout runs only after both lookups
   * succeed.
   */
  public static FragmentPendingReservationsBinding bind(View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.myReservationsList;
      RecyclerView reservationsList = (RecyclerView) ViewFinder.findChild(rootView, id);
      if (reservationsList == null) {
        break missingId;
      }

      // A layout that has the list but no showHistoryButton fails here, with id already moved past
      // the list's id.
      id = R.id.showHistoryButton;
      TextView showHistoryButton = (TextView) ViewFinder.findChild(rootView, id);
      if (showHistoryButton == null) {
        break missingId;
      }

      return new FragmentPendingReservationsBinding((ConstraintLayout) rootView, reservationsList,
          showHistoryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
