package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for center-related requests
 */
public abstract class BaseCenterRequest implements ResponseCallback2 {
    protected static final String ZERO = "0";

    private static final String HEADER_TOKEN = "X-token";
    private static final String HEADER_CENTER_ID = "X-idcentro";

    /**
     * Resolved once, when the object is built, from string resources.
     */
    protected String baseGestionUrl = ClassApplication.getAppContext().getString(R.string.url_base_gestion_centro);

    /**
     * Builds JSON headers for center-related requests
     * Includes authentication token and center ID from shared preferences
     *
     * @return JSONObject with required headers
     * @throws JSONException if headers cannot be built
     */
    protected JSONObject buildHeaders() throws JSONException {
        final JSONObject headers = new JSONObject();
        final SharedPreferences sharedPreferences =
                ClassApplication.getAppContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);

        final String token = sharedPreferences.getString("TOKEN", "");
        final int idCentro = sharedPreferences.getInt("ID_CENTRO", 0);

        headers.put(HEADER_TOKEN, token);
        // The center ID is put as an int, not a string.
        headers.put(HEADER_CENTER_ID, idCentro);

        return headers;
    }
}
