/*
 * Declares a calendar presenter that loads details between two dates, returns one by position and
 * cancels requests, plus the view showing them with a permission.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Permission;

import java.util.ArrayList;

public interface CalendarContract {

    CalendarDetailsDbo getCalendarDetail(int position);

    void cancelRequests();

    void load(boolean showProgressDialog, String startDate, String endDate);

    interface CalendarView {
        void showCalendar(ArrayList<CalendarDetailsDbo> calendarDetails, Permission permission);

        void onEmpty();

    }
}
