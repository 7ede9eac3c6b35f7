/*
 * Declares a calendar loader that fetches a date range for a center and can cancel its request. It
 * exposes the permission and the detail at a list position, plus view callbacks for a filled list,
 * an empty list and errors.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Permission;

import java.util.ArrayList;

public interface CalendarContract3 {

    void loadCalendar(String date, String centerId, String toDate);

    void cancel();

    Permission getPermission();

    CalendarDetailsDbo getDetailsAt(int position);

    public interface CalendarView {
        void showCalendar(ArrayList<Selectable3> calendarItems, Permission permission);

        void showEmpty(ArrayList<Selectable3> calendarItems, Permission permission);

        void onError(String code, String message);
    }
}
