/*
 * Sends an asynchronous Volley GET for the stored member's record data and hands the reply to a
 * ResponseListener through ResponseAdapter. The access token, center id and member id are read
 * once from the PreferenciaLogin preferences when the fetcher is built. They default to empty
 * strings and -1.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

public class WeighingFetcher implements FetchContract {

    private final String accessToken;

    private final String memberId;

    private final int centerId;

    private String tag = "get_fitquest";

    private String lastUrl = "";


    public WeighingFetcher() {
        SharedPreferences sharedPreferences = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = sharedPreferences.getString("accessToken", "");
        centerId = sharedPreferences.getInt("idCentro", -1);
        memberId = sharedPreferences.getString("idSocio", "");
    }

    @Override
    public void fetch(ResponseListener listener) {

        // Any exception while building the URL or the request is swallowed, so the listener then
        // gets no callback.
        try {
            lastUrl = ClassApplication.getAppContext().getString(R.string.url_base_tg_members) +
                    ClassApplication.getAppContext().getResources().getString(R.string.url_getfitquest, memberId);

            RequestHeaders requestHeaders = new RequestHeaders(accessToken, centerId);

            VolleyRequest request = new VolleyRequest(new ResponseAdapter(listener));
            request.getAsync(lastUrl, requestHeaders, true, tag);
        }catch(Exception ex) {

        }
    }

    /**
     * Cancels every request tagged get_fitquest in the application's queue, including requests
     * started by other WeighingFetcher instances.
     */
    public void cancel() {
        try {
            // Sirve para cancelar la peticion
            ClassApplication.getInstance().getRequestQueue().cancelAll(tag);
        }catch(Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }
}
