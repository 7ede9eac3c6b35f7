/*
 * Adapts the generic VolleyRequest callback to a CalendarListener. The VolleyError and the request
 * class name are dropped, so the listener gets only the response or the error label and message.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class CalendarResponseAdapter implements VolleyRequest.ResponseListener {

    private CalendarListener listener;

    public CalendarResponseAdapter(CalendarListener listener) {
        this.listener = listener;
    }
    @Override
    public void onError(@Nullable VolleyError error, String labelError, String labelMessageError, String classRequest) {
        listener.onCalendarError(labelError, labelMessageError);
    }
    @Override
    public void onSuccess(JSONObject response, String classRequest) {
        listener.onCalendarResponse(response);
    }
}
