/*
 * Binds the linear selector layout. bind fetches six required children of an inflated root by ID,
 * in a fixed order, and passes them with the root to a constructor that just stores them. After
 * bind returns, every public field is non-null, and getRoot gives back the view that bind
 * received. A missing child makes bind throw, naming that child's resource.
 */
package com.renvolix.common.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.proyecto.mygofit.R;

import unnamed.LayoutBinding;
import unnamed.ViewLookup;

public final class CustomLinearSelectorViewBinding implements LayoutBinding {
    /**
     * The root view of the linear selector layout
     */
    public final View root;

    /**
     * The action controller relative layout
     */
    public final RelativeLayout actionController;

    /**
     * The text view for the current total options
     */
    public final TextView currentTotalOptions;

    /**
     * The cursor view
     */
    public final View cursor;

    /**
     * The cursor container layout which holds the main cursor view
     */
    public final RelativeLayout cursorContainer;

    /**
     * The linear selector container
     */
    public final FrameLayout linearSelectorContainer;

    /**
     * The container for the numbers
     */
    public final RelativeLayout numberContainer;

    /**
     * Assigns fields without validation; the non-null guarantee comes only from bind.
     */
    public CustomLinearSelectorViewBinding(View rootView, RelativeLayout actionController,
            TextView currentTotalOptions, View cursor,
            RelativeLayout cursorContainer, FrameLayout linearSelectorContainer,
            RelativeLayout numberContainer) {
        this.root = rootView;
        this.actionController = actionController;
        this.currentTotalOptions = currentTotalOptions;
        this.cursor = cursor;
        this.cursorContainer = cursorContainer;
        this.linearSelectorContainer = linearSelectorContainer;
        this.numberContainer = numberContainer;
    }

    public static CustomLinearSelectorViewBinding bind(View rootView) {
        // Updated before each lookup so that, when a lookup comes back null, it still identifies
        // the child that failed.
        int id;
        // The labeled block is only a scope. With no break to it, a null lookup skips the
        // remaining nested ifs and reaches the error code below.
        missingId:
        {
            id = R.id.actionController;
            RelativeLayout actionController = (RelativeLayout) ViewLookup.findChildViewById(rootView, R.id.actionController);
            if (actionController != null) {
                id = R.id.currentTotalOptions;
                TextView currentTotalOptions = (TextView) ViewLookup.findChildViewById(rootView, R.id.currentTotalOptions);
                if (currentTotalOptions != null) {
                    id = R.id.cursor;
                    View cursor = ViewLookup.findChildViewById(rootView, R.id.cursor);
                    if (cursor != null) {
                        id = R.id.cursorContainer;
                        RelativeLayout cursorContainer = (RelativeLayout) ViewLookup.findChildViewById(rootView, R.id.cursorContainer);
                        if (cursorContainer != null) {
                            id = R.id.linearSelectorContainer;
                            // linearSelectorContainer is cast to FrameLayout while the other
                            // containers are cast to RelativeLayout. A different view type under
                            // this ID makes bind throw ClassCastException.
                            FrameLayout linearSelectorContainer = (FrameLayout) ViewLookup.findChildViewById(rootView, R.id.linearSelectorContainer);
                            if (linearSelectorContainer != null) {
                                id = R.id.numberContainer;
                                RelativeLayout numberContainer = (RelativeLayout) ViewLookup.findChildViewById(rootView, R.id.numberContainer);
                                if (numberContainer != null) {
                                    return new CustomLinearSelectorViewBinding(rootView, actionController,
                                            currentTotalOptions, cursor, cursorContainer, linearSelectorContainer, numberContainer);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with currentTotalOptions absent, the chain stops after actionController, id is
        // R.id.currentTotalOptions, and that resource's full name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
