/*
 * Binds a calendar layout. The static bind method looks up seven required child views by resource
 * ID under an inflated root and hands them, with the root, to the constructor, which only stores
 * them in public final fields. A caller inflates the layout first, calls bind, and then reads the
 * fields; getRoot returns the same root that bind received. If any required child is absent, bind
 * throws instead of returning a partial binding.
 */
package com.renvolix.common.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.proyecto.mygofit.R;

import unnamed.LayoutBinding;
import unnamed.ViewLookup;

public final class CustomCalendarViewBinding implements LayoutBinding {
    /**
     * The root main container which holds the whole calendar layout
     */
    public final View root;

    /**
     * The action controller relative layout
     */
    public final RelativeLayout actionController;

    /**
     * The calendar container
     */
    public final FrameLayout calendarContainer;

    /**
     * The text showing the current month
     */
    public final TextView currentMonthText;

    /**
     * The cursor view
     */
    public final View cursor;

    /**
     * The cursor container layout which holds the main cursor view
     */
    public final RelativeLayout cursorContainer;

    /**
     * The layout which holds the date numbers
     */
    public final RelativeLayout dateNumberContainer;

    /**
     * The layout which holds the days of the week
     */
    public final RelativeLayout weekDaysContainer;

    /**
     * Performs no null checks, so only bind guarantees that every child field is non-null.
     */
    public CustomCalendarViewBinding(View rootView, RelativeLayout actionController,
                                      FrameLayout calendarContainer, TextView currentMonthText,
                                      View cursor, RelativeLayout cursorContainer,
                                      RelativeLayout dateNumberContainer, RelativeLayout weekDaysContainer) {
        this.root = rootView;
        this.actionController = actionController;
        this.calendarContainer = calendarContainer;
        this.currentMonthText = currentMonthText;
        this.cursor = cursor;
        this.cursorContainer = cursorContainer;
        this.dateNumberContainer = dateNumberContainer;
        this.weekDaysContainer = weekDaysContainer;
    }

    public static CustomCalendarViewBinding bind(View rootView) {
        // Holds the ID of the lookup in progress, so that when the chain stops it names the first
        // missing view in lookup order.
        int id;
        // Nothing breaks to this label. Control leaves the block through the return when all seven
        // lookups succeed, or falls out of it at the first null lookup.
        missingId:
        {
            id = R.id.actionController;
            // Each lookup is cast to its field's type, so a view of another type with this ID
            // throws ClassCastException rather than the missing-view error.
            RelativeLayout actionController = (RelativeLayout) ViewLookup.findChildViewById(rootView, R.id.actionController);
            if (actionController != null) {
                id = R.id.calendarContainer;
                FrameLayout calendarContainer = (FrameLayout) ViewLookup.findChildViewById(rootView, R.id.calendarContainer);
                if (calendarContainer != null) {
                    id = R.id.currentMonthText;
                    TextView currentMonthText = (TextView) ViewLookup.findChildViewById(rootView, R.id.currentMonthText);
                    if (currentMonthText != null) {
                        id = R.id.cursor;
                        View cursor = ViewLookup.findChildViewById(rootView, R.id.cursor);
                        if (cursor != null) {
                            id = R.id.cursorContainer;
                            RelativeLayout cursorContainer = (RelativeLayout) ViewLookup.findChildViewById(rootView, R.id.cursorContainer);
                            if (cursorContainer != null) {
                                id = R.id.dateNumberContainer;
                                RelativeLayout dateNumberContainer = (RelativeLayout) ViewLookup.findChildViewById(rootView, R.id.dateNumberContainer);
                                if (dateNumberContainer != null) {
                                    id = R.id.weekDaysContainer;
                                    RelativeLayout weekDaysContainer = (RelativeLayout) ViewLookup.findChildViewById(rootView, R.id.weekDaysContainer);
                                    if (weekDaysContainer != null) {
                                        return new CustomCalendarViewBinding(rootView, actionController, calendarContainer, currentMonthText,
                                                cursor, cursorContainer, dateNumberContainer, weekDaysContainer);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if cursor is absent, id still equals R.id.cursor here, getResourceName yields a
        // name of the form package:id/cursor, and the message ends with it.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child surfaces to callers as NullPointerException, and the lookups after the
        // failing one are never attempted.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
