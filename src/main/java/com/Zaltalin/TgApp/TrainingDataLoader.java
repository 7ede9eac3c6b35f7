/*
 * Fetches a member's training plan over Volley and flattens it into a sectioned list for a
 * TrainingDataListener. The stored login values are read once in the constructor. Each load call
 * rebuilds the URL, clears its cache entry and sends a GET tagged taskGetSessions. parseResponse
 * fills generalInfo, weeks and sessions in that order, then buildItems emits one header per week
 * followed by that week's rows. The items and sessions lists are reused between loads and cleared
 * before each refill.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Calendar.Data.ResumenWeeks;
import com.Zaltalin.TgApp.V2.Calendar.Data.SectionListViewWeeklyTraining;
import com.Zaltalin.TgApp.V2.Common.Data.GeneralSectionListView;
import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.proyecto.mygofit.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrainingDataLoader implements TrainingDataSource, ResponseCallback2 {

    private String requestUrl = "";
    /**
     * The same text is matched as a literal in onObjectResult and used by cancelRequests; changing
     * one place without the others breaks delivery or cancellation.
     */
    private String taskName = "taskGetSessions";
    private String accessToken = "";
    private int centerId = 0;
    private String memberId = "";
    private TrainingDataListener listener;
    /**
     * Replaced by parseGeneralInfo on every response; getGeneralInfo supplies an empty
     * InfoGeneralSession when no response has been parsed yet.
     */
    private InfoGeneralSession generalInfo;
    /**
     * The list handed to onItems; buildItems clears and refills this same instance, so a consumer
     * that keeps it will see the next load's contents.
     */
    private ArrayList<RequestStatus> items;
    private ArrayList<Session> sessions;
    /**
     * Null until a response containing "resumenWeeks" has been parsed.
     */
    private List<ResumenWeeks> weeks;
    private Gson gson;
    /**
     * Gson type for List<ResumenWeeks>, recreated on every parseWeeks call.
     */
    private Type type;

    public TrainingDataLoader() {
        gson = new Gson();

        items = new ArrayList<>();
        sessions = new ArrayList<>();

        SharedPreferences preferences = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = preferences.getString("accessToken", "");
        centerId = preferences.getInt("idCentro", 0);
        memberId = preferences.getString("idSocio", "");
    }

    @Override
    public void load(TrainingDataListener dataListener) {
        try {
            listener = dataListener;
            // The URL is the base string, the member id and the sessions path, followed by a fixed
            // "0".
            requestUrl = ClassApplication.getAppContext().getResources().getString(R.string.url_base_tg_dev) + memberId + ClassApplication.getAppContext().getResources().getString(R.string.url_sessions) + "0";

            // Must come after requestUrl is assigned, so the cache entry removed is the one for
            // this URL.
            clearCache();

            JSONObject body = new JSONObject();
            body.put("accessToken", accessToken);
            body.put("idCentro", centerId);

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
     * General info and sessions are parsed even when weeks fails, and only weeks decides between
     * onError and buildItems. If "sessions" is missing the list stays empty, so the weeks still
     * get headers but no rows under them.
     */
    @Override
    public void parseResponse(JSONObject object) {
        parseGeneralInfo(object);
        parseWeeks(object);
        parseSessions(object);
        if (weeks == null) {
            listener.onError("");
            return;
        }
        buildItems(weeks, sessions);
    }

    @Override
    public void parseGeneralInfo(JSONObject object) {
        generalInfo = new InfoGeneralSession(object);
    }

    /**
     * Creates an empty InfoGeneralSession on first use so callers never receive null.
     */
    @Override
    public InfoGeneralSession getGeneralInfo() {
        if (generalInfo == null) {
            generalInfo = new InfoGeneralSession();
        }

        return generalInfo;
    }

    /**
     * Clearing first means a missing array leaves the list empty, and a bad element keeps only the
     * sessions before it, so the previous load's sessions never linger.
     */
    @Override
    public void parseSessions(JSONObject object) {
        try {
            sessions.clear();

            JSONArray jsonSessions = object.getJSONArray("sessions");

            for (int i = 0; i < jsonSessions.length(); i++) {
                JSONObject sessionObject = jsonSessions.getJSONObject(i);
                Session session = new Session(sessionObject);
                sessions.add(session);
            }
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void parseWeeks(JSONObject object) {
        try {
            type = new TypeToken<List<ResumenWeeks>>() {
            }.getType();
            // If "resumenWeeks" is missing, weeks keeps its previous value, which is null on the
            // first load, and parseResponse then reports an error.
            weeks = gson.fromJson(object.getJSONArray("resumenWeeks").toString(), type);
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * For each week it scans every session, so the cost is weeks times sessions. A session whose
     * getNumberSessionWeek equals the week number adds a day row and a session row. Example: weeks
     * 1 and 2 with sessions in weeks 1, 1 and 2 give 8 items: header, day, session, day, session,
     * then header, day, session. A session matching no week is left out.
     */
    @Override
    public void buildItems(List<ResumenWeeks> weeks, ArrayList<Session> sessions) {
        items.clear();

        for (int i = 0; i < weeks.size(); i++) {
            ResumenWeeks week = weeks.get(i);
            // The header label is the week-header string, a space and the week number, so week 3
            // ends in " 3".
            items.add(new GeneralSectionListView(ClassApplication.getAppContext().getString(R.string.txt_list_cabecera_semana_entreno_semanal) + " " + String.valueOf(week.getWeekNumber()), ""));

            for (int j = 0; j < sessions.size(); j++) {
                Session session = sessions.get(j);

                if (week.getWeekNumber() == session.getNumberSessionWeek()) {
                    // The day row is the one built with true, and it always gets the disabled
                    // check drawable.
                    items.add(new SectionListViewWeeklyTraining(ClassApplication.getAppContext().getString(R.string.txt_list_cabecera_dia_entreno_semanal) + " " + String.valueOf(session.getNumberSessionDay()), "", session, true, ContextCompat.getDrawable(ClassApplication.getAppContext(), R.drawable.btn_check_disabled), getGeneralInfo()));

                    // The session row's drawable depends on getSessionState: 2 gets the disabled
                    // check, 1 the active check, and any other value the enabled check.
                    if (session.getSessionState() == 2) {
                        items.add(new SectionListViewWeeklyTraining(ClassApplication.getAppContext().getString(R.string.txt_session) + " " + String.valueOf(session.getNumberSession()), "", session, false, ContextCompat.getDrawable(ClassApplication.getAppContext(), R.drawable.btn_check_disabled), getGeneralInfo()));
                    } else {
                        if (session.getSessionState() == 1) {
                            items.add(new SectionListViewWeeklyTraining(ClassApplication.getAppContext().getString(R.string.txt_session) + " " + String.valueOf(session.getNumberSession()), "", session, false, ContextCompat.getDrawable(ClassApplication.getAppContext(), R.drawable.btn_check_activo), getGeneralInfo()));
                        } else {
                            items.add(new SectionListViewWeeklyTraining(ClassApplication.getAppContext().getString(R.string.txt_session) + " " + String.valueOf(session.getNumberSession()), "", session, false, ContextCompat.getDrawable(ClassApplication.getAppContext(), R.drawable.btn_check_enabled), getGeneralInfo()));
                        }
                    }
                }
            }
        }

        // Called even when weeks is empty, which delivers an empty list.
        listener.onItems(items);
    }

    @Override
    public void clearCache() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(requestUrl);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void cancelRequests() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskName);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Compares with a literal that holds the same text as taskName; other tags are ignored.
     */
    @Override
    public void onObjectResult(JSONObject jsonResponse, String tag) {
        if (tag.equals("taskGetSessions")) {
            parseResponse(jsonResponse);
        }
    }

    @Override
    public void onArrayResult(JSONArray jsonArray, String tag) {

    }

    /**
     * Any string result counts as a failure, and its text becomes the error description.
     */
    @Override
    public void onStringResult(String message, String tag) {
        listener.onError(message);
    }
}
