package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.android.volley.Cache;
import com.proyecto.mygofit.R;

// Repositorio para envío de código QR de survey
public class SurveyQrRepository implements SurveyQrContract, SurveySaveContract.SurveySaveListener {
    /**
     * These session values are not used directly; SurveySaveRepository reads its own copy.
     */
    private final String accessToken;
    private final int idCentro;
    private final String idSocio;
    private SurveyQrContract.SurveyQrListener callback;
    private SurveySaveRepository saveRepository;

    // Constructor que inicializa el repositorio con datos de preferencias y listener
    public SurveyQrRepository(SurveyQrContract.SurveyQrListener callback) {
        this.callback = callback;

        SharedPreferences preferences = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = preferences.getString("accessToken", "");
        idCentro = preferences.getInt("idCentro", -1);
        idSocio = preferences.getString("idSocio", "");

        saveRepository = new SurveySaveRepository();
    }

    // Enviar código QR de encuesta al servidor
    @Override
    public void submitQrCode(String qrCode) {
        // With no staff list and a non-empty code, the save sends idStaff 0 together with this
        // code.
        saveRepository.saveSurveyPoints(this, null, qrCode);
    }

    // Limpiar caché de puntos
    @Override
    public void clearPointsCache() {
        try {
            Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
            // Drops the cached points total so the screen shows the points earned from the QR
            // code.
            String url = ClassApplication.getAppContext().getString(R.string.url_base_loyalty) + ClassApplication.getAppContext().getString(R.string.url_get_points_rewards_v1_1, idSocio);
            cache.remove(url);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    // Cancelar envío de código QR
    @Override
    public void cancelSubmit() {
        if (saveRepository != null) {
            saveRepository.cancelSave();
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
}
