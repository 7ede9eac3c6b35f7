/*
 * Fetches a member's workouts for a month range over Volley and turns them into day markers and
 * per-day session lists for a CalendarDataListener. The constructor reads the stored login values
 * once. Each loadCalendar call stores the listener and requested date, builds the URL, drops any
 * cached response for it and sends a GET tagged taskName. When onObjectResult receives that tag,
 * parseResponse turns "datesWithInformation" into day strings and passes them with the raw
 * workouts to onDatesLoaded; CalendarPresenter3 then calls filterSessions to get one day's
 * sessions. Failures are logged and reported through onError with an empty description.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Calendar.Data.ListedCalendar;
import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.android.volley.Request;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CalendarDataLoader implements CalendarDataSource, ResponseCallback2 {

    /**
     * Set by each loadCalendar call; clearCache uses it as the cache key, so it must be assigned
     * before clearCache runs.
     */
    private String requestUrl = "";
    /**
     * The same tag marks the outgoing request, filters responses in onObjectResult and selects
     * what cancelRequests cancels.
     */
    private String taskName = "taskWorkoutSession";
    /**
     * Reused across filterSessions calls and cleared at the start of each one, so every
     * onSessionsLoaded call receives this same list instance.
     */
    private ArrayList<ListedCalendar> listedCalendars;
    private JSONArray workouts;
    private JSONArray datesWithInformation;
    /**
     * Filled by parseDates; if an entry fails partway through, the slots from that entry onward
     * stay null.
     */
    private String[] dates;
    private String accessToken = "";
    private int centerId = 0;
    private String memberId = "";
    private CalendarDataListener listener;
    /**
     * The date the caller asked for, kept so parseResponse can pass it back in onDatesLoaded and
     * navigateMonth can step from it.
     */
    private Date currentDate;

    public CalendarDataLoader() {
        // Missing keys fall back to "", 0 and "", so a request is still built when no login values
        // are stored.
        SharedPreferences preferences = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = preferences.getString("accessToken", "");
        centerId = preferences.getInt("idCentro", 0);
        memberId = preferences.getString("idSocio", "");
        listedCalendars = new ArrayList<>();
    }

    /**
     * The response arrives later through onObjectResult; only exceptions thrown while building or
     * sending the request reach the catch blocks here.
     */
    @Override
    public void loadCalendar(CalendarDataListener listener, Date requestedDate, Date rangeStart, Date rangeEnd) {
        try {
            this.listener = listener;
            this.currentDate = requestedDate;
            // The URL is the base string, then the member id, then the schedule path, with both
            // range ends formatted as ISO date-times in the query, for example the month bounds
            // from getRangeStart and getRangeEnd.
            this.requestUrl = ClassApplication.getAppContext().getResources().getString(R.string.url_base_tg_dev) + memberId + ClassApplication.getAppContext().getResources().getString(R.string.url_schedule) + "?startDateTime=" + AppUtils.formatIsoDateTime(rangeStart) + "&endDateTime=" + AppUtils.formatIsoDateTime(rangeEnd);

            // Runs after requestUrl is set, so it removes the cached entry for this exact URL and
            // the GET does not reuse an earlier month's data.
            clearCache();

            // The access token and center id are put in a JSON body that is passed along with the
            // GET.
            JSONObject body = new JSONObject();
            body.put("accessToken", accessToken);
            body.put("idCentro", centerId);

            JSONArray params = new JSONArray();

            VolleyApiClient client = new VolleyApiClient(this);
            client.requestJsonObjectVerbErrors(requestUrl, taskName, body, Request.Method.GET, ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            listener.onError("");
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            listener.onError("");
        }
    }

    /**
     * Both arrays are required; a missing key throws, the error is reported through onError, and
     * onDatesLoaded is not called.
     */
    @Override
    public void parseResponse(JSONObject object) {
        try {
            workouts = object.getJSONArray("workouts");
            datesWithInformation = object.getJSONArray("datesWithInformation");

            parseDates(datesWithInformation);
            // The raw workouts array is passed on, not a filtered list, so the caller can filter
            // for any day of the month without another request.
            listener.onDatesLoaded(workouts, currentDate, dates);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            listener.onError("");
        }
    }

    /**
     * Used with getRangeEnd to build the request window passed to loadCalendar.
     */
    @Override
    public Date getRangeStart(Date currentDate) {
        return AppUtils.getStartOfMonth(currentDate);
    }

    @Override
    public Date getRangeEnd(Date currentDate) {
        return AppUtils.getEndOfMonth(currentDate);
    }

    /**
     * Each entry must be a String; an entry of another type throws, and the exception is only
     * logged. An empty array gives an empty dates array. A string that cannot be parsed becomes ""
     * through parseDate.
     */
    @Override
    public void parseDates(JSONArray datesWithInformation) {
        try {
            dates = new String[datesWithInformation.length()];

            for (int i = 0; i < datesWithInformation.length(); i++) {
                dates[i] = parseDate((String) datesWithInformation.get(i));
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Rebuilds listedCalendars on every call. Each workout's InfoGeneralSession is shared by all
     * entries built from its sessions. A session is kept when its "dateCompleted", normalised by
     * parseDate, equals selectedDate exactly, so selectedDate must be in the form parseDate
     * produces. A missing key anywhere aborts the pass and reports onError, and no partial list is
     * delivered.
     */
    @Override
    public void filterSessions(CalendarDataListener listener, JSONArray workouts, String selectedDate) {
        try {
            listedCalendars.clear();

            for (int i = 0; i < workouts.length(); i++) {
                JSONObject item = workouts.getJSONObject(i);
                InfoGeneralSession infoGeneralSession = new InfoGeneralSession(item);
                JSONArray sessions = item.getJSONArray("sessions");

                for (int j = 0; j < sessions.length(); j++) {
                    JSONObject session = sessions.getJSONObject(j);
                    // A session whose date cannot be parsed yields "" and so never matches a
                    // non-empty selectedDate.
                    final String completedDate = parseDate(session.getString("dateCompleted"));
                    if (selectedDate.equals(completedDate)) {
                        listedCalendars.add(new ListedCalendar(new Session(session), infoGeneralSession));
                    }
                }
            }

            listener.onSessionsLoaded(listedCalendars);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            listener.onError("");
        }
    }

    /**
     * Parses the string as an ISO UTC time, formats it as a slash-separated year-month-day, then
     * takes AppUtils.getDatePart of that; any failure is logged and "" is returned.
     */
    @Override
    public String parseDate(String rawDate) {
        String datePart = "";

        try {
            datePart = AppUtils.getDatePart(AppUtils.formatDateSlashYmd(AppUtils.parseIsoUtc(rawDate)));
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

        return datePart;
    }

    /**
     * Errors from the request queue or its cache are only logged.
     */
    @Override
    public void clearCache() {

        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(requestUrl);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Cancels every queued request carrying taskName, so its response is not delivered after the
     * presenter stops.
     */
    @Override
    public void cancelRequests() {

        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskName);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Moves by one calendar month, so from 31 January it lands on the last day of February.
     * The direction depends only on whether monthToAdd
     * is later than currentDate; equal dates go backwards.
     */
    @Override
    public void navigateMonth(CalendarDataListener listener, Date monthToAdd) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(currentDate);
        int daysToAdd = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar toAdd = Calendar.getInstance();
        // Only the millisecond order of the two dates matters, not the size of the gap: with
        // currentDate 15 March and monthToAdd 2 January the result is 15 February.
        if(currentDate.getTime() < monthToAdd.getTime()){
            toAdd.setTime(currentDate);
            toAdd.add(Calendar.MONTH, 1);
        }
        else {
            toAdd.setTime(currentDate);
            toAdd.add(Calendar.MONTH, -1);
        }
        // No data is fetched here; CalendarPresenter3.onDateChanged receives the new date and
        // calls loadCalendar, which then updates currentDate.
        listener.onDateChanged(toAdd.getTime());
    }

    @Override
    public void onObjectResult(JSONObject jsonResponse, String tag) {
        // Responses carrying any other tag are ignored.
        if (tag.equals(taskName)) {
            parseResponse(jsonResponse);
        }
    }

    /**
     * loadCalendar only requests a JSON object, so array results are ignored.
     */
    @Override
    public void onArrayResult(JSONArray jsonArray, String tag) {

    }

    /**
     * Any string result is treated as a failure, and its text becomes the error description.
     */
    @Override
    public void onStringResult(String message, String tag) {
        listener.onError(message);
    }
}
