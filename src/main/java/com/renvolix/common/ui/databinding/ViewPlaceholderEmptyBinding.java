/*
 * Binds a placeholder layout with a logo image, a message text and a title text, all required. The
 * root may be any View and is kept uncast, and all three children are exposed as fields.
 */
package com.renvolix.common.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.proyecto.mygofit.R;

import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class ViewPlaceholderEmptyBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView titleText;

    public ViewPlaceholderEmptyBinding(
            @NonNull final View rootView,
            @NonNull final ImageView logoImage,
            @NonNull final TextView messageText,
            @NonNull final TextView titleText
    ) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPlaceholderEmptyBinding bind(@NonNull final View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Order is placeholderEmptyLogo, placeholderEmptyMessage, then placeholderEmptyTitle. For
        // example, with the logo and title both absent, the exception names placeholderEmptyLogo.
        missingId: {
            id = R.id.placeholderEmptyLogo;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.placeholderEmptyMessage;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.placeholderEmptyTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // No cast is applied, so a root of any class that contains the three ids yields a
            // binding.
            return new ViewPlaceholderEmptyBinding(rootView, logoImage, messageText, titleText);
        }
        final String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
