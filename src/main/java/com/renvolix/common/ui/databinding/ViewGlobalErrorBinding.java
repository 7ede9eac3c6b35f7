/*
 * Binds an error-state layout in which a ConstraintLayout root must contain a PlaceholderEmptyView
 * with id errorGlobalEmptyView. The binding stores only that root.
 */
package com.renvolix.common.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvolix.common.ui.custom.PlaceholderEmptyView;
import com.proyecto.mygofit.R;

import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class ViewGlobalErrorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ViewGlobalErrorBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final PlaceholderEmptyView errorGlobalEmptyView,
            @NonNull final ConstraintLayout rootLayout
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGlobalErrorBinding bind(@NonNull final View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // Looks up the same id as ViewGlobalEmptyBinding; a missing view breaks to the throw,
            // which reports errorGlobalEmptyView by its full resource name.
            id = R.id.errorGlobalEmptyView;
            PlaceholderEmptyView errorGlobalEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (errorGlobalEmptyView == null) {
                break missingId;
            }

            // The cast follows the lookup, so a wrong root type surfaces as ClassCastException
            // only when the placeholder exists.
            final ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            return new ViewGlobalErrorBinding((ConstraintLayout) rootView, errorGlobalEmptyView,
                    rootLayout);
        }
        final String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
