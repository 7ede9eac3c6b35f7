/*
 * Sends a scanned QR code to the server and reports the outcome to a QrScanListener. The URL,
 * access token and center id are read once in the constructor from resources and the login
 * preferences. Each search then posts a JSON body with the code and two headers, tagged so that
 * cancelRequests can drop pending calls. The nested handler ignores responses with other tags,
 * maps the response's errors field to success, warning or error, and falls back to showEmpty on
 * any failure.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.proyecto.mygofit.R;

import org.json.JSONException;
import org.json.JSONObject;

public class QrVisitRepository implements QrScanModel {

    private static final String QR_TAG = "qrVisit";

    /**
     * Fixed at construction, so a later login that changes the token or center is seen only by a
     * new instance.
     */
    private final String url;
    private final String accessToken;
    private final int centerId;

    public QrVisitRepository() {
        url = ClassApplication.getAppContext().getString(R.string.url_base_tg_manager)
                + ClassApplication.getAppContext().getString(R.string.endpoint_new_qr);

        SharedPreferences preferences = ClassApplication.getAppContext()
                .getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = preferences.getString("accessToken", "");
        centerId = preferences.getInt("idCentro", 0);
    }

    @Override
    public void cancelRequests() {
        RequestQueue queue = ClassApplication.getInstance().getRequestQueue();
        queue.cancelAll(QR_TAG);
    }

    @Override
    public void stop() {
    }

    @Override
    public void search(String qrCode, QrScanListener qrScanListener) {

        try {
            RequestHeaders headers = new RequestHeaders();
            headers.addHeader("X-accesstoken", accessToken);
            headers.addHeader("X-idcentro", String.valueOf(centerId));

            // JSONObject.put and request setup can throw; any exception here ends in showEmpty and
            // no request is sent.
            JSONObject jsonBody = new JSONObject().put("qrcode", qrCode);

            new VolleyRequest(new QrVisitResponseHandler(qrScanListener))
                    .postAsync(url, jsonBody, headers, false, QR_TAG);
        } catch (Exception e) {
            qrScanListener.showEmpty();
        }

    }

    class QrVisitResponseHandler implements VolleyRequest.ResponseListener {

        private final QrScanListener callback;

        public QrVisitResponseHandler(QrScanListener callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(JSONObject response, String tag) {
            // The tag check stops this handler from acting on responses that belong to other
            // requests.
            if (QR_TAG.equals(tag)) {
                try {
                    parseQrResponse(response);
                } catch (JSONException e) {
                    callback.showEmpty();
                }
            }
        }

        private void parseQrResponse(JSONObject response) throws JSONException {
            // All four fields are required. getInt and getString throw JSONException when one is
            // missing, and onSuccess turns that into showEmpty.
            int errors = response.getInt("errors");
            String message = response.getString("message");
            String title = response.getString("title");
            String button = response.getString("buttonText");

            // An errors value of 0 means success. 3018 produces a warning and any other nonzero
            // value an error, each shown with the server's title, message and button text.
            if (errors != 0) {
                switch (errors) {
                    case 3018:
                        callback.showWarning(title, message, button);
                        break;
                    default:
                        callback.showError(title, message, button);
                }
            } else {
                callback.showSuccess(title, message, button);
            }

        }

        @Override
        public void onError(@Nullable VolleyError error, String url, String msg, String tag) {
            if (QR_TAG.equals(tag)) {
                callback.showEmpty();
            }
        }

    }

}
