/*
 * Holds survey-points data and a staff list that the caller supplies, and submits the staff choice
 * through a SurveySaveRepository. The repository itself downloads nothing: setters store values
 * and getters return them, or empty objects when they are null. A submit result comes back through
 * onSuccess or onError and goes to the listener given at construction. clearPointsCache removes
 * the cached points response, so a later points request goes to the server.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.StaffListSurveyDownloadPoints;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyPointsDownloadApp;
import com.android.volley.Cache;
import com.google.gson.Gson;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

// Repositorio para datos de puntos de encuesta
public class SurveyPointsRepository implements SurveyPointsContract, SurveySaveContract.SurveySaveListener {
    private final String accessToken;
    private final int idCentro;
    private final String idSocio;
    private Gson gson;
    private SurveyPointsContract.SurveyPointsListener callback;
    private SurveySaveRepository saveRepository;
    /**
     * Starts empty. setStaffList may replace it with null, in which case getStaffList returns a
     * new empty list.
     */
    private ArrayList<StaffListSurveyDownloadPoints> staffList;

    private SurveyPointsDownloadApp surveyPoints;

    // Constructor que inicializa el repositorio con datos de preferencias y listener
    public SurveyPointsRepository(SurveyPointsContract.SurveyPointsListener callback) {
        this.callback = callback;
        this.gson = new Gson();

        SharedPreferences preferences = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = preferences.getString("accessToken", "");
        idCentro = preferences.getInt("idCentro", -1);
        idSocio = preferences.getString("idSocio", "");
        staffList = new ArrayList<>();

        saveRepository = new SurveySaveRepository();
    }

    // Establecer la lista de staff
    @Override
    public void setStaffList(ArrayList<StaffListSurveyDownloadPoints> staffList) {
        // The caller's list is stored as is, so later changes to it show here.
        this.staffList = staffList;
    }

    // Obtener la lista de staff
    @Override
    public ArrayList<StaffListSurveyDownloadPoints> getStaffList() {
        return staffList != null ? staffList : new ArrayList<>();
    }

    // Establecer datos de survey points
    @Override
    public void setSurveyPoints(SurveyPointsDownloadApp surveyPoints) {
        this.surveyPoints = surveyPoints;
    }

    // Obtener datos de survey points
    @Override
    public SurveyPointsDownloadApp getSurveyPoints() {
        return surveyPoints != null ? surveyPoints : new SurveyPointsDownloadApp();
    }

    // Enviar puntos de encuesta con la lista de staff actualizada
    @Override
    public void submitSurveyPoints(ArrayList<StaffListSurveyDownloadPoints> staffList) {
        // The save repository posts the id of the first checked entry. If no entry is checked, the
        // posted object has no keys. If the list is null or empty, it posts idStaff 0.
        saveRepository.saveSurveyPoints(this, staffList, "");
    }

    // Limpiar cache de puntos
    @Override
    public void clearPointsCache() {
        try {
            Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
            // The same points URL, built from the member id, that LoyaltyPointsModel requests, so
            // its cached entry is the one removed.
            String url = ClassApplication.getAppContext().getString(R.string.url_base_loyalty) + ClassApplication.getAppContext().getString(R.string.url_get_points_rewards_v1_1, idSocio);
            cache.remove(url);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    // Callback de éxito desde SurveySaveRepository
    @Override
    public void onSuccess() {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    // Callback de error desde SurveySaveRepository
    @Override
    public void onError(String message) {
        if (callback != null) {
            callback.onError(message);
        }
    }

    // Cancelar envío de puntos
    @Override
    public void cancelSubmit() {
        if (saveRepository != null) {
            // Cancels the save tag shared by every SurveySaveRepository instance.
            saveRepository.cancelSave();
        }
    }

}
