/*
 * Declares the add-activity presenter and the view it drives. The presenter fills the view with
 * all activities or those for one date, and hands over one entry to view or edit. It also sends a
 * new activity as a JSON body and gets the reply through onAddResponse. The view shows lists, an
 * error or one detail, or gets onEmpty.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ParametersAddActivityAndSport;

import java.util.ArrayList;

import org.json.JSONObject;

public interface AddActivityContract {

    void attachView(AddActivityView view);

    void showDetails(AddActivityView view, int position, ArrayList<CalendarDetailsDbo> calendarDetails);

    void showEdit(AddActivityView view, int position, ArrayList<CalendarDetailsDbo> calendarDetails);

    void filterByDate(AddActivityView view, String fecha, int isEdit);

    void addActivity(AddActivityView view, ParametersAddActivityAndSport pActivity);

    JSONObject buildActivityJson(ParametersAddActivityAndSport pActivity);

    void onAddResponse(JSONObject response);

    void clearCache();

    void cancelRequests();

    interface AddActivityView {
        void showActivities(ArrayList<CalendarDetailsDbo> userActivities);

        void showFilteredActivities(ArrayList<CalendarDetailsDbo> userActivities);

        void showError(String message);

        void showDetails(CalendarDetailsDbo userDetail);

        void showEdit(CalendarDetailsDbo userDetail);

        void onEmpty();
    }
}
