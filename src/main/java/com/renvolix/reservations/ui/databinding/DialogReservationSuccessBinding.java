/*
 * Wraps an inflated reservation-success dialog layout, holding its FrameLayout root and the
 * add-to-calendar button so callers can reach both without looking them up again; bind is the only
 * method here that checks the views and builds the binding.
 */
package com.renvolix.reservations.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.proyecto.mygofit.R;

import unnamed.RootViewProvider;
import unnamed.ViewFinder;

public final class DialogReservationSuccessBinding implements RootViewProvider {

  public final FrameLayout rootView;

  public final Button addCalendarButton;

  public DialogReservationSuccessBinding(FrameLayout rootView, Button addCalendarButton) {
    this.rootView = rootView;
    this.addCalendarButton = addCalendarButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * A null lookup for buttonAddCalendar ends in a NullPointerException that names the id's
   * resource. The root is cast to FrameLayout only after that check, so a missing button is
   * reported before a wrong root type.
   */
  public static DialogReservationSuccessBinding bind(View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.buttonAddCalendar;
      Button addCalendarButton = (Button) ViewFinder.findChild(rootView, id);
      if (addCalendarButton == null) {
        break missingId;
      }

      return new DialogReservationSuccessBinding((FrameLayout) rootView, addCalendarButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
