/*
 * Binds a toolbar layout whose root may be any View. bind finds the back icon, the back action
 * view and the title text by id. The binding keeps all four references in public fields, and since
 * no cast is made, the root's class never causes a failure.
 */
package com.renvolix.common.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.proyecto.mygofit.R;

import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class ViewActivityToolbarBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView backIcon;

    /**
     * backAction is typed as a plain View, so whatever view carries the id toolbarBackAction is
     * accepted.
     */
    @NonNull
    public final View backAction;

    @NonNull
    public final TextView titleText;

    public ViewActivityToolbarBinding(
            @NonNull final View rootView,
            @NonNull final ImageView backIcon,
            @NonNull final View backAction,
            @NonNull final TextView titleText
    ) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.backAction = backAction;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewActivityToolbarBinding bind(@NonNull final View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Order is toolbarBack, toolbarBackAction, then toolbarTitle. The first null result breaks
        // out and its id is reported; for example, with the back action and title both missing,
        // the message names toolbarBackAction.
        missingId: {
            id = R.id.toolbarBack;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.toolbarBackAction;
            View backAction = ViewBindings.findChildViewById(rootView, id);
            if (backAction == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // rootView is passed through uncast, so getRoot returns exactly the view given to
            // bind.
            return new ViewActivityToolbarBinding(rootView, backIcon, backAction, titleText);
        }
        final String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
