/*
 * Calendar screen actions: set fonts and click listeners and send calendar data.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.SendCalendarData;

public interface CalendarActions {
    void applyFonts();
    void sendCalendarData(SendCalendarData data);
    void setClickListeners();
}
