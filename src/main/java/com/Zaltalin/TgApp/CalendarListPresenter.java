/*
 * Loads a booking history range from HistoryApi and flattens it into one list of day headers and
 * class details for the view. loadCalendar starts the request with this object as the callback.
 * onSuccess parses the aaData days with Gson, builds calendarItems and reads the permission from
 * extra, then calls showCalendar or showEmpty. getDetailsAt and getPermission read the state left
 * by the last response.
 */
package com.Zaltalin.TgApp;

import android.util.Log;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Permission;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.proyecto.mygofit.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CalendarListPresenter implements CalendarContract3, HistoryCallback {
    private CalendarView view;
    private HistoryApi model;
    private Gson gson;
    private Type listType;
    private Permission permission;
    private ArrayList<CalendarDbo> calendarDays;
    private ArrayList<Selectable3> calendarItems;


    public CalendarListPresenter(CalendarView view) {
        this.view = view;
        model = new HistoryApi();
        gson = new Gson();
        calendarDays = new ArrayList<>();
        calendarItems = new ArrayList<>();

    }

    @Override
    public void loadCalendar(String date, String centerId, String toDate) {
        if (model != null) {
            model.getHistory(this, date, centerId, toDate);
        }
    }

    @Override
    public void cancel() {
        if (model != null) {
            model.cancelRequests();
        }
    }

    @Override
    public Permission getPermission() {
        // Until a non-empty response is parsed, this returns a fresh default Permission instead of
        // null.
        if (permission != null) {
            return permission;
        } else {
            return new Permission();
        }
    }

    @Override
    public CalendarDetailsDbo getDetailsAt(int position) {
        // Positions address the mixed list, and a header position returns null. With two days of 3
        // and 1 classes the list is header, 3 details, header, 1 detail; position 4 is the second
        // header and gives null.
        Selectable3 item = calendarItems.get(position);
        if (item instanceof CalendarDetailsDbo) {
            return (CalendarDetailsDbo) item;
        }
        return null;
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            // Both lists are cleared first, so each response starts from an empty list.
            calendarDays.clear();
            calendarItems.clear();
            JSONArray schedules = response.getJSONArray("aaData");
            if (schedules.length() > 0) {
                listType = new TypeToken<List<CalendarDbo>>() {
                }.getType();
                // Gson builds a new list that replaces calendarDays. Each day's schedules come as
                // a Gson JsonArray and are turned into an org.json JSONArray through their text,
                // so each slot can be read as a JSONObject. Header ids count days, and detail ids
                // restart at 0 for each day.
                calendarDays = gson.fromJson(schedules.toString(), listType);
                for (int i = 0; i < calendarDays.size(); i++) {
                    CalendarDbo calendarDay = calendarDays.get(i);
                    calendarItems.add(new SelectableItem2(i, calendarDay.getDateProgram()));
                    JsonArray slots = calendarDay.getSchedules();
                    JSONArray activities = new JSONArray(slots.toString());
                    for (int j = 0; j < activities.length(); j++) {
                        JSONObject slotContent = (JSONObject) activities.get(j);
                        calendarItems.add(new CalendarDetailsDbo(j, slotContent));
                    }
                }
                // The permission is read only on the non-empty path. An empty response passes the
                // previous value, which is null before any success.
                JSONObject extra = response.getJSONObject("extra");
                permission = new Permission(extra);
                if (view != null) {
                    view.showCalendar(calendarItems, permission);
                }
            } else {
                if (view != null) {
                    view.showEmpty(calendarItems, permission);
                }
            }
        } catch (Exception e) {
            // Any exception, such as a parse error, a missing key or a slot that is not an object,
            // empties the list and reports a generic message with an empty code.
            Log.e("tg-android", "Generic exception", e);
            if (view != null) {
                calendarItems.clear();
                view.showEmpty(calendarItems, permission);
                view.onError("", ClassApplication.getAppContext().getResources().getString(R.string.msg_exception1_login));
            }
        }
    }

    @Override
    public void onError(String code, String message) {
        if (view != null) {
            view.onError(code, message);
        }
    }
}
