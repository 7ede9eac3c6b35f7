/*
 * Sends a PUT that sets the member's isActiveOnBoarding property to false, using credentials read
 * from login preferences. The constructor captures the token, center and member id once.
 * cancelInductionAssistant then builds the URL, cancels any earlier request with the same tag and
 * queues the new one through VolleyRequest, with a callback that forwards to the listener.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

import org.json.JSONException;
import org.json.JSONObject;

public class CancelInductionAssistantRequest implements CancelInductionAssistantApi
{
    private final String accessToken;
    private final int centerId;
    private final String memberId;
    private String endpointUrl;
    private String requestTag;


    /**
     * Values are read only once, here, so this instance does not see a later login change; missing
     * keys give an empty token or member id and a center id of -1.
     */
    public CancelInductionAssistantRequest()
    {
        endpointUrl = "";
        requestTag = "put_cancel_induction_assistant";

        SharedPreferences sharedPref =
                ClassApplication
                        .getAppContext()
                        .getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);

        accessToken = sharedPref.getString("accessToken", "");

        centerId = sharedPref.getInt("idCentro", -1);

        memberId = sharedPref.getString("idSocio", "");
    }

    @Override
    public void cancelInductionAssistant(CancelInductionAssistantListener listener)
    {
        try
        {
            Context context = ClassApplication.getAppContext();

            // The member id fills the format placeholder of the endpoint string, and the result is
            // appended to the members base URL.
            endpointUrl = context.getResources().getString(R.string.url_base_tg_members) +
                          context.getResources().getString(R.string.endpoint_put_cancel_induction_assistant, memberId);

            // Dropping any queued request with this tag first means a repeated call replaces the
            // earlier request instead of adding another.
            cancelRequests();

            RequestHeaders headers = new RequestHeaders(accessToken, centerId);

            new VolleyRequest(new CancelInductionAssistantCallback(listener))
                    .putAsync(endpointUrl, buildRequestBody(), headers, false, requestTag);
        }
        catch (Exception ex)
        {
        }
    }

    /**
     * The body names the member as the entity and sets its isActiveOnBoarding property to false.
     */
    private JSONObject buildRequestBody() throws JSONException
    {
        JSONObject body = new JSONObject();
        body.put("idEntity", memberId);
        body.put("propertyName", "isActiveOnBoarding");
        body.put("propertyValue", false);

        return body;
    }

    /**
     * cancelAll works on the application-wide queue, so every request tagged
     * put_cancel_induction_assistant is dropped, whichever instance queued it.
     */
    @Override
    public void cancelRequests()
    {
        try
        {
            ClassApplication.getInstance().getRequestQueue().cancelAll(requestTag);
        }
        catch (Exception ex)
        {
            Log.e("tg-android", "Generic exception", ex);
        }
    }
}
