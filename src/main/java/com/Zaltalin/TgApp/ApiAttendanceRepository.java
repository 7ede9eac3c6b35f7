/*
 * Fetches the attendance sheet for a date and posts a single attendance value, sending both
 * through VolleyApiClient with this object as the listener for results. loadAttendees and
 * saveAttendees each store the caller as the one shared callback, remove the target URL's cache
 * entry, build a JSON body and headers, and send a tagged request. onObjectResult uses that tag to
 * choose between parsing an AttendanceSheet and a SaveResponse. A successful load keeps rooms and
 * rows in fields, and getRoom and getRowsForRoom read them afterwards, so those two have data only
 * once a load has succeeded.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiAttendanceRepository extends BaseCenterRequest
        implements AttendanceRepository2 {

    private static final String GET_TAG = "getAttendees";
    private static final String SAVE_TAG = "saveAttendees";

    private static final String DATE_KEY = "Fecha";

    /**
     * Built once per instance from the inherited base URL and a string resource; clearLoadCache
     * uses the same string as its cache key.
     */
    private String getAttendeesUrl = baseGestionUrl +
            ClassApplication.getAppContext().getString(R.string.url_get_capacity_room_staff);

    private String saveAttendeesUrl = baseGestionUrl +
            ClassApplication.getAppContext().getString(R.string.url_save_attendance);

    /**
     * Callback of the most recent load or save; each call replaces it, so a reply to an earlier
     * request goes to whichever caller came last.
     */
    private Callback view;

    private List<Room2> rooms;
    private List<AttendanceRow> rows;

    @Override
    public void loadAttendees(Callback v, String date) {
        try {
            this.view = v;
            // Removes any response Volley stored under this URL before the new request is sent, so
            // an older stored entry is not reused.
            clearLoadCache();
            final JSONObject params = buildDateParams(date);
            final JSONObject headers = buildHeaders();
            final VolleyApiClient requester = new VolleyApiClient(this);
            requester.requestJsonObjectFromHeaders(
                    getAttendeesUrl, params, GET_TAG, headers);
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            view.onError();
        }
    }

    @Override
    public void saveAttendees(Callback v, AttendanceSaveRequest request) {
        try {
            this.view = v;
            clearSaveCache();
            final JSONObject params = buildSaveParams(request);
            final JSONObject headers = buildHeaders();
            final VolleyApiClient requester = new VolleyApiClient(this);
            requester.requestJsonObjectFromHeaders(saveAttendeesUrl, params, SAVE_TAG, headers);
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            view.onError();
        }
    }

    /**
     * Returns null only when the room list is empty; pos is not range-checked and must be a valid
     * index into the last loaded rooms.
     */
    @Override
    public Room2 getRoom(int pos) {
        if (!rooms.isEmpty()) {
            return rooms.get(pos);
        } else {
            return null;
        }
    }

    /**
     * Linear scan that keeps sheet order, so a room's rows come back in ascending hour as
     * AttendanceSheet built them; returns an empty list when no row matches.
     */
    @Override
    public List<AttendanceRow> getRowsForRoom(int roomId) {
        List<AttendanceRow> result = new ArrayList<>();

        for (AttendanceRow row : rows) {
            if (row.getRoomId() == roomId) {
                result.add(row);
            }
        }
        return result;
    }

    @Override
    public void clearLoadCache() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache()
                    .remove(getAttendeesUrl);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void clearSaveCache() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache()
                    .remove(saveAttendeesUrl);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Array replies are ignored, since both requests expect a JSON object.
     */
    @Override
    public void onArrayResult(JSONArray response, String method) {
    }

    @Override
    public void onObjectResult(JSONObject response, String method) {
        if (method.equals(GET_TAG)) {

            AttendanceSheet sheet = new AttendanceSheet(response);

            // "0" marks success; any other value, including a null result from a sheet whose
            // parsing stopped early, goes to onError.
            if ("0".equals(sheet.getResult())) {
                rooms = sheet.getRooms();
                rows = sheet.getRows();
                view.onLoaded(rows, rooms);
            } else
                view.onError();

        } else if (method.equals(SAVE_TAG)) {

            SaveResponse saveResponse = new SaveResponse(response);

            // SaveResponse falls back to "1" when parsing fails, so a malformed reply reaches
            // onError here rather than throwing.
            if (saveResponse.getResult().equals("0")) {
                view.onSaved();
            } else
                view.onError();
        }
    }

    @Override
    public void onStringResult(String response, String method) {
        // A plain string reply counts as a failure for either request.
        view.onError();
    }

    private JSONObject buildDateParams(String date) throws JSONException {
        JSONObject params = new JSONObject();
        params.put(DATE_KEY, date);
        return params;
    }

    /**
     * Nests one attendance entry inside one room entry: {"IdMonitor": id, "Fecha": date,
     * "Asistencias": [{"IdSala": room, "Asistencia": [{"Asistencia": count, "Hora": hour}]}]}.
     */
    private JSONObject buildSaveParams(AttendanceSaveRequest request) throws JSONException {

        JSONObject params = new JSONObject();
        JSONArray attendances = new JSONArray();

        JSONObject roomAttendances = new JSONObject();
        JSONArray currentAttendance = new JSONArray();
        JSONObject attendance = new JSONObject();

        SharedPreferences preferences = ClassApplication.getAppContext()
                .getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);

        // Read from the "LOGIN_STAFF" preferences; 0 when the "ID" key is absent.
        int monitorId = preferences.getInt("ID", 0);

        attendance.put("Asistencia", request.getAttendance());
        attendance.put("Hora", request.getHour());
        currentAttendance.put(attendance);

        roomAttendances.put("IdSala", request.getRoomId());
        roomAttendances.put("Asistencia", currentAttendance);
        attendances.put(roomAttendances);

        params.put("IdMonitor", monitorId);
        params.put("Fecha", request.getDate());
        params.put("Asistencias", attendances);

        return params;
    }
}
