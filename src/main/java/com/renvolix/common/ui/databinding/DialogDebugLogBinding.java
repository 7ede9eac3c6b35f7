/*
 * Binds a debug-log dialog layout. bind requires a close button and a RecyclerView under a
 * ConstraintLayout root, and the binding keeps the root as its one field.
 */
package com.renvolix.common.ui.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.mygofit.R;

import unnamed.LayoutBinding;
import unnamed.ViewLookup;

public final class DialogDebugLogBinding implements LayoutBinding {
    public final ConstraintLayout root;

    public DialogDebugLogBinding(ConstraintLayout rootView, Button closeButton,
            ConstraintLayout rootLayout, RecyclerView recycler) {
        this.root = rootView;
    }

    public static DialogDebugLogBinding bind(View rootView) {
        // Tracks the current lookup so that the error below names the child that was missing.
        int id;
        String missingId;

        id = R.id.closeButton;
        Button closeButton = (Button) ViewLookup.findChildViewById(rootView, R.id.closeButton);
        if (closeButton != null) {
            // The root is cast after the close button is found, so a wrong root type is detected
            // only when that button exists.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            id = R.id.recycler;
            RecyclerView recycler = (RecyclerView) ViewLookup.findChildViewById(rootView, R.id.recycler);
            if (recycler != null) {
                return new DialogDebugLogBinding((ConstraintLayout) rootView, closeButton, rootLayout, recycler);
            }
        }
        // Example: if recycler is absent, id is R.id.recycler and its resource name ends the
        // message.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
