/*
 * Declares the screen operations of a form for adding an activity. It shows a hours picker,
 * activity lists, a chosen activity and hour, and loading state, and it toggles saving. It builds
 * the add parameters either from the form's current inputs or from a given calendar entry.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ParametersAddActivityAndSport;

import java.util.ArrayList;

public interface ActivityFormView {
    void showHoursPicker(ArrayList<CalendarDetailsDbo> sports);

    void showLoading();

    void setClickListeners();

    void loadActivities();

    void setSaveEnabled(boolean enable);

    void showName(String name);

    void showActivities(ArrayList<CalendarDetailsDbo> activities);

    void showActivity(CalendarDetailsDbo activity);

    void showHour(int date);

    ParametersAddActivityAndSport currentParameters();

    ParametersAddActivityAndSport buildParameters(CalendarDetailsDbo activity);

    void setupToolbar();

    void applyFonts();

    void closeScreen();

    void dismissLoadingDialog();
}
