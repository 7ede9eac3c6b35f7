/*
 * Declares the calendar presenter contract and a nested Loader that fetches calendar data and
 * reports it to a CalendarView. Loader asks a CalendarContract4 helper for a date range and
 * receives the reply through onSuccess or onError. The calendar array is parsed with Gson, each
 * calendar's schedules with org.json, and every schedule becomes one CalendarDetailsDbo in the
 * static calendarDetails list. Because that list belongs to the interface, all Loader instances
 * and all other readers share it. On a parse failure a view that is present gets an empty list
 * followed by onEmpty.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Permission;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public interface CalendarPresenter {

    /**
     * Initialize the calendar.
     */
    void initialize(Bundle instanceState);

    /**
     * Set the currently selected date on the calendar.
     */
    void selectDate(Date date);

    /**
     * Reload the tasks for the selected date.
     */
    void reload();

    /**
     * Unassociate the calendar view from calendar presenter
     */
    void detachView();

    /**
     * Filled by Loader, read by AddActivityPresenter.
     */
    ArrayList<CalendarDetailsDbo> calendarDetails = new ArrayList<>();

    /**
     * Acts as both the network callback and the calendar contract, so it passes itself to the
     * request helper as the callback.
     */
    class Loader implements CalendarCallback, CalendarContract {

        private CalendarContract4 requestHelper;
        private CalendarView callback;
        private SharedPreferences prefs;
        private Gson gson;
        private ArrayList<CalendarDbo> calendars;
        private Type listType;
        private String accessToken;
        private int centerId;
        private Permission permission;


        /**
         * The callback may be null; every later use of it checks for that first.
         */
        public Loader(CalendarView callback) {
            this.callback = callback;
            prefs = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
            accessToken = prefs.getString("accessToken", "");
            centerId = prefs.getInt("idCentro", 0);
            requestHelper = new CalendarApi2();
            gson = new Gson();
            calendars = new ArrayList<>();
            // Every instance fills the one shared list, so lists taken from an earlier instance follow
            // it.
            calendarDetails.clear();

        }

        @Override
        public void load(boolean showProgressDialog, String startDate, String endDate) {
            // The fetch is asynchronous; its result arrives later in onSuccess or onError on this
            // Loader.
            if (requestHelper != null)
                requestHelper.getCalendar(this, showProgressDialog, startDate, endDate, HeaderKeys.headerCustom);
        }

        @Override
        public void cancelRequests() {
            if (requestHelper != null)
                requestHelper.cancelRequests();

        }

        @Override
        public void onSuccess(JSONObject PResponse) {
            parseCalendar(PResponse);
        }

        private void parseCalendar(JSONObject response) {
            try {
                // Both lists are cleared first, so each reply replaces earlier results rather than
                // appending to them.
                calendars.clear();
                calendarDetails.clear();

                JSONArray response4calendar = response.getJSONArray("calendar");
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // CalendarDbo objects.
                listType = new TypeToken<List<CalendarDbo>>() {
                }.getType();
                calendars = gson.fromJson(response4calendar.toString(), listType);

                for (int i = 0; i < calendars.size(); i++) {
                    CalendarDbo calendar = calendars.get(i);

                    JsonArray schedules = calendar.getSchedules();
                    // The Gson JsonArray is serialized and reparsed as an org.json JSONArray
                    // because CalendarDetailsDbo is built from an org.json JSONObject.
                    JSONArray array = new JSONArray(schedules.toString());

                    for (int j = 0; j < array.length(); j++) {
                        JSONObject jsonDetail = (JSONObject) array.get(j);
                        // j restarts at 0 for each calendar, so the index given to a detail is its
                        // place in its own calendar; two calendars with 2 and 3 schedules give 0,
                        // 1, 0, 1, 2.
                        CalendarDetailsDbo detail = new CalendarDetailsDbo(j, jsonDetail);
                        calendarDetails.add(detail);
                    }
                }

                // Read only after all schedules; if the key is missing, the catch runs, and a
                // present callback gets the details cleared and reported as empty.
                JSONObject jsonPermission = response.getJSONObject("permission");
                permission = new Permission(jsonPermission);

                if (callback != null)
                    callback.showCalendar(calendarDetails, permission);

            } catch (Exception ex) {
                Log.e("tg-android", "Generic exception", ex);
                if (callback != null) {
                    calendarDetails.clear();
                    // permission still holds the value from an earlier successful reply, or null
                    // if there was none.
                    callback.showCalendar(calendarDetails, permission);
                    callback.onEmpty();
                }
            }
        }


        @Override
        public void onError(String errorMsg, String TAG) {

            if (callback != null) {
                callback.onEmpty();
            }
        }

        @Override
        public CalendarDetailsDbo getCalendarDetail(int position) {
            // Indexes the shared flat list, so position counts across all calendars; a position
            // outside the list throws IndexOutOfBoundsException.
            return calendarDetails.get(position);
        }

    }
}
