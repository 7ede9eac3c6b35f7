/*
 * Binds the reservation notification dialog, whose root is a FrameLayout. bind requires two
 * buttons and an included reservation item, and binds that item through
 * ViewReservationsItemBinding.bind. It throws a NullPointerException naming the first id it could
 * not find.
 */
package com.renvolix.reservations.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.proyecto.mygofit.R;

import unnamed.ChildViewFinder;
import unnamed.HasRootView;

public final class DialogReservationNotificationBinding implements HasRootView {
    public final FrameLayout rootLayout;
    public final Button buttonMakeReservation;
    public final Button cancelButton;
    public final ViewReservationsItemBinding reservationItem;

    /**
     * rootFrameLayout is accepted but not stored; bind passes the same root for both it and
     * rootView.
     */
    public DialogReservationNotificationBinding(FrameLayout rootView, Button buttonMakeReservation,
            Button cancelButton, FrameLayout rootFrameLayout, ViewReservationsItemBinding reservationItem) {
        this.rootLayout = rootView;
        this.buttonMakeReservation = buttonMakeReservation;
        this.cancelButton = cancelButton;
        this.reservationItem = reservationItem;
    }

    public static DialogReservationNotificationBinding bind(View rootView) {
        int idx;
        idx = R.id.buttonMakeReservation;
        Button buttonMakeReservation = (Button) ChildViewFinder.findChildViewById(rootView, R.id.buttonMakeReservation);
        if (buttonMakeReservation != null) {
            idx = R.id.cancelButton;
            Button cancelButton = (Button) ChildViewFinder.findChildViewById(rootView, R.id.cancelButton);
            if (cancelButton != null) {
                // The root cast runs before the reservationItem lookup. A root that is not a
                // FrameLayout therefore fails with ClassCastException once both buttons are found.
                FrameLayout rootFrameLayout = (FrameLayout) rootView;
                idx = R.id.reservationItem;
                View reservationItemView = ChildViewFinder.findChildViewById(rootView, R.id.reservationItem);
                if (reservationItemView != null) {
                    // The nested binding resolves the item's own children from
                    // reservationItemView. This method's idx does not track those lookups.
                    ViewReservationsItemBinding reservationItem = ViewReservationsItemBinding.bind(reservationItemView);
                    return new DialogReservationNotificationBinding(rootFrameLayout, buttonMakeReservation, cancelButton, rootFrameLayout, reservationItem);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idx)));
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
