/*
 * Binds a LinearLayout root that must contain two LinearLayout children, lytCameraPick and
 * lytGalleryPick. bind checks for both, but the constructor keeps only the root.
 */
package com.renvolix.imagePicker.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.proyecto.mygofit.R;

import unnamed.RootViewBinding;
import unnamed.ViewFinder;

public final class DialogChooseAppBinding implements RootViewBinding {

    @NonNull
    public final LinearLayout rootView;

    public DialogChooseAppBinding(LinearLayout linearLayout, LinearLayout lytCameraPick, LinearLayout lytGalleryPick) {
        this.rootView = linearLayout;
    }

    @NonNull
    public static DialogChooseAppBinding bind(@NonNull View view) {
        // i holds the id being looked up, so the exception names the first missing child. For
        // example, if lytCameraPick is found but lytGalleryPick is not, i is lytGalleryPick and
        // the message names that resource.
        int i = R.id.lytCameraPick;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.lytCameraPick);
        if (linearLayout != null) {
            i = R.id.lytGalleryPick;
            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(view, R.id.lytGalleryPick);
            if (linearLayout2 != null) {
                return new DialogChooseAppBinding((LinearLayout) view, linearLayout, linearLayout2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
