/*
 * Binds an info popup layout under a ConstraintLayout root. bind needs an icon, body text, an
 * inner dialog_root_layout and a title, in that order, and the binding exposes the root, body and
 * title. Its lookups and failure handling match DialogAlertPopupBinding step for step.
 */
package com.renvolix.common.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.proyecto.mygofit.R;

import unnamed.LayoutBinding;
import unnamed.ViewLookup;

public final class DialogInfoPopupBinding implements LayoutBinding {
    public final ConstraintLayout root;

    public final TextView bodyText;

    public final TextView titleText;

    /**
     * dialogRootLayout receives the root itself, and dialogRootLayout2 receives the child looked
     * up by ID.
     */
    public DialogInfoPopupBinding(ConstraintLayout rootView, AppCompatImageView alertIcon,
            TextView bodyText, ConstraintLayout dialogRootLayout,
            ConstraintLayout dialogRootLayout2, TextView titleText) {
        this.root = rootView;
        this.bodyText = bodyText;
        this.titleText = titleText;
    }

    public static DialogInfoPopupBinding bind(View rootView) {
        int id;
        // The labeled block is only a scope. A null lookup skips to the error after it, and a full
        // set of children returns from inside.
        missingId:
        {
            id = R.id.alertIcon;
            AppCompatImageView alertIcon = (AppCompatImageView) ViewLookup.findChildViewById(rootView, R.id.alertIcon);
            if (alertIcon != null) {
                id = R.id.bodyText;
                TextView bodyText = (TextView) ViewLookup.findChildViewById(rootView, R.id.bodyText);
                if (bodyText != null) {
                    // The root is cast here, after the icon and body are found, so a wrong root
                    // type surfaces only once those two lookups have passed.
                    ConstraintLayout dialogRootLayout = (ConstraintLayout) rootView;
                    id = R.id.dialog_root_layout;
                    ConstraintLayout dialogRootLayout2 = (ConstraintLayout) ViewLookup.findChildViewById(rootView, R.id.dialog_root_layout);
                    if (dialogRootLayout2 != null) {
                        id = R.id.titleText;
                        TextView titleText = (TextView) ViewLookup.findChildViewById(rootView, R.id.titleText);
                        if (titleText != null) {
                            return new DialogInfoPopupBinding(dialogRootLayout, alertIcon, bodyText, dialogRootLayout,
                                    dialogRootLayout2, titleText);
                        }
                    }
                }
            }
        }
        // Example: a layout without alertIcon fails at the first lookup, with id still set to
        // R.id.alertIcon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
