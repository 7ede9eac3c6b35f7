package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.StaffListSurveyDownloadPoints;
import com.android.volley.VolleyError;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

// Repositorio para guardar puntos de encuesta en el servidor
public class SurveySaveRepository implements SurveySaveContract {
    /**
     * Session values read once. idSocio must be numeric for a save to work.
     */
    private final String accessToken;
    private final int idCentro;
    private final String idSocio;
    private String url = "";
    private String saveTask = "TASK_SAVE_SURVEY_POINTS_DOWNLOAD_APP";

    // Constructor que inicializa el repositorio con datos de preferencias
    public SurveySaveRepository() {
        SharedPreferences preferences = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = preferences.getString("accessToken", "");
        idCentro = preferences.getInt("idCentro", -1);
        idSocio = preferences.getString("idSocio", "");
    }

    // Guardar puntos de encuesta al servidor con lista de staff o código QR
    @Override
    public void saveSurveyPoints(SurveySaveListener listener, ArrayList<StaffListSurveyDownloadPoints> staffList, String qrCode) {
        // Integer.parseInt throws on an empty or non-numeric idSocio. That happens outside the try
        // block, so the exception reaches the caller and no listener is notified.
        url = ClassApplication.getAppContext().getString(R.string.url_base_loyalty) + ClassApplication.getAppContext().getString(R.string.url_send_survey_points_download_app, Integer.parseInt(idSocio));

        // Cancels any pending save, so only the latest one reports back.
        cancelSave();

        try {
            JSONObject json = buildSurveyPayload(staffList, qrCode);

            RequestHeaders headers = new RequestHeaders(accessToken, idCentro);
            new VolleyRequest(new SaveResponseHandler(listener)).postAsync(url, json, headers, false, saveTask);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            // An empty message means the request could not be sent.
            listener.onError("");
        }
    }

    // Construir payload JSON con datos del personal seleccionado o código QR
    private JSONObject buildSurveyPayload(ArrayList<StaffListSurveyDownloadPoints> staffList, String qrCode) {
        JSONObject json = new JSONObject();
        try {
            // Si hay un qrCode, usar qrCode con idStaff 0
            if (!qrCode.equals("")) {
                json.put("idStaff", 0);
                json.put("qrCode", qrCode);
            } else {
                // Si no hay qrCode, verificar lista de staff para agregar el primer seleccionado
                if (staffList != null && staffList.size() > 0) {
                    // Only the first checked staff member is sent. If none is checked, the payload
                    // stays empty.
                    for (int i = 0; i < staffList.size(); i++) {
                        StaffListSurveyDownloadPoints staff = staffList.get(i);

                        if (staff.isChecked()) {
                            json.put("idStaff", staff.getIdStaff());
                            json.put("qrCode", "");
                            break;
                        }
                    }
                }
                // Si la lista de staff está vacía, usar valores por defecto
                else if (json.length() == 0) {
                    json.put("idStaff", 0);
                    json.put("qrCode", "");
                }
            }
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        }
        return json;
    }

    // Cancelar solicitud de guardado pendiente
    @Override
    public void cancelSave() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(saveTask);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    // Manejador de respuestas del servidor para operación de guardado
    class SaveResponseHandler implements VolleyRequest.ResponseListener {

        private final SurveySaveContract.SurveySaveListener callback;

        private SaveResponseHandler(SurveySaveListener callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(JSONObject response, String TAG) {
            callback.onSuccess();
        }

        @Override
        public void onError(@Nullable VolleyError volleyError, String i, String s, String exception) {
            // i is compared as a status code string. A 500 reply yields an empty message, and any
            // other error passes s through.
            if (i.equals("500")) {
                callback.onError("");
            } else {
                callback.onError(s);
            }
        }
    }
}
