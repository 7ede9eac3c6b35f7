/*
 * Binds the reservations history layout. inflate inflates it detached with a null parent and
 * passes the root to bind. bind requires the history list and then the toolbar, and throws a
 * NullPointerException naming the first one missing.
 */
package com.renvolix.reservations.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renvolix.common.ui.custom.CustomToolbar;
import com.proyecto.mygofit.R;

import unnamed.ChildViewFinder;
import unnamed.HasRootView;

public final class ActivityReservationsHistoryBinding implements HasRootView {
    public final ConstraintLayout rootLayout;
    public final RecyclerView reservationsHistoryList;
    public final CustomToolbar reservationsToolbar;

    public ActivityReservationsHistoryBinding(ConstraintLayout rootView, RecyclerView reservationsHistoryList, CustomToolbar reservationsToolbar) {
        this.rootLayout = rootView;
        this.reservationsHistoryList = reservationsHistoryList;
        this.reservationsToolbar = reservationsToolbar;
    }

    public static ActivityReservationsHistoryBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.activity_reservations_history, null, false));
    }

    /**
     * idx names the view being looked up so the throw can report it. The root must be a
     * ConstraintLayout, or the cast at the return fails with ClassCastException.
     */
    public static ActivityReservationsHistoryBinding bind(View rootView) {
        int idx;
        idx = R.id.reservationsHistoryList;
        RecyclerView reservationsHistoryList = (RecyclerView) ChildViewFinder.findChildViewById(rootView, R.id.reservationsHistoryList);
        if (reservationsHistoryList != null) {
            idx = R.id.reservationsToolbar;
            CustomToolbar reservationsToolbar = (CustomToolbar) ChildViewFinder.findChildViewById(rootView, R.id.reservationsToolbar);
            if (reservationsToolbar != null) {
                return new ActivityReservationsHistoryBinding((ConstraintLayout) rootView, reservationsHistoryList, reservationsToolbar);
            }
        }
        // Reached only when one of the two lookups returned null. For example, a missing toolbar
        // gives a message ending in id/reservationsToolbar.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idx)));
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
