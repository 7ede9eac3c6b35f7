/*
 * Wraps the prescriptor home menu layout, keeping its ConstraintLayout root and two TextViews
 * stored as validateSessionButton and assignNewProgramButton; bind throws if either is absent.
 */
package com.renvolix.prescriptor.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.proyecto.mygofit.R;

import unnamed.ViewBindingRoot;
import unnamed.ViewLookup;

public final class DialogPrescriptorHomeMenuBinding implements ViewBindingRoot {
    public final TextView assignNewProgramButton;
    public final ConstraintLayout rootView;
    public final TextView validateSessionButton;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Takes validate-session first and assign-new-program second, matching the lookup order in
     * bind; both are TextViews, so a swap would compile.
     */
    public DialogPrescriptorHomeMenuBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.validateSessionButton = textView;
        this.assignNewProgramButton = textView2;
    }

    public static DialogPrescriptorHomeMenuBinding bind(View view) {
        // i is preset to the ID searched next; if precriptor_validate_session is absent, the
        // second lookup never runs and the message names the first.
        int i = R.id.precriptor_validate_session;
        TextView textView = (TextView) ViewLookup.findChildViewById(view, R.id.precriptor_validate_session);
        if (textView != null) {
            i = R.id.prescriptor_assign_new_program;
            TextView textView2 = (TextView) ViewLookup.findChildViewById(view, R.id.prescriptor_assign_new_program);
            if (textView2 != null) {
                return new DialogPrescriptorHomeMenuBinding((ConstraintLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
