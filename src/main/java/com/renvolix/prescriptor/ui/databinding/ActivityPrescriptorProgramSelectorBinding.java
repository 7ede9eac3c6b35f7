/*
 * Gives typed access to the program selector activity's layout. inflate builds the view tree with
 * no parent and hands it to bind, which requires a customToolbar child and keeps it alongside the
 * ConstraintLayout root.
 */
package com.renvolix.prescriptor.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvolix.common.ui.custom.CustomToolbar;
import com.proyecto.mygofit.R;

import unnamed.ViewBindingRoot;
import unnamed.ViewLookup;

public final class ActivityPrescriptorProgramSelectorBinding implements ViewBindingRoot {
    public final ConstraintLayout rootView;
    public final CustomToolbar toolbar;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public ActivityPrescriptorProgramSelectorBinding(ConstraintLayout constraintLayout, CustomToolbar customToolbar) {
        this.rootView = constraintLayout;
        this.toolbar = customToolbar;
    }

    public static ActivityPrescriptorProgramSelectorBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false leaves attaching getRoot() to the caller.
        return bind(layoutInflater.inflate(R.layout.activity_prescriptor_program_selector, null, false));
    }

    public static ActivityPrescriptorProgramSelectorBinding bind(View view) {
        // A null lookup means the toolbar is absent, and the exception then names its resource;
        // the root must be a ConstraintLayout or the cast throws.
        CustomToolbar customToolbar = (CustomToolbar) ViewLookup.findChildViewById(view, R.id.customToolbar);
        if (customToolbar != null) {
            return new ActivityPrescriptorProgramSelectorBinding((ConstraintLayout) view, customToolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.customToolbar)));
    }
}
