/*
 * Declares the calendar list screen. It shows and hides progress, lists activities together with a
 * permission, reports a selected activity, opens a QR screen and closes itself.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Permission;

import java.util.ArrayList;

public interface CalendarListView {
    void hideProgress();

    void closeScreen();

    void showProgress();

    void onActivitySelected(CalendarDetailsDbo activity);

    void showActivities(ArrayList<CalendarDetailsDbo> list, Permission permission);

    void setupToolbar();

    void openQrScreen();
}
