/*
 * Wraps the no-program fragment layout: bind requires prescriptorEmptyProgramView and
 * prescriptorProgramSelectorButton under the ConstraintLayout root and keeps the button as
 * programSelectorButton.
 */
package com.renvolix.prescriptor.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.proyecto.mygofit.R;

import unnamed.ViewBindingRoot;
import unnamed.ViewLookup;

public final class FragmentPrescriptorNoProgramBinding implements ViewBindingRoot {
    public final Button programSelectorButton;
    public final ConstraintLayout rootView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The empty-program LinearLayout is verified by bind and passed here, but it has no field.
     */
    public FragmentPrescriptorNoProgramBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, Button button) {
        this.rootView = constraintLayout;
        this.programSelectorButton = button;
    }

    public static FragmentPrescriptorNoProgramBinding bind(View view) {
        // i starts at the empty-view ID and moves to the button's ID once that view is found, so
        // the exception names whichever lookup returned null.
        int i = R.id.prescriptorEmptyProgramView;
        LinearLayout linearLayout = (LinearLayout) ViewLookup.findChildViewById(view, R.id.prescriptorEmptyProgramView);
        if (linearLayout != null) {
            i = R.id.prescriptorProgramSelectorButton;
            Button button = (Button) ViewLookup.findChildViewById(view, R.id.prescriptorProgramSelectorButton);
            if (button != null) {
                return new FragmentPrescriptorNoProgramBinding((ConstraintLayout) view, linearLayout, button);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
