/*
 * Wraps an already inflated view as a binding whose one exposed view is the root ConstraintLayout,
 * which getRoot also returns.
 */
package com.renvolix.common.ui.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Objects;

import unnamed.LayoutBinding;

public final class ActivityNotificationManagerBinding implements LayoutBinding {
    public final ConstraintLayout root;

    public ActivityNotificationManagerBinding(ConstraintLayout rootView) {
        this.root = rootView;
    }

    public static ActivityNotificationManagerBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        // A null view fails in requireNonNull with the message "rootView", and a view that is not
        // a ConstraintLayout fails the cast with ClassCastException.
        return new ActivityNotificationManagerBinding((ConstraintLayout) view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
