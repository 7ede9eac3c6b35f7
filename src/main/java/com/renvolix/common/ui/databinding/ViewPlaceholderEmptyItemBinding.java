/*
 * Binds a list item whose ConstraintLayout root wraps one PlaceholderEmptyView with id
 * placeholderEmptyItem, exposed as placeholderView.
 */
package com.renvolix.common.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvolix.common.ui.custom.PlaceholderEmptyView;
import com.proyecto.mygofit.R;

import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class ViewPlaceholderEmptyItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final PlaceholderEmptyView placeholderView;

    public ViewPlaceholderEmptyItemBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final PlaceholderEmptyView placeholderView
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
    public static ViewPlaceholderEmptyItemBinding bind(@NonNull final View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // A null lookup breaks to the throw, which reports placeholderEmptyItem by its full
        // resource name. Otherwise the root is cast, failing with ClassCastException for any other
        // root type.
        missingId: {
            id = R.id.placeholderEmptyItem;
            PlaceholderEmptyView placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) {
                break missingId;
            }

            return new ViewPlaceholderEmptyItemBinding((ConstraintLayout) rootView, placeholderView);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
