/*
 * Requests a member's weighing history from ServiceClient and, acting as its listener, turns the
 * JSON reply into a WeighingHistory plus a list of Weighings parsed with Gson. Each successful
 * reply is appended to one running list, which is handed to the callback. A parse failure and a
 * transport error both reach the callback as the same no-internet message. The request tag links
 * loadHistory to cancelRequest.
 */
package com.Zaltalin.TgApp;

import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.WeighingHistory;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.proyecto.mygofit.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implementation of {@link WeighingHistoryContract} that requests the
 * weighing history through the service client.
 */
public class WeighingHistoryModel implements WeighingHistoryContract, HistoryRequestListener {

    /**
     * The same tag starts and cancels the request, so both calls cancel only what loadHistory
     * started.
     */
    private String requestName = "get_weighings_history";
    private ServiceClient client;
    private Gson gson;

    private WeighingHistory history;
    private ArrayList<Weighings> fetchedWeighings;
    /**
     * Grows with every successful response and is never cleared in this class, so loading the same
     * data twice leaves duplicate entries.
     */
    private ArrayList<Weighings> weighingsList;
    private int pageIndex;

    private WeighingHistoryCallback callback;


    /**
     * Creates the model.
     *
     * @param weighingHistoryCallback callback to report history load results
     */
    public WeighingHistoryModel(WeighingHistoryCallback weighingHistoryCallback) {
        callback = weighingHistoryCallback;
        gson = new Gson();
        client = new ServiceClient();
        fetchedWeighings = new ArrayList<>();
        weighingsList = new ArrayList<>();
    }

    @Override
    public void loadHistory(boolean showProgress, String centerId, String memberId,
                            String token) {
        if (client != null) {
            client.loadHistory(this, requestName, showProgress, centerId, memberId, token);
        }
    }

    @Override
    public void cancelRequest() {
        if (client != null) {
            client.cancelRequests(requestName);
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        parseHistory(response);
    }

    private void parseHistory(JSONObject obj) {
        try {
            history = new WeighingHistory(obj);
            // aaData must be the text of a JSON array; otherwise the JSONArray constructor throws
            // and the error branch below runs.
            JSONArray weighingsArray = new JSONArray(history.getAaData());
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // Weighings objects rather than untyped maps.
            Type listType = new TypeToken<ArrayList<Weighings>>() {
            }.getType();
            fetchedWeighings = gson.fromJson(weighingsArray.toString(), listType);
            // The callback receives this field itself rather than a copy, so it sees entries
            // appended by later responses.
            weighingsList.addAll(fetchedWeighings);
            if (callback != null) {
                callback.onHistoryLoaded(history, weighingsList);
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            // Any exception while building the history, including malformed JSON, is reported with
            // the same text as a network failure.
            if (callback != null) {
                callback.onHistoryError(ClassApplication.getAppContext()
                        .getResources().getString(R.string.txt_sin_internet));
            }
        }
    }

    @Override
    public void onError() {
        if (callback != null) {
            callback.onHistoryError(ClassApplication.getAppContext()
                    .getResources().getString(R.string.txt_sin_internet));
        }
    }

    @Override
    public ArrayList<Weighings> getWeighingList() {
        // Returns the live accumulated list, not a copy; changes made by the caller affect what
        // later responses append to.
        if (weighingsList != null) {
            return weighingsList;
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public WeighingHistory getHistory() {
        // Null until a response has been parsed successfully.
        if (history != null) {
            return history;
        } else {
            return null;
        }
    }
}
