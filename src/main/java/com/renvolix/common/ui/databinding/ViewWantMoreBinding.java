/*
 * Binds a block made of an action view, body text, a logo and a title, all required. The root may
 * be any View and is stored uncast, and every child is exposed as a field.
 */
package com.renvolix.common.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.proyecto.mygofit.R;

import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class ViewWantMoreBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * actionView is typed as a plain View, so a view of any class with id actionView satisfies
     * bind.
     */
    @NonNull
    public final View actionView;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView titleText;

    public ViewWantMoreBinding(
            @NonNull final View rootView,
            @NonNull final View actionView,
            @NonNull final TextView bodyText,
            @NonNull final ImageView logoImage,
            @NonNull final TextView titleText
    ) {
        this.rootView = rootView;
        this.actionView = actionView;
        this.bodyText = bodyText;
        this.logoImage = logoImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewWantMoreBinding bind(@NonNull final View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Lookups run actionView, body, logo, then title, and each records its id first. For
        // example, if body and title were both missing, the exception would name body.
        missingId: {
            id = R.id.actionView;
            View actionView = ViewBindings.findChildViewById(rootView, id);
            if (actionView == null) {
                break missingId;
            }

            id = R.id.body;
            TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // No cast is made, so the binding is built from whatever root type holds all four
            // views, and getRoot returns that same view.
            return new ViewWantMoreBinding(rootView, actionView, bodyText, logoImage, titleText);
        }
        final String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
