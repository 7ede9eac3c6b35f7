/*
 * Binds a date header row. bind finds the TextView with id dateTitleText, and the binding exposes
 * it as titleText alongside the ConstraintLayout root.
 */
package com.renvolix.common.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.proyecto.mygofit.R;

import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class ViewHeaderDateItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    public ViewHeaderDateItemBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final TextView titleText
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHeaderDateItemBinding bind(@NonNull final View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // A null lookup breaks to the throw that names dateTitleText. The root cast runs only
        // after the text is found, and a root of another type then throws ClassCastException.
        missingId: {
            id = R.id.dateTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new ViewHeaderDateItemBinding((ConstraintLayout) rootView, titleText);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
