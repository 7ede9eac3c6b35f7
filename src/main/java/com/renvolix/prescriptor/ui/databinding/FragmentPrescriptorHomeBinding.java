/*
 * Wraps the prescriptor home fragment layout: bind requires mainContent, prescriptorMenuMore and
 * prescriptorTitle under the ConstraintLayout root, and the binding exposes the first two plus the
 * root.
 */
package com.renvolix.prescriptor.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.proyecto.mygofit.R;

import unnamed.ViewBindingRoot;
import unnamed.ViewLookup;

public final class FragmentPrescriptorHomeBinding implements ViewBindingRoot {
    /**
     * mainContent is a FrameLayout here, while the exercise detail binding casts its mainContent
     * to ConstraintLayout; each bind's cast fixes the type for its own layout.
     */
    public final FrameLayout mainContent;
    public final ImageView menuMoreButton;
    public final ConstraintLayout rootView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The title TextView is passed in but not kept.
     */
    public FragmentPrescriptorHomeBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, ImageView imageView, TextView textView) {
        this.rootView = constraintLayout;
        this.mainContent = frameLayout;
        this.menuMoreButton = imageView;
    }

    public static FragmentPrescriptorHomeBinding bind(View view) {
        // Lookups go content, menu button, title; i follows them so the thrown message names the
        // first one missing.
        int i = R.id.mainContent;
        FrameLayout frameLayout = (FrameLayout) ViewLookup.findChildViewById(view, R.id.mainContent);
        if (frameLayout != null) {
            i = R.id.prescriptorMenuMore;
            ImageView imageView = (ImageView) ViewLookup.findChildViewById(view, R.id.prescriptorMenuMore);
            if (imageView != null) {
                i = R.id.prescriptorTitle;
                TextView textView = (TextView) ViewLookup.findChildViewById(view, R.id.prescriptorTitle);
                if (textView != null) {
                    return new FragmentPrescriptorHomeBinding((ConstraintLayout) view, frameLayout, imageView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
