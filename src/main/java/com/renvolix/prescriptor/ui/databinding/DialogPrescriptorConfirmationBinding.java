/*
 * Checks the confirmation dialog layout for accept and cancel buttons, a subtitle and a title, and
 * wraps its FrameLayout root; a missing view makes bind throw.
 */
package com.renvolix.prescriptor.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.proyecto.mygofit.R;

import unnamed.ViewBindingRoot;
import unnamed.ViewLookup;

public final class DialogPrescriptorConfirmationBinding implements ViewBindingRoot {
    public final FrameLayout rootView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The four child views are parameters only; nothing beyond the root is kept.
     */
    public DialogPrescriptorConfirmationBinding(FrameLayout frameLayout, Button button, Button button2, TextView textView, TextView textView2) {
        this.rootView = frameLayout;
    }

    public static DialogPrescriptorConfirmationBinding bind(View view) {
        // Before each lookup i is set to that view's ID, so the NullPointerException below names
        // the first one not found: with the subtitle absent, the message carries the resource name
        // of R.id.dialog_subtitle.
        int i = R.id.accept_button;
        Button button = (Button) ViewLookup.findChildViewById(view, R.id.accept_button);
        if (button != null) {
            i = R.id.cancel_button;
            Button button2 = (Button) ViewLookup.findChildViewById(view, R.id.cancel_button);
            if (button2 != null) {
                i = R.id.dialog_subtitle;
                TextView textView = (TextView) ViewLookup.findChildViewById(view, R.id.dialog_subtitle);
                if (textView != null) {
                    i = R.id.dialog_title;
                    TextView textView2 = (TextView) ViewLookup.findChildViewById(view, R.id.dialog_title);
                    if (textView2 != null) {
                        return new DialogPrescriptorConfirmationBinding((FrameLayout) view, button, button2, textView, textView2);
                    }
                }
            }
        }
        // Reached only if one of the four lookups returned null; the FrameLayout cast of the root
        // happens only after all four are found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
