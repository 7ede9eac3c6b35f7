/*
 * Operations a presenter calls on the day calendar screen: toggle loading, show messages, and list
 * selectable items or one item's details with the user's permission.
 */
package com.Zaltalin.TgApp;

import android.view.View;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Permission;

import java.util.ArrayList;
import java.util.Date;

public interface CalendarDayView {
    void hideLoading();
    void showMessage(String message);
    void bindViews(View view);
    void showList(ArrayList<Selectable3> items, Permission permission);
    void showLoading();
    void showDetails(CalendarDetailsDbo item, Date date, Permission permission);
}
