/*
 * Binds a blocked-content dialog layout rooted at a RelativeLayout. bind casts the root first,
 * then requires five children in order: container, inner root layout, toolbar, toolbar close
 * button and toolbar title. The root goes into both root and rootLayout. Any missing child stops
 * the chain, and bind throws with that child's resource name.
 */
package com.renvolix.common.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.proyecto.mygofit.R;

import unnamed.LayoutBinding;
import unnamed.ViewLookup;

public final class DialogBlockedContentBinding implements LayoutBinding {
    public final RelativeLayout root;

    public final RelativeLayout rootLayout;

    public final FrameLayout dialogContainerLayout;

    public final ConstraintLayout dialogRootLayout;

    public final AppCompatImageView toolbarClose;

    public final TextView toolbarTitle;

    public DialogBlockedContentBinding(RelativeLayout rootView,
            RelativeLayout rootLayout, FrameLayout dialogContainerLayout,
            ConstraintLayout dialogRootLayout, ConstraintLayout toolbar,
            AppCompatImageView toolbarClose, TextView toolbarTitle) {
        this.root = rootView;
        this.rootLayout = rootLayout;
        this.dialogContainerLayout = dialogContainerLayout;
        this.dialogRootLayout = dialogRootLayout;
        this.toolbarClose = toolbarClose;
        this.toolbarTitle = toolbarTitle;
    }

    public static DialogBlockedContentBinding bind(View rootView) {
        // Casting before any lookup means a root of the wrong type throws ClassCastException
        // whether its children are present or missing.
        RelativeLayout rootLayout = (RelativeLayout) rootView;

        int id;
        // Control exits the labeled block only by returning, or by falling off its end at the
        // first null lookup.
        missingId:
        {
            id = R.id.dialog_container_layout;
            FrameLayout dialogContainerLayout = (FrameLayout) ViewLookup.findChildViewById(rootView, R.id.dialog_container_layout);
            if (dialogContainerLayout != null) {
                id = R.id.dialog_root_layout;
                ConstraintLayout dialogRootLayout = (ConstraintLayout) ViewLookup.findChildViewById(rootView, R.id.dialog_root_layout);
                if (dialogRootLayout != null) {
                    // The toolbar is required like the others; a layout without it fails here,
                    // before toolbarClose is looked up.
                    id = R.id.toolbar;
                    ConstraintLayout toolbar = (ConstraintLayout) ViewLookup.findChildViewById(rootView, R.id.toolbar);
                    if (toolbar != null) {
                        id = R.id.toolbarClose;
                        AppCompatImageView toolbarClose = (AppCompatImageView) ViewLookup.findChildViewById(rootView, R.id.toolbarClose);
                        if (toolbarClose != null) {
                            id = R.id.toolbarTitle;
                            TextView toolbarTitle = (TextView) ViewLookup.findChildViewById(rootView, R.id.toolbarTitle);
                            if (toolbarTitle != null) {
                                // rootLayout is supplied as both the root view and the rootLayout
                                // argument.
                                return new DialogBlockedContentBinding(rootLayout, rootLayout, dialogContainerLayout,
                                        dialogRootLayout, toolbar, toolbarClose, toolbarTitle);
                            }
                        }
                    }
                }
            }
        }
        // Example: with toolbarTitle absent, four lookups succeed, id is R.id.toolbarTitle, and
        // the exception message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
