/*
 * Posts scanned QR content as the JSON body of a validation request and reports the outcome to a
 * QrCodeCallback via QrCodeListener. The token and a stored center id come from the login
 * preferences at construction. The center id passed to validateQrCode goes into the URL, and the
 * stored one goes into the headers. Each call cancels any pending request with the same tag.
 * Unlike the booking validator, any exception while the request is built is reported to the
 * callback.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

import org.json.JSONObject;

public class QrCodeValidatorImpl implements QrCodeValidator
{
    private final String token;
    private final int centerId;
    private String url = "";
    private String requestTag = "post_validate_qr_code";

    public QrCodeValidatorImpl()
    {
        SharedPreferences prefs = ClassApplication.getAppContext().
                getSharedPreferences(SessionPreferences2.PREFS_NAME, Context.MODE_PRIVATE);
        token = prefs.getString("TOKEN", "");
        centerId = prefs.getInt("ID_CENTRO", -1);
    }

    @Override
    public void validateQrCode(QrCodeCallback listener, String qrCodeData, int centerId)
    {
        try
        {
            Context appContext = ClassApplication.getAppContext();
            url = appContext.getString(R.string.url_base_reservas) +
                    appContext.getResources().
                            getString(R.string.url_post_validate_qr_code, centerId);
            cancelRequests();
            // The QR data must be a JSON object. If it is not, parsing throws and the listener gets
            // an error.
            JSONObject jsonBody = new JSONObject(qrCodeData);
            // this.centerId is the stored session value, which can differ from the id placed in
            // the URL.
            RequestHeaders headers = new RequestHeaders(token, this.centerId);
            new VolleyRequest(new QrCodeListener(listener)).postAsync(url, jsonBody, headers, false, requestTag);
        }
        catch (Exception e)
        {
            // Both callback strings receive the exception message, which can be null.
            listener.onError(e.getMessage(), e.getMessage());
        }
    }

    @Override
    public void cancelRequests()
    {
        try
        {
            ClassApplication.
                    getInstance().
                    getRequestQueue().cancelAll(requestTag);
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

}
