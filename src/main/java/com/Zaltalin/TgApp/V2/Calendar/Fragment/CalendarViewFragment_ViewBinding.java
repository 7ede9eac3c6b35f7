/*
 * Binds six views of a CalendarViewFragment's layout into the fragment's fields, and clears them
 * again in unbind. The constructor looks up each view by id under source, casts it to the field's
 * type and assigns it. unbind takes the fragment reference, clears it, and then sets every bound
 * field back to null.
 */
package com.Zaltalin.TgApp.V2.Calendar.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;
import com.facebook.R;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;

public class CalendarViewFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind; null afterwards marks this binding as spent.
     */
    private CalendarViewFragment target;

    @UiThread
    public CalendarViewFragment_ViewBinding(CalendarViewFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, so a
        // layout without any of these views fails here rather than later on a null field.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.calendarweek = Utils.findRequiredViewAsType(source, com.proyecto.mygofit.R.id.calendarweek, "field 'calendarweek'", CalendarWeekSelector.class);
        target.dateselector = Utils.findRequiredViewAsType(source, com.proyecto.mygofit.R.id.dateselector, "field 'dateselector'", DateSelector.class);
        target.compactcalendar_view = Utils.findRequiredViewAsType(source, com.proyecto.mygofit.R.id.compactcalendar_view, "field 'compactcalendar_view'", CompactCalendarView.class);
        target.tv_titleListViewHeader = Utils.findRequiredViewAsType(source, com.proyecto.mygofit.R.id.tv_titleListViewHeader, "field 'tv_titleListViewHeader'", TextView.class);
        target.lv_training = Utils.findRequiredViewAsType(source, com.proyecto.mygofit.R.id.lv_training, "field 'lv_training'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CalendarViewFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so any later call hits the check
        // above.
        this.target = null;

        target.scrollView = null;
        target.calendarweek = null;
        target.dateselector = null;
        target.compactcalendar_view = null;
        target.tv_titleListViewHeader = null;
        target.lv_training = null;
    }
}
