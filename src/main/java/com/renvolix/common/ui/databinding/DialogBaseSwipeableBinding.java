/*
 * Binds a swipeable dialog layout whose root is a FrameLayout. bind checks seven children in order
 * (background, close button, container, header, inner LinearLayout root, swipe bar and title) and
 * stores them with the root. The root is cast once and kept in both root and rootLayout. If any
 * child is missing, bind throws with that child's resource name, so a returned binding has every
 * field set.
 */
package com.renvolix.common.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.proyecto.mygofit.R;

import unnamed.LayoutBinding;
import unnamed.ViewLookup;

public final class DialogBaseSwipeableBinding implements LayoutBinding {
    public final FrameLayout root;

    /**
     * Typed as a plain View, while DialogBaseBlurryBinding casts the same dialog_background ID to
     * an image view; each binding's casts follow its own layout's view types.
     */
    public final View dialogBackground;

    public final FrameLayout rootLayout;

    public final AppCompatImageView dialogClose;

    public final FrameLayout dialogContainerLayout;

    public final ConstraintLayout dialogHeader;

    /**
     * Found by ID as a LinearLayout, whereas the root itself is a FrameLayout.
     */
    public final LinearLayout dialogRootLayout;

    public final View dialogSwipeBar;

    public final TextView dialogTitle;

    public DialogBaseSwipeableBinding(FrameLayout rootView,
            View dialogBackground, FrameLayout rootLayout,
            AppCompatImageView dialogClose, FrameLayout dialogContainerLayout,
            ConstraintLayout dialogHeader, LinearLayout dialogRootLayout,
            View dialogSwipeBar, TextView dialogTitle) {
        this.root = rootView;
        this.dialogBackground = dialogBackground;
        this.rootLayout = rootLayout;
        this.dialogClose = dialogClose;
        this.dialogContainerLayout = dialogContainerLayout;
        this.dialogHeader = dialogHeader;
        this.dialogRootLayout = dialogRootLayout;
        this.dialogSwipeBar = dialogSwipeBar;
        this.dialogTitle = dialogTitle;
    }

    public static DialogBaseSwipeableBinding bind(View rootView) {
        // Set before every lookup and left at the failing one's ID when the chain stops.
        int id;
        missingId:
        {
            id = R.id.dialog_background;
            View dialogBackground = ViewLookup.findChildViewById(rootView, R.id.dialog_background);
            if (dialogBackground != null) {
                // The root cast comes after the background lookup, so a root that is not a
                // FrameLayout is detected only if dialog_background exists.
                FrameLayout rootLayout = (FrameLayout) rootView;
                id = R.id.dialog_close;
                AppCompatImageView dialogClose = (AppCompatImageView) ViewLookup.findChildViewById(rootView, R.id.dialog_close);
                if (dialogClose != null) {
                    id = R.id.dialog_container_layout;
                    FrameLayout dialogContainerLayout = (FrameLayout) ViewLookup.findChildViewById(rootView, R.id.dialog_container_layout);
                    if (dialogContainerLayout != null) {
                        id = R.id.dialog_header;
                        ConstraintLayout dialogHeader = (ConstraintLayout) ViewLookup.findChildViewById(rootView, R.id.dialog_header);
                        if (dialogHeader != null) {
                            id = R.id.dialog_root_layout;
                            LinearLayout dialogRootLayout = (LinearLayout) ViewLookup.findChildViewById(rootView, R.id.dialog_root_layout);
                            if (dialogRootLayout != null) {
                                id = R.id.dialog_swipe_bar;
                                View dialogSwipeBar = ViewLookup.findChildViewById(rootView, R.id.dialog_swipe_bar);
                                if (dialogSwipeBar != null) {
                                    id = R.id.dialog_title;
                                    TextView dialogTitle = (TextView) ViewLookup.findChildViewById(rootView, R.id.dialog_title);
                                    if (dialogTitle != null) {
                                        // rootLayout fills both the root slot and the rootLayout
                                        // slot.
                                        return new DialogBaseSwipeableBinding(rootLayout, dialogBackground, rootLayout,
                                                dialogClose, dialogContainerLayout, dialogHeader, dialogRootLayout,
                                                dialogSwipeBar, dialogTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: a layout lacking dialog_swipe_bar passes five lookups, leaves id at
        // R.id.dialog_swipe_bar, and throws with that resource name; dialog_title is never looked
        // up.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is reported as a NullPointerException, never as a null return.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
