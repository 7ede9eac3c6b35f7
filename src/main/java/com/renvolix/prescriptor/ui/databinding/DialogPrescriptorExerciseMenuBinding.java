/*
 * Wraps the exercise menu layout: bind finds two TextViews, prescriptorDeleteExercise and
 * prescriptorValidateExercise, and stores them as deleteExerciseButton and validateExerciseButton
 * beside the ConstraintLayout root.
 */
package com.renvolix.prescriptor.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.proyecto.mygofit.R;

import unnamed.ViewBindingRoot;
import unnamed.ViewLookup;

public final class DialogPrescriptorExerciseMenuBinding implements ViewBindingRoot {
    public final TextView deleteExerciseButton;
    public final ConstraintLayout rootView;
    public final TextView validateExerciseButton;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The argument order is delete then validate; both are TextViews, so swapping them at the call
     * in bind would still compile and exchange the two fields.
     */
    public DialogPrescriptorExerciseMenuBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.deleteExerciseButton = textView;
        this.validateExerciseButton = textView2;
    }

    public static DialogPrescriptorExerciseMenuBinding bind(View view) {
        // i tracks the lookup in progress so the exception names it; with only the validate entry
        // missing, the message names R.id.prescriptorValidateExercise.
        int i = R.id.prescriptorDeleteExercise;
        TextView textView = (TextView) ViewLookup.findChildViewById(view, R.id.prescriptorDeleteExercise);
        if (textView != null) {
            i = R.id.prescriptorValidateExercise;
            TextView textView2 = (TextView) ViewLookup.findChildViewById(view, R.id.prescriptorValidateExercise);
            if (textView2 != null) {
                return new DialogPrescriptorExerciseMenuBinding((ConstraintLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
