/*
 * Binds a blocked-content layout made of a title, a body, an icon, a sign-in button and a
 * WantMoreView, all required. bind looks them up in a fixed order, casts the root to
 * ConstraintLayout partway through, and throws naming the first missing view. The binding exposes
 * the two texts, the button and the WantMoreView; the icon and rootLayout are passed to the
 * constructor but not stored.
 */
package com.renvolix.common.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvolix.common.ui.custom.WantMoreView;
import com.proyecto.mygofit.R;

import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class ViewBlockedContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button signInButton;

    @NonNull
    public final WantMoreView wantMoreView;

    public ViewBlockedContentBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final TextView bodyText,
            @NonNull final TextView titleText,
            @NonNull final ImageView mainIcon,
            @NonNull final Button signInButton,
            @NonNull final ConstraintLayout rootLayout,
            @NonNull final WantMoreView wantMoreView
    ) {
        this.rootView = rootView;
        this.bodyText = bodyText;
        this.titleText = titleText;
        this.signInButton = signInButton;
        this.wantMoreView = wantMoreView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBlockedContentBinding bind(@NonNull final View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Lookup order is dialogBody, dialogTitle, main_icon, singInButton, then wantMoreView. For
        // example, with main_icon and wantMoreView both absent, the exception names main_icon.
        missingId: {
            id = R.id.dialogBody;
            TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.dialogTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.main_icon;
            ImageView mainIcon = ViewBindings.findChildViewById(rootView, id);
            if (mainIcon == null) {
                break missingId;
            }

            // The resource id is R.id.singInButton while the field is named signInButton; the
            // lookup depends only on the id, so renaming the field leaves it unchanged.
            id = R.id.singInButton;
            Button signInButton = ViewBindings.findChildViewById(rootView, id);
            if (signInButton == null) {
                break missingId;
            }

            // The root is cast between the button and wantMoreView lookups, so a root of another
            // type throws ClassCastException before wantMoreView is checked; rootLayout and the
            // later cast refer to the same object.
            final ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.wantMoreView;
            WantMoreView wantMoreView = ViewBindings.findChildViewById(rootView, id);
            if (wantMoreView == null) {
                break missingId;
            }

            return new ViewBlockedContentBinding((ConstraintLayout) rootView, bodyText, titleText,
                    mainIcon, signInButton, rootLayout, wantMoreView);
        }
        final String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
