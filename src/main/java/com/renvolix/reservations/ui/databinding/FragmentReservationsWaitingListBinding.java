/*
 * Binds the waiting-list layout, a ConstraintLayout root with one RecyclerView of current waiting
 * lists; bind checks that single child and either returns the binding or throws, naming its id.
 */
package com.renvolix.reservations.ui.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.mygofit.R;

import unnamed.RootViewProvider;
import unnamed.ViewFinder;

public final class FragmentReservationsWaitingListBinding implements RootViewProvider {

  public final ConstraintLayout rootView;

  /**
   * Found under myCurrentWaitingLists; bind never builds a binding with this left null.
   */
  public final RecyclerView currentWaitingLists;

  public FragmentReservationsWaitingListBinding(ConstraintLayout rootView,
      RecyclerView currentWaitingLists) {
    this.rootView = rootView;
    this.currentWaitingLists = currentWaitingLists;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The null check runs before the root is cast to ConstraintLayout, so a layout missing
   * myCurrentWaitingLists reports a NullPointerException even when the root type is also wrong.
   */
  public static FragmentReservationsWaitingListBinding bind(View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.myCurrentWaitingLists;
      RecyclerView currentWaitingLists = (RecyclerView) ViewFinder.findChild(rootView, id);
      if (currentWaitingLists == null) {
        break missingId;
      }

      return new FragmentReservationsWaitingListBinding((ConstraintLayout) rootView,
          currentWaitingLists);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
