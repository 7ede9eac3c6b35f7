/*
 * Sends a finished weighing as JSON to the services endpoint, using login data read once from
 * "PreferenciaLogin". uploadWeighing builds the URL and cancels any earlier upload under the fixed
 * tag "send_weighing". It then builds the payload from the Weighings values and the raw
 * measurement and posts it asynchronously. The reply reaches the caller through
 * UploadResponseCallback. The activity type is read from UserProfilePrefs each time a payload is
 * built.
 */
package com.Zaltalin.TgApp;

import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;
import com.peldadex.scaleblesdk.model.MeasureResult;
import com.proyecto.mygofit.R;

import org.json.JSONException;
import org.json.JSONObject;

public class WeighingUploader implements WeighingUploadContract {
    private String requestUrl = "";
    private String uploadTag = "send_weighing";
    private final String accessToken;
    private final int centerId;
    private final String memberId;
    /**
     * Daily calories are the TMB figure times 1.2 for normal activity, or times 1.55 otherwise.
     */
    private final double normalFactor = 1.2;
    private final double sportFactor = 1.55;

    public WeighingUploader() {
        SharedPreferences preferences = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", ContextWrapper.MODE_PRIVATE);
        this.accessToken = preferences.getString("accessToken", "");
        this.centerId = preferences.getInt("idCentro", -1);
        this.memberId = preferences.getString("idSocio", "");
    }

    @Override
    public void uploadWeighing(MeasureListener callback, Weighings currentWeighing, MeasureResult measurement) {
        try {
            this.requestUrl = ClassApplication.getAppContext().getResources().getString(R.string.url_base_servicios) + ClassApplication.getAppContext().getResources().getString(R.string.endpoint_send_weighing);
            // Cancelling first means that a new upload, started while an earlier one is still
            // pending, drops the earlier one.
            cancelRequests();
            JSONObject requestObject = buildPayload(currentWeighing, measurement);
            RequestHeaders requestHeaders = new RequestHeaders(this.accessToken, this.centerId);
            new VolleyRequest(new UploadResponseCallback(callback)).postAsync(this.requestUrl, requestObject, requestHeaders, false, this.uploadTag);
        } catch (Exception e) {
            // An exception while building the URL or payload is only logged, and the callback gets
            // nothing.
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void cancelRequests() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(this.uploadTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    private JSONObject buildPayload(Weighings weighings, MeasureResult measurement) throws JSONException {
        JSONObject baseObject = new JSONObject();
        baseObject.put("accessToken", this.accessToken);
        baseObject.put("idCentro", this.centerId);
        JSONObject measurementObject = new JSONObject();
        // Weight and muscle come straight from the measurement; the other figures come from the
        // Weighings through NumberFormatter.
        measurementObject.put("Peso", measurement.getWeight());
        measurementObject.put("MasaOsea", NumberFormatter.format(weighings.getMassBone()));
        measurementObject.put("IMC", NumberFormatter.format(weighings.getImc()));
        // The metabolic age, assessment, assignment and validation fields are sent as fixed zeros,
        // with weighing type 5.
        measurementObject.put("EdadMetabolica", 0);
        measurementObject.put("MasaMagra", measurement.getMuscleVolume());
        measurementObject.put("Agua", NumberFormatter.format(weighings.getWater()));
        // Only isNormalActivity is checked, so every other case uses the sport factor. If the
        // formatted TMB is 1500, normal gives 1800 and any other case gives 2325.
        if (isNormalActivity()) {
            measurementObject.put("CaloriasDiarias", NumberFormatter.format(weighings.getTmd()) * this.normalFactor);
        } else {
            measurementObject.put("CaloriasDiarias", NumberFormatter.format(weighings.getTmd()) * this.sportFactor);
        }
        measurementObject.put("MasaGrasa", NumberFormatter.format(weighings.getMassFat()));
        measurementObject.put("Adiposidad", NumberFormatter.format(weighings.getAdiposity()));
        measurementObject.put("ValoracionFisica", 0);
        measurementObject.put("TMB", NumberFormatter.format(weighings.getTmd()));
        measurementObject.put("IdAsignada", 0);
        measurementObject.put("Fecha", weighings.getDateScale());
        measurementObject.put("Valoracion", "0");
        // The key is unquoted, so a formatted protein of 12.5 gives {protein:12.5}. org.json's
        // lenient parser accepts this, as NumberParser.formatProtein needs.
        measurementObject.put("BasculaJSON", "{protein:" + NumberFormatter.format(weighings.getProtein()) + "}");
        measurementObject.put("PesajeBascula", "1");
        measurementObject.put("IdMonitorValidacionTarea", 0);
        measurementObject.put("TipoPesaje", 5);
        baseObject.put("Medida", measurementObject);
        return baseObject;
    }

    @Override
    public boolean isNormalActivity() {
        // Reads the preference on each call, so a profile change applies to the next upload.
        return UserProfilePrefs.isNormalActivity();
    }

    @Override
    public boolean isSportActivity() {
        return UserProfilePrefs.isSportActivity();
    }
}
