/*
 * Binds an empty-state layout whose ConstraintLayout root wraps one PlaceholderEmptyView with id
 * errorGlobalEmptyView. The binding comes from bind on an existing root or from inflate on
 * view_global_empty. The binding keeps both the root and the placeholder.
 */
package com.renvolix.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvolix.common.ui.custom.PlaceholderEmptyView;
import com.proyecto.mygofit.R;

import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class ViewGlobalEmptyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final PlaceholderEmptyView placeholderView;

    public ViewGlobalEmptyBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final PlaceholderEmptyView placeholderView,
            @NonNull final ConstraintLayout rootLayout
    ) {
        this.rootView = rootView;
        this.placeholderView = placeholderView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGlobalEmptyBinding bind(@NonNull final View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // The only required child is errorGlobalEmptyView, the same id ViewGlobalErrorBinding
        // looks up, so each layout bound this way must give its placeholder that id.
        missingId: {
            id = R.id.errorGlobalEmptyView;
            PlaceholderEmptyView placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) {
                break missingId;
            }

            // The cast happens only after the placeholder is found; rootLayout and the cast in the
            // return are the same object.
            final ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            return new ViewGlobalEmptyBinding((ConstraintLayout) rootView, placeholderView,
                    rootLayout);
        }
        final String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    /**
     * Inflates view_global_empty with no parent and without attaching, then passes the new root
     * straight to bind, so a layout lacking errorGlobalEmptyView throws from this call.
     */
    @NonNull
    public static ViewGlobalEmptyBinding inflate(@NonNull final LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.view_global_empty, null, false));
    }
}
