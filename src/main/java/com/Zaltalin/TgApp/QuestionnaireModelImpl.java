/*
 * Fetches the member's questionnaires over Volley with credentials read from the login
 * preferences, parses the JSON array into Questionnarie objects and splits them into answered and
 * pending lists. Control runs requestQuestionnaires, then onArrayResult with the matching tag,
 * then parseQuestionnaires, which reports onListLoaded. QuestionnaireViewPresenter answers that by
 * calling splitQuestionnaires, which reports onDataReady. The three lists are fields that are
 * cleared and refilled on each pass, and user name and photo are read from a separate preferences
 * file on every call.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.MyQuestionnaires.Data.Questionnarie;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuestionnaireModelImpl implements QuestionnaireModel, ResponseCallback2 {

    private QuestionnaireModel.Callback callback;
    private SharedPreferences prefs;
    private ArrayList<Questionnarie> pendingQuestionnaires;
    private ArrayList<Questionnarie> answeredQuestionnaires;
    private List<Questionnarie> allQuestionnaires;
    private String accessToken;
    private int centerId;
    private String memberId;
    /**
     * Set by requestQuestionnaires and used as the cache key in clearCachedResponse; it is empty
     * before the first request.
     */
    private String requestUrl;
    /**
     * Tags the request for cancelAll and filters onArrayResult.
     */
    private String requestTag;

    public QuestionnaireModelImpl(QuestionnaireModel.Callback callback) {
        // These defaults are overwritten from preferences below, where missing keys give empty
        // strings and a centre of 0.
        this.accessToken = "";
        this.centerId = 0;
        this.memberId = "";
        this.requestUrl = "";
        this.requestTag = "taskGetQuestionaries";

        this.callback = callback;

        this.prefs = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        this.accessToken = prefs.getString("accessToken","");
        this.centerId = prefs.getInt("idCentro", 0);
        this.memberId = prefs.getString("idSocio", "");

        this.allQuestionnaires = new ArrayList<>();
        this.answeredQuestionnaires = new ArrayList<>();
        this.pendingQuestionnaires = new ArrayList<>();
    }

    @Override
    public void reportUserInfo() {
        // Reports the user name and photo from InfoUsuario through onUserInfoRead.
        this.callback.onUserInfoRead(getUserName(), getPhotoUrl());
    }


    // #### Request questionnaires

    @Override
    public void requestQuestionnaires() {
        try {
            // memberId must parse as an int; an empty or non-numeric value throws
            // NumberFormatException, the catch below logs it, and no request is sent.
            requestUrl = ClassApplication.getAppContext().getString(R.string.url_base_hs)
                    + ClassApplication.getAppContext().getString(R.string.url_get_questionnaire_all,
                    Integer.parseInt(memberId));

            // Removes any cached entry under this URL before the request is sent.
            clearCachedResponse();

            JSONObject jsonRequest = new JSONObject();
            jsonRequest.put("accessToken", accessToken);
            jsonRequest.put("idCentro", centerId);

            JSONArray listParametros = new JSONArray();
            new VolleyApiClient(this).requestJsonArrayBody(requestUrl, requestTag, jsonRequest, listParametros, 0,
                    ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onObjectResult(JSONObject result, String tag) {}

    // #### Parse result

    @Override
    public void parseQuestionnaires(JSONArray listaAll) {
        try {
            allQuestionnaires.clear();

            for (int i = 0; i < listaAll.length(); i++) {
                // An element that is not an object makes the cast throw; the catch logs it,
                // onListLoaded is not called, and allQuestionnaires stays partly filled.
                JSONObject objeto = (JSONObject) listaAll.get(i);
                allQuestionnaires.add(new Questionnarie(objeto));
            }

            // Passes the field itself, so the next parse clears the list the callback received.
            this.callback.onListLoaded(allQuestionnaires);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void splitQuestionnaires(List<Questionnarie> allQuestionnaires) {
        try {
            answeredQuestionnaires.clear();
            pendingQuestionnaires.clear();

            for (int i = 0; i < allQuestionnaires.size(); i++) {
                Questionnarie questionnarie = allQuestionnaires.get(i);

                // A completedOn equal to the text null means pending, and any other value,
                // including empty, counts as answered. A null completedOn throws, and onDataReady
                // is then skipped.
                if (!questionnarie.getCompletedOn().equals("null")) {
                    answeredQuestionnaires.add(questionnarie);
                } else {
                    pendingQuestionnaires.add(questionnarie);
                }
            }

            this.callback.onDataReady();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onArrayResult(JSONArray result, String tag) {
        if (tag.equals(this.requestTag)) {
            parseQuestionnaires(result);
        }
    }

    @Override
    public void onStringResult(String result, String tag) {
        // Forwards the raw string result as userName and the tag as userPhotoUrl.
        this.callback.onUserInfoLoaded(result, tag);
    }

    @Override
    public void clearCachedResponse() {
        try {
            // Any exception here is only logged.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(requestUrl);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void cancelRequests() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(requestTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public ArrayList<Questionnarie> getPendingQuestionnaires() {
        // Returns the live field, which each split clears and refills.
        return pendingQuestionnaires != null ? pendingQuestionnaires : new ArrayList<Questionnarie>();
    }

    @Override
    public ArrayList<Questionnarie> getAnsweredQuestionnaires() {
        return answeredQuestionnaires != null ? answeredQuestionnaires : new ArrayList<Questionnarie>();
    }

    @Override
    public String getPhotoUrl() {
        // Read fresh on each call, with an empty string as the default.
        SharedPreferences preferences = ClassApplication.getAppContext().getSharedPreferences("InfoUsuario", Context.MODE_PRIVATE);
        return preferences.getString("fotoURL", "");
    }

    @Override
    public String getUserName() {
        SharedPreferences preferences = ClassApplication.getAppContext().getSharedPreferences("InfoUsuario", Context.MODE_PRIVATE);
        return preferences.getString("nombre", "");
    }
}
