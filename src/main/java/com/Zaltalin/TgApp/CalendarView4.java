/*
 * Events an activity form handler receives from its screen: clicks by view id, loaded or updated
 * day details, hour lookups by activity name and id, pickers, refresh, start, stop and release.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;

import java.util.ArrayList;

public interface CalendarView4
{
    void onDetailLoaded(CalendarDetailsDbo details);

    void release();

    void onViewClick(int viewId);

    void onDayDetailsLoaded(int position, ArrayList<CalendarDetailsDbo> detailList);

    void loadActivityHours(String name, int id);

    void refresh();

    void onDayDetailsUpdated(int position, ArrayList<CalendarDetailsDbo> detailList);

    void showActivities(int position);

    void showHourPicker(int position);

    void onStart();

    void onStop();
}
