/*
 * Loads a center's calendar through CalendarApi2 and turns the response into a flat list of
 * schedule details, an hour-to-position index and a permission, which it hands to the view.
 * filterGroups takes the selected groups, treats ids 0, 1 and 2 as switches rather than activity
 * groups, and fills a separate filtered list shown through showFilteredDetails. getDetailAt reads
 * the filtered list only after setFiltered(true), so that flag must match what the view displays.
 * A new calendar load does not rebuild the filtered list.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.util.SparseIntArray;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ExpandableRecyclerView.GroupDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Permission;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.proyecto.mygofit.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONObject;

public class CalendarPresenter2 implements CalendarContract2, CalendarCallback {

    /**
     * Chooses which list getDetailAt indexes; filterGroups does not change it.
     */
    private boolean filtered = false;

    private CalendarContract2.View2 view;
    private CalendarApi2 router;
    private Gson gson;
    private Type calendarType;
    private ArrayList<CalendarDbo> calendars; //Model
    private ArrayList<CalendarDetailsDbo> details;
    private ArrayList<CalendarDetailsDbo> filteredDetails;
    private Permission permission;
    /**
     * Maps a start hour to the index in details of its first schedule.
     */
    private SparseIntArray positions;
    private List<GroupDbo> groups;
    private Date date;

    public CalendarPresenter2(View2 view) {
        this.view = view;
        this.router = new CalendarApi2();
        gson = new Gson();
        calendars = new ArrayList<CalendarDbo>();
        details = new ArrayList<CalendarDetailsDbo>();
        filteredDetails = new ArrayList<CalendarDetailsDbo>();
        positions = new SparseIntArray();
        groups = new ArrayList<>();
    }

    @Override
    public CalendarDetailsDbo getDetailAt(int position) {
        // The position must be in range of whichever list the flag selects, or get throws
        // IndexOutOfBoundsException.
        return (filtered) ? filteredDetails.get(position) : details.get(position);
    }

    @Override
    public Permission getPermission() {
        // Before any successful parse the field is null, and a fresh default Permission is
        // returned on each call.
        return (permission != null) ? permission : new Permission();
    }

    @Override
    public ArrayList<CalendarDetailsDbo> getDetails() {
        return details;
    }

    @Override
    public void filterGroups(List<GroupDbo> listGroups) {
        // Clearing here makes each call replace the previous filter result.
        filteredDetails.clear();
        groups.clear();
        // The groups field is filled from the argument and later trimmed in place by applyFilters.
        groups.addAll(listGroups);
        boolean reservableOnly = false;
        boolean notReservableOnly = false;
        boolean streamingOnly = false;
        // Ids 0, 1 and 2 only set flags; for example, groups {0, 5} turn on reservableOnly and
        // leave group 5 for matching.
        for(GroupDbo groupDbo : groups) {
            if(groupDbo.getId() == 0)
                reservableOnly = true;
            else if(groupDbo.getId() == 1)
                notReservableOnly = true;
            else if(groupDbo.getId() == 2)
                streamingOnly = true;
        }
        applyFilters(groups, reservableOnly, notReservableOnly, streamingOnly);
    }

    @Override
    public void setFiltered(boolean value) {
        filtered = value;
    }

    @Override
    public int getFirstDayOfWeek() {
        SharedPreferences preferences = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        // Falls back to 1 when the preference is missing.
        return preferences.getInt("primerDia", 1);
    }

    private void applyFilters(List<GroupDbo> listGroups, boolean reservableOnly, boolean notReservableOnly, boolean streamingOnly) {
        // Removes the switch ids so only group ids remain; as a result a group with id 0, 1 or 2
        // is never matched against an activity.
        Iterator<GroupDbo> iterator = listGroups.iterator();
        do {
            if (!iterator.hasNext())
                break;
            GroupDbo groupDbo = iterator.next();
            if (groupDbo.getId() == 0 || groupDbo.getId() == 1 || groupDbo.getId() == 2)
                iterator.remove();
        } while (true);

        // Asking for both reservable and non-reservable schedules is the same as no reservability
        // filter, so groups {0, 1, 5} keep every schedule of group 5.
        if (reservableOnly && notReservableOnly) {
            reservableOnly = false;
            notReservableOnly = false;
        }
        if (reservableOnly) {
            if (listGroups.size() > 0) {
                for (int i = 0; i < details.size(); i++) {
                    CalendarDetailsDbo calendarDetailsDbo = details.get(i);
                    // A detail is added once per matching entry, so a group id listed twice adds
                    // its schedules twice.
                    for (int j = 0; j < listGroups.size(); j++) {
                        if (listGroups.get(j).getId() == calendarDetailsDbo.getActivity().getIdGroupActivity() && calendarDetailsDbo.getBookingInfo().isReservable())
                            filteredDetails.add(calendarDetailsDbo);
                    }
                }
            } else {
                for (int i = 0; i < details.size(); i++) {
                    CalendarDetailsDbo calendarDetailsDbo = details.get(i);
                    if (calendarDetailsDbo.getBookingInfo().isReservable())
                        filteredDetails.add(calendarDetailsDbo);
                }
            }
        } else if (notReservableOnly) {
            if (listGroups.size() > 0) {
                for (int i = 0; i < details.size(); i++) {
                    CalendarDetailsDbo calendarDetailsDbo = details.get(i);
                    for (int j = 0; j < listGroups.size(); j++) {
                        if (listGroups.get(j).getId() == calendarDetailsDbo.getActivity().getIdGroupActivity() && !calendarDetailsDbo.getBookingInfo().isReservable())
                            filteredDetails.add(calendarDetailsDbo);
                    }
                }
            } else {
                for (int i = 0; i < details.size(); i++) {
                    CalendarDetailsDbo calendarDetailsDbo = details.get(i);
                    if (!calendarDetailsDbo.getBookingInfo().isReservable())
                        filteredDetails.add(calendarDetailsDbo);
                }
            }
        } else if (listGroups.size() > 0) {
            for (int i = 0; i < details.size(); i++) {
                CalendarDetailsDbo calendarDetailsDbo = details.get(i);
                for (int j = 0; j < listGroups.size(); j++) {
                    if (listGroups.get(j).getId() == calendarDetailsDbo.getActivity().getIdGroupActivity()) {
                        filteredDetails.add(calendarDetailsDbo);
                    }
                }
            }
        } else {
            // No switches and no groups copy every detail.
            filteredDetails.addAll(details);
        }
        // The streaming switch narrows whatever the earlier branches kept, so it combines with
        // either reservability choice and with groups.
        if (streamingOnly) {
            Iterator<CalendarDetailsDbo> detailIterator = filteredDetails.iterator();
            do {
                if (!detailIterator.hasNext())
                    break;
                CalendarDetailsDbo calendarDetailsDbo = detailIterator.next();
                if (!calendarDetailsDbo.getBookingInfo().isStreaming())
                    detailIterator.remove();
            } while (true);
        }
        if (view != null)
            view.showFilteredDetails(filteredDetails);
    }

    @Override
    public void setDate(Date date) {
        this.date = date;
    }

    @Override
    public Date getDate() {
        return date;
    }

    @Override
    public void sendRequest(boolean shouldShowLoading, String startDate, String endDate, String idCenter) {
        if (router != null)
            router.getCalendar(this, shouldShowLoading, startDate, endDate, idCenter);
    }

    @Override
    public void cancelRequests() {
        if (router != null)
            router.cancelRequests();
    }

    @Override
    public void onSuccess(JSONObject response) {
        parseCalendar(response);
    }

    /**
     * Expects a "calendar" array whose entries carry schedules, and a "permission" object; the
     * working lists are rebuilt from scratch on each call.
     */
    private void parseCalendar(JSONObject response) {
        try
        {
            JsonArray jsonArray;
            JSONObject detailJson;
            calendars.clear();
            details.clear();
            positions.clear();
            JSONArray calendarJson = response.getJSONArray("calendar");
            calendarType = new TypeToken<List<CalendarDbo>>(){}.getType();
            // Gson builds a new list from the array, replacing the list object that was cleared
            // above.
            calendars = gson.fromJson(calendarJson.toString(), calendarType);
            for(int i = 0; i < calendars.size(); i++)
            {
                jsonArray = calendars.get(i).getSchedules();
                // Each Gson JsonArray of schedules is converted to an org.json array through its
                // text, so that CalendarDetailsDbo can read JSONObject values.
                JSONArray schedulesJson = new JSONArray(jsonArray.toString());
                for(int j = 0; j < schedulesJson.length(); j++)
                {
                    detailJson = (JSONObject)schedulesJson.get(j);
                    // j is the index within its own calendar entry, so it restarts at 0 for each
                    // entry and is not the position in details.
                    details.add(new CalendarDetailsDbo(j, detailJson));
                }

            }
            JSONObject jsonObject = response.getJSONObject("permission");
            permission = new Permission(jsonObject);
            for(int i = 0; i < details.size(); i++)
            {
                CalendarDetailsDbo calendarDetailsDbo = details.get(i);
                // Only the hour before the first colon is used. Details starting at "09:00",
                // "09:45" and "10:15" give positions 9 to 0 and 10 to 2, because -1 marks an hour
                // as absent and the first index stored for an hour is kept.
                StringTokenizer stringTokenizer = new StringTokenizer(calendarDetailsDbo.getTimeStart(), ":");
                String s = stringTokenizer.nextToken();
                if(positions.get(Integer.parseInt(s), -1) == -1)
                    positions.put(Integer.parseInt(s), i);
            }

            if(view != null)
                view.showCalendar(details, positions, permission);
            return;

        } catch(Exception exception) {
            Log.e("tg-android", "Generic exception", exception);
            // Any failure, such as a missing key or a bad time, leaves an empty calendar on screen
            // with whatever permission an earlier parse set, followed by an error message; without
            // a view, the lists keep their partial contents.
            if(view != null)
            {
                details.clear();
                positions.clear();
                view.showCalendar(details, positions, permission);
                view.showError("", ClassApplication.getAppContext().getResources().getString(R.string.msg_exception1_login));
            }
        }
    }

    @Override
    public void onError(String title, String message) {
        if (view != null)
            view.showError(title, message);
    }
}
