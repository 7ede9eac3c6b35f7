/*
 * Connects ActivitiesTabFragment's @BindView fields to the views of an inflated layout and later
 * clears them. ButterKnife.bind finds this class by the target's class name plus _ViewBinding,
 * runs the constructor once per bind and returns the instance as the Unbinder, whose unbind may be
 * called only once.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.ActivitiesTab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;
import com.proyecto.mygofit.R;

public class ActivitiesTabFragment_ViewBinding implements Unbinder {

    /**
     * Set for the life of the binding; null afterwards marks it as cleared.
     */
    private ActivitiesTabFragment target;

    @UiThread
    public ActivitiesTabFragment_ViewBinding(ActivitiesTabFragment target, View source) {
        this.target = target;


        // Each lookup requires a view with that id and class inside source and throws if it is
        // missing or of another type, naming the quoted field in the message; all eleven fields
        // are filled this way.
        target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", CoordinatorLayout.class);
        target.container_btnResetFilters = Utils.findRequiredViewAsType(source, R.id.container_btnResetFilters, "field 'container_btnResetFilters'", RelativeLayout.class);
        target.btn_resetFilters = Utils.findRequiredViewAsType(source, R.id.btn_resetFilters, "field 'btn_resetFilters'", Button.class);
        target.calendarweek = Utils.findRequiredViewAsType(source, R.id.calendarweek, "field 'calendarweek'", CalendarWeekSelector.class);
        target.dateselector = Utils.findRequiredViewAsType(source, R.id.dateselector, "field 'dateselector'", DateSelector.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
        target.iv_withoutData = Utils.findRequiredViewAsType(source, R.id.iv_withoutData, "field 'iv_withoutData'", ImageView.class);
        target.container_message = Utils.findRequiredViewAsType(source, R.id.container_message, "field 'container_message'", RelativeLayout.class);
        target.tv_titleWithoutData = Utils.findRequiredViewAsType(source, R.id.tv_titleWithoutData, "field 'tv_titleWithoutData'", TextView.class);
        target.tv_subtitleWithoutData = Utils.findRequiredViewAsType(source, R.id.tv_subtitleWithoutData, "field 'tv_subtitleWithoutData'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ActivitiesTabFragment target = this.target;
        // Reading the target and then nulling this.target means a second unbind arrives here with
        // null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the fragment's references to the old views so that hierarchy
        // can be released; afterwards any callback that touches them throws NullPointerException.
        target.view = null;
        target.container_btnResetFilters = null;
        target.btn_resetFilters = null;
        target.calendarweek = null;
        target.dateselector = null;
        target.recycler_view = null;
        target.pb_sync = null;
        target.iv_withoutData = null;
        target.container_message = null;
        target.tv_titleWithoutData = null;
        target.tv_subtitleWithoutData = null;
    }

}
