/*
 * Binds the blurry dialog layout. bind resolves six required children by ID (background,
 * background cover, close button, container, header and an inner root layout) and casts the root
 * to RelativeLayout. The root is stored twice, as root and as rootLayout, so both fields and
 * getRoot refer to the same object. Any missing child makes bind throw with that child's resource
 * name.
 */
package com.renvolix.common.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.proyecto.mygofit.R;

import unnamed.LayoutBinding;
import unnamed.ViewLookup;

public final class DialogBaseBlurryBinding implements LayoutBinding {
    /**
     * Same object as rootLayout; both come from the single cast in bind.
     */
    public final RelativeLayout root;

    public final AppCompatImageView dialogBackground;

    public final View dialogBackgroundCover;

    public final RelativeLayout rootLayout;

    public final AppCompatImageView dialogClose;

    public final FrameLayout dialogContainerLayout;

    public final ConstraintLayout dialogHeader;

    public final FrameLayout dialogRootLayout;

    public DialogBaseBlurryBinding(RelativeLayout rootView,
            AppCompatImageView dialogBackground, View dialogBackgroundCover,
            RelativeLayout rootLayout, AppCompatImageView dialogClose,
            FrameLayout dialogContainerLayout, ConstraintLayout dialogHeader,
            FrameLayout dialogRootLayout) {
        this.root = rootView;
        this.dialogBackground = dialogBackground;
        this.dialogBackgroundCover = dialogBackgroundCover;
        this.rootLayout = rootLayout;
        this.dialogClose = dialogClose;
        this.dialogContainerLayout = dialogContainerLayout;
        this.dialogHeader = dialogHeader;
        this.dialogRootLayout = dialogRootLayout;
    }

    public static DialogBaseBlurryBinding bind(View rootView) {
        int id;
        // No break targets this label. Success returns from the innermost if, and any null lookup
        // falls through to the error after the block.
        missingId:
        {
            // Lookup order decides which ID is reported when several are missing: the first absent
            // one in this sequence is the one named.
            id = R.id.dialog_background;
            AppCompatImageView dialogBackground = (AppCompatImageView) ViewLookup.findChildViewById(rootView, R.id.dialog_background);
            if (dialogBackground != null) {
                id = R.id.dialog_background_cover;
                View dialogBackgroundCover = ViewLookup.findChildViewById(rootView, R.id.dialog_background_cover);
                if (dialogBackgroundCover != null) {
                    // Because the cast comes after two lookups, a root that is not a
                    // RelativeLayout throws ClassCastException only once both background views
                    // exist.
                    RelativeLayout rootLayout = (RelativeLayout) rootView;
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
                                FrameLayout dialogRootLayout = (FrameLayout) ViewLookup.findChildViewById(rootView, R.id.dialog_root_layout);
                                if (dialogRootLayout != null) {
                                    // rootLayout is passed for both the root parameter and the
                                    // rootLayout parameter.
                                    return new DialogBaseBlurryBinding(rootLayout, dialogBackground,
                                            dialogBackgroundCover, rootLayout, dialogClose, dialogContainerLayout,
                                            dialogHeader, dialogRootLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with dialog_header missing, the four earlier lookups succeed, id becomes
        // R.id.dialog_header, and the thrown message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
