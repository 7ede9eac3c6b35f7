/*
 * Binds a confirmation dialog layout with accept and cancel buttons, a title and a subtitle under
 * a FrameLayout root. bind requires all four children and fails with the missing one's resource
 * name.
 */
package com.renvolix.common.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.proyecto.mygofit.R;

import unnamed.LayoutBinding;
import unnamed.ViewLookup;

public final class DialogConfirmationBinding implements LayoutBinding {
    public final FrameLayout root;

    public final Button acceptButton;

    public final Button cancelButton;

    public final TextView dialogSubtitle;

    public final TextView dialogTitle;

    public DialogConfirmationBinding(FrameLayout rootView, Button acceptButton,
            Button cancelButton, TextView dialogSubtitle, TextView dialogTitle) {
        this.root = rootView;
        this.acceptButton = acceptButton;
        this.cancelButton = cancelButton;
        this.dialogSubtitle = dialogSubtitle;
        this.dialogTitle = dialogTitle;
    }

    public static DialogConfirmationBinding bind(View rootView) {
        // Holds the ID being looked up, so the error reports the first missing child in the order
        // accept, cancel, subtitle, title.
        int id;
        missingId:
        {
            id = R.id.accept_button;
            Button acceptButton = (Button) ViewLookup.findChildViewById(rootView, R.id.accept_button);
            if (acceptButton != null) {
                id = R.id.cancel_button;
                Button cancelButton = (Button) ViewLookup.findChildViewById(rootView, R.id.cancel_button);
                if (cancelButton != null) {
                    id = R.id.dialog_subtitle;
                    TextView dialogSubtitle = (TextView) ViewLookup.findChildViewById(rootView, R.id.dialog_subtitle);
                    if (dialogSubtitle != null) {
                        id = R.id.dialog_title;
                        TextView dialogTitle = (TextView) ViewLookup.findChildViewById(rootView, R.id.dialog_title);
                        if (dialogTitle != null) {
                            // The root is cast only here, after all four lookups succeed, so a
                            // wrong root type throws ClassCastException only for an otherwise
                            // complete layout.
                            return new DialogConfirmationBinding((FrameLayout) rootView, acceptButton, cancelButton,
                                    dialogSubtitle, dialogTitle);
                        }
                    }
                }
            }
        }
        // Example: a layout lacking cancel_button stops after accept_button with id at
        // R.id.cancel_button, and the two text lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
