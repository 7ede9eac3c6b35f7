/*
 * Binds a tooltip menu layout whose ConstraintLayout root holds one required TextView, option1.
 * bind throws if that view is absent, and the binding keeps only the root for getRoot.
 */
package com.renvolix.common.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.proyecto.mygofit.R;

import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class DialogTooltipMenuBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public DialogTooltipMenuBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final TextView option1
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTooltipMenuBinding bind(@NonNull final View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // A null lookup breaks out of this block to the throw, which reports option1 by its full
        // resource name. Otherwise the root is cast, and a root of any other type throws
        // ClassCastException.
        missingId: {
            id = R.id.option1;
            TextView option1 = ViewBindings.findChildViewById(rootView, id);
            if (option1 == null) {
                break missingId;
            }

            return new DialogTooltipMenuBinding((ConstraintLayout) rootView, option1);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
