/*
 * Binds a single log row whose ConstraintLayout root holds one required TextView, logText. The
 * binding keeps only the root, and bind throws when logText is missing.
 */
package com.renvolix.common.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.proyecto.mygofit.R;

import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class ViewDebugLogItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ViewDebugLogItemBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final TextView logText
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDebugLogItemBinding bind(@NonNull final View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // A null logText breaks out to the throw, which names logText by its full resource name.
        // Otherwise the root is cast, and a root that is not a ConstraintLayout throws
        // ClassCastException.
        missingId: {
            id = R.id.logText;
            TextView logText = ViewBindings.findChildViewById(rootView, id);
            if (logText == null) {
                break missingId;
            }

            return new ViewDebugLogItemBinding((ConstraintLayout) rootView, logText);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
