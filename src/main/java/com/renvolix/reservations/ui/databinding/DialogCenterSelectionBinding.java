/*
 * Binds the center selection dialog layout. There is no inflate method here, so the caller
 * inflates the view and passes it to bind. bind requires four ids in a fixed order, keeps three of
 * those views plus the root, and throws a NullPointerException naming the first missing id.
 */
package com.renvolix.reservations.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.mygofit.R;

import unnamed.ChildViewFinder;
import unnamed.HasRootView;

public final class DialogCenterSelectionBinding implements HasRootView {
    public final ConstraintLayout rootLayout;
    public final RecyclerView centersRecyclerList;
    public final LinearLayout multicenterWarning;
    public final TextView multicenterWarningText;

    /**
     * Parameter order differs from field order. multicenterWarningIcon is accepted but not stored,
     * so the icon must exist in the layout yet cannot be reached through this binding.
     */
    public DialogCenterSelectionBinding(ConstraintLayout rootView, LinearLayout multicenterWarning, ImageView multicenterWarningIcon, TextView multicenterWarningText, RecyclerView centersRecyclerList) {
        this.rootLayout = rootView;
        this.multicenterWarning = multicenterWarning;
        this.multicenterWarningText = multicenterWarningText;
        this.centersRecyclerList = centersRecyclerList;
    }

    public static DialogCenterSelectionBinding bind(View rootView) {
        int idx;
        idx = R.id.multicenter_warning;
        LinearLayout multicenterWarning = (LinearLayout) ChildViewFinder.findChildViewById(rootView, R.id.multicenter_warning);
        if (multicenterWarning != null) {
            idx = R.id.multicenter_warning_icon;
            ImageView multicenterWarningIcon = (ImageView) ChildViewFinder.findChildViewById(rootView, R.id.multicenter_warning_icon);
            if (multicenterWarningIcon != null) {
                idx = R.id.multicenter_warning_text;
                TextView multicenterWarningText = (TextView) ChildViewFinder.findChildViewById(rootView, R.id.multicenter_warning_text);
                if (multicenterWarningText != null) {
                    // The id recyclerListCenters differs from the field name centersRecyclerList,
                    // so search the layout by the id.
                    idx = R.id.recyclerListCenters;
                    RecyclerView centersRecyclerList = (RecyclerView) ChildViewFinder.findChildViewById(rootView, R.id.recyclerListCenters);
                    if (centersRecyclerList != null) {
                        return new DialogCenterSelectionBinding((ConstraintLayout) rootView, multicenterWarning, multicenterWarningIcon, multicenterWarningText, centersRecyclerList);
                    }
                }
            }
        }
        // idx holds the last id attempted, which is the one whose lookup came back null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idx)));
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
