/*
 * Downloads the survey-points data for the member's centre and sends the member's choice to the
 * server. downloadSurveyPoints cancels any earlier download and issues a GET. Its handler parses
 * the survey data and staff list into fields, which the getters return, and then calls the
 * per-download callback. Saving goes through a SurveySaveRepository. That repository reports to
 * this class, which forwards the result to the view listener passed to the constructor.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.StaffListSurveyDownloadPoints;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyPointsDownloadApp;
import com.android.volley.Cache;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.proyecto.mygofit.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Repositorio para descarga de puntos de encuesta desde el servidor
public class SurveyPointsDownloader implements SurveyPointsDownloadContract, SurveySaveContract.SurveySaveListener {

    private final String accessToken;
    private final int idCentro;
    private final String idSocio;
    /**
     * This receives save results only. Download results go to the callback passed to each
     * downloadSurveyPoints call.
     */
    private SurveyPointsDownloadContract.SurveyPointsDownloadView listener;
    private Gson gson;
    private ArrayList<StaffListSurveyDownloadPoints> staffList;
    private SurveyPointsDownloadApp surveyPoints;
    /**
     * Reassigned on each download, from the centre id read at construction.
     */
    private String url = "";
    /**
     * This tag is used both to cancel and to send, so a new download supersedes the previous one.
     */
    private String downloadTask = "taskGetSurveyPointsDownloadingApp";
    private SurveySaveRepository saveRepository;

    // Constructor que inicializa el repositorio con datos de preferencias y listener
    public SurveyPointsDownloader(SurveyPointsDownloadContract.SurveyPointsDownloadView listener) {
        this.listener = listener;
        this.gson = new Gson();

        SharedPreferences preferences = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = preferences.getString("accessToken", "");
        idCentro = preferences.getInt("idCentro", -1);
        idSocio = preferences.getString("idSocio", "");
        staffList = new ArrayList<>();

        saveRepository = new SurveySaveRepository();
    }

    // Descargar puntos de encuesta desde el servidor
    @Override
    public void downloadSurveyPoints(SurveyPointsDownloadCallback callback) {
        // The centre id fills the URL format argument. The default is -1 when no login is stored.
        url = ClassApplication.getAppContext().getString(R.string.url_base_loyalty) + ClassApplication.getAppContext().getString(R.string.url_get_survey_points_download_app, idCentro);

        // This cancels before sending, so a response from an earlier download cannot reach a newer
        // callback.
        cancelDownload();

        try {
            RequestHeaders headers = new RequestHeaders(accessToken, idCentro);
            new VolleyRequest(new DownloadResponseHandler(callback)).getAsync(url, headers, false, downloadTask);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onFailure();
        }
    }

    // Cancelar descarga de puntos
    @Override
    public void cancelDownload() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(downloadTask);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    // Obtener la lista de staff descargada
    @Override
    public ArrayList<StaffListSurveyDownloadPoints> getDownloadedStaffList() {
        // The list is empty until a download has been parsed, and afterwards it is whatever Gson
        // built. It is returned directly, not copied.
        return staffList;
    }

    // Obtener los datos de survey points descargados
    @Override
    public SurveyPointsDownloadApp getDownloadedSurveyPoints() {
        // Before a successful download, each call returns a new empty object.
        return surveyPoints != null ? surveyPoints : new SurveyPointsDownloadApp();
    }

    // Guardar puntos de encuesta a través del repositorio de guardado
    @Override
    public void saveSurveyPoints() {
        if (saveRepository != null) {
            // With a null list and an empty code, the save payload takes its default branch.
            // qrCode is "", so the list is checked; it is null, so the else-if puts idStaff 0 and
            // qrCode "".
            saveRepository.saveSurveyPoints(this, null, "");
        }
    }

    // Limpiar caché de puntos
    @Override
    public void clearPointsCache() {
        try {
            Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
            // Removes the cached response for the points URL that LoyaltyPointsModel requests,
            // which is keyed by the member id.
            String url = ClassApplication.getAppContext().getString(R.string.url_base_loyalty) + ClassApplication.getAppContext().getString(R.string.url_get_points_rewards_v1_1, idSocio);
            cache.remove(url);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    // Cancelar guardado de puntos
    @Override
    public void cancelSave() {
        if (saveRepository != null) {
            saveRepository.cancelSave();
        }
    }

    // Callback de éxito desde SurveySaveRepository
    @Override
    public void onSuccess() {
        if (listener != null) {
            listener.onSuccess();
        }
    }

    // Callback de error desde SurveySaveRepository
    @Override
    public void onError(String codMessage) {
        if (listener != null) {
            listener.onError(codMessage);
        }
    }

    // Manejador de respuestas para descarga de puntos
    class DownloadResponseHandler implements VolleyRequest.ResponseListener {

        private final SurveyPointsDownloadContract.SurveyPointsDownloadCallback callback;

        private DownloadResponseHandler(SurveyPointsDownloadCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(JSONObject response, String TAG) {
            try {
                // Parsear y procesar respuesta
                parseSurveyPoints(response);
            } catch (Exception e) {
                Log.e("tg-android", "Generic exception", e);
                callback.onFailure();
            }
        }

        @Override
        public void onError(@Nullable VolleyError volleyError, String i, String s, String exception) {
            callback.onFailure();
        }

        private void parseSurveyPoints(JSONObject responseObj) throws JSONException {
            // surveyPoints is replaced before the staff list is parsed. If "staffList" is missing,
            // the new survey data stays, the old staff list remains, and the callback gets
            // onFailure through onSuccess's catch.
            surveyPoints = new SurveyPointsDownloadApp(responseObj);

            // Parsear lista de staff
            JSONArray staffArray = responseObj.getJSONArray("staffList");
            Type type = new TypeToken<List<StaffListSurveyDownloadPoints>>() {
            }.getType();
            // Gson reads the array through the TypeToken, so each element becomes a
            // StaffListSurveyDownloadPoints.
            staffList = gson.fromJson(staffArray.toString(), type);

            callback.onSuccess(surveyPoints);
        }
    }
}
