/*
 * Binds an alert popup layout whose root is a ConstraintLayout. bind requires an alert icon, body
 * text, an inner dialog_root_layout and a title, and the binding exposes the root, body and title.
 * The root is cast once and passed twice: as the root view and as the outer dialog layout.
 */
package com.renvolix.common.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.proyecto.mygofit.R;

import unnamed.LayoutBinding;
import unnamed.ViewLookup;

public final class DialogAlertPopupBinding implements LayoutBinding {
    public final ConstraintLayout root;

    public final TextView bodyText;

    public final TextView titleText;

    /**
     * dialogRootLayout is the root view itself, and dialogRootLayout2 is the child found by ID.
     */
    public DialogAlertPopupBinding(ConstraintLayout rootView, AppCompatImageView alertIcon,
            TextView bodyText, ConstraintLayout dialogRootLayout,
            ConstraintLayout dialogRootLayout2, TextView titleText) {
        this.root = rootView;
        this.bodyText = bodyText;
        this.titleText = titleText;
    }

    public static DialogAlertPopupBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.alertIcon;
            AppCompatImageView alertIcon = (AppCompatImageView) ViewLookup.findChildViewById(rootView, R.id.alertIcon);
            if (alertIcon != null) {
                id = R.id.bodyText;
                TextView bodyText = (TextView) ViewLookup.findChildViewById(rootView, R.id.bodyText);
                if (bodyText != null) {
                    // The root is cast only after the first two lookups succeed, so a root of the
                    // wrong type surfaces here as ClassCastException instead of a missing-view
                    // error.
                    ConstraintLayout dialogRootLayout = (ConstraintLayout) rootView;
                    id = R.id.dialog_root_layout;
                    ConstraintLayout dialogRootLayout2 = (ConstraintLayout) ViewLookup.findChildViewById(rootView, R.id.dialog_root_layout);
                    if (dialogRootLayout2 != null) {
                        id = R.id.titleText;
                        TextView titleText = (TextView) ViewLookup.findChildViewById(rootView, R.id.titleText);
                        if (titleText != null) {
                            return new DialogAlertPopupBinding(dialogRootLayout, alertIcon, bodyText, dialogRootLayout,
                                    dialogRootLayout2, titleText);
                        }
                    }
                }
            }
        }
        // Example: if titleText is missing, id is R.id.titleText and the message carries that
        // resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
