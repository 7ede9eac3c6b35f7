/*
 * Binds a paging footer whose ConstraintLayout root holds a PlaceholderEmptyView with id
 * errorPagingFooterView. bind requires that view, and the binding stores only the root.
 */
package com.renvolix.common.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvolix.common.ui.custom.PlaceholderEmptyView;
import com.proyecto.mygofit.R;

import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class ViewPagingFooterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ViewPagingFooterBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final PlaceholderEmptyView errorPagingFooterView,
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
    public static ViewPagingFooterBinding bind(@NonNull final View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // A null footer view breaks to the throw naming errorPagingFooterView. The cast that
        // produces rootLayout runs only after the view is found, and rootLayout is the same object
        // as rootView.
        missingId: {
            id = R.id.errorPagingFooterView;
            PlaceholderEmptyView errorPagingFooterView = ViewBindings.findChildViewById(rootView, id);
            if (errorPagingFooterView == null) {
                break missingId;
            }

            final ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            return new ViewPagingFooterBinding((ConstraintLayout) rootView, errorPagingFooterView,
                    rootLayout);
        }
        final String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
