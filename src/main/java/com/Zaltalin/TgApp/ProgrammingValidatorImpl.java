/*
 * Posts a JSON body to a validation URL built from a base resource and a resource formatted with
 * the given id. Headers carry the token and center id read once from the "LOGIN_STAFF" preferences
 * at construction. Each validate cancels earlier requests sharing the fixed tag before it sends,
 * so only the latest stays pending.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

import org.json.JSONObject;

public class ProgrammingValidatorImpl implements ProgrammingValidator {

    private String url = "";
    private String requestTag = "post_validate_programming";
    private final String token;
    private final int centerId;


    public ProgrammingValidatorImpl() {
        SharedPreferences preferences = ClassApplication.getAppContext()
                .getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
        // An empty token and a center id of -1 are used when nothing is stored; both are read only
        // once, so values saved later need a new instance.
        token = preferences.getString("TOKEN", "");
        centerId = preferences.getInt("ID_CENTRO", -1);
    }

    @Override
    public void validate(ProgrammingValidatorCallback callback, int idAsignada, JSONObject body) {
        try {
            url = ClassApplication.getAppContext().getString(R.string.url_base_reservas) +
                    ClassApplication.getAppContext().getResources()
                            .getString(R.string.url_validate_programming_v2, idAsignada);

            // Cancelling by the shared tag also drops requests sent by other instances that use
            // the same tag.
            cancelRequests();

            RequestHeaders headers = new RequestHeaders(token, centerId);

            VolleyRequest requester = new VolleyRequest(
                    new ValidationResponseAdapter(callback));

            requester.postAsync(url, body, headers, false, requestTag);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void cancelRequests() {
        try {
            // Cancels every request in the application queue carrying this tag; an exception from
            // reaching the queue is logged.
            ClassApplication.getInstance().getRequestQueue()
                    .cancelAll(requestTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }
}
