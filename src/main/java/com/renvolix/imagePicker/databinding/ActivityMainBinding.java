/*
 * Holds a layout root that must be a CoordinatorLayout and returns it from getRoot; bind looks up
 * no child views.
 */
package com.renvolix.imagePicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.Objects;

import unnamed.RootViewBinding;

public final class ActivityMainBinding implements RootViewBinding {

    @NonNull
    public final CoordinatorLayout rootView;

    public ActivityMainBinding(CoordinatorLayout coordinatorLayout) {
        this.rootView = coordinatorLayout;
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        // A null view fails here with a NullPointerException carrying "rootView"; a root of any
        // other type fails at the cast below.
        Objects.requireNonNull(view, "rootView");
        return new ActivityMainBinding((CoordinatorLayout) view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
