/*
 * Binds a layout whose root ConstraintLayout holds a fragment container. bind needs only that one
 * child and keeps the root in both root and rootLayout.
 */
package com.renvolix.common.ui.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.proyecto.mygofit.R;

import unnamed.LayoutBinding;
import unnamed.ViewLookup;

public final class DialogBaseWebviewBinding implements LayoutBinding {
    public final ConstraintLayout root;

    public final FragmentContainerView customDialogFragmentContainer;

    public final ConstraintLayout rootLayout;

    public DialogBaseWebviewBinding(ConstraintLayout rootView,
            FragmentContainerView customDialogFragmentContainer,
            ConstraintLayout rootLayout) {
        this.root = rootView;
        this.customDialogFragmentContainer = customDialogFragmentContainer;
        this.rootLayout = rootLayout;
    }

    public static DialogBaseWebviewBinding bind(View rootView) {
        // Unlike the other bindings, no running ID is tracked, because only one lookup can fail.
        String missingId;

        FragmentContainerView customDialogFragmentContainer = (FragmentContainerView) ViewLookup.findChildViewById(rootView, R.id.customDialogFragmentContainer);
        // A missing container throws with its resource name before the root is ever cast.
        if (customDialogFragmentContainer == null) {
            missingId = rootView.getResources().getResourceName(R.id.customDialogFragmentContainer);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast again below for the constructor, so root and rootLayout end up as one
        // object.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;

        return new DialogBaseWebviewBinding((ConstraintLayout) rootView, customDialogFragmentContainer,
                rootLayout);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
