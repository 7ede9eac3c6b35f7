package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Adapter that bridges VolleyRequest callbacks to ExternalAppCallback.
 *
 * This adapter converts VolleyRequest.ResponseListener callbacks to
 * ExternalAppCallback callbacks.
 */
public class ExternalAppCallbackAdapter implements VolleyRequest.ResponseListener {

    /* ------------------------------------------------------------------------
     * Private fields
     * ------------------------------------------------------------------------ */

    /** The presenter to forward callbacks to */
    private ExternalAppCallback presenter;

    /* ------------------------------------------------------------------------
     * Constructor
     * ------------------------------------------------------------------------ */

    public ExternalAppCallbackAdapter(ExternalAppCallback presenter) {
        // The presenter is not null-checked; both callbacks dereference it directly.
        this.presenter = presenter;
    }

    /* ------------------------------------------------------------------------
     * ResponseListener methods
     * ------------------------------------------------------------------------ */

    @Override
    public void onSuccess(JSONObject response, String tag) {
        // The tag is ignored, so responses are not told apart by request.
        presenter.onExternalAppsLoaded(response);
    }

    @Override
    public void onError(@Nullable VolleyError error, String code, String message, String tag) {
        // Only the message reaches the presenter; the VolleyError, code and tag are dropped.
        presenter.onExternalAppsError(message);
    }
}
