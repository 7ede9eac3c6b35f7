/*
 * Redeems a scanned QR code. handleRequest extracts the activity id from the scanned text, builds
 * the member's QR URL, clears its cached entry and POSTs the login values. An object reply tagged
 * taskQR reaches handleJson and the view's onSuccess. A string reply is reported as error message
 * type 2, and a missing id or a failure while sending is reported as type 3. Later callbacks use
 * the view field set in handleRequest.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.android.volley.Request;
import com.proyecto.mygofit.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QrCodePresenter implements ServerResponseHandler, ResponseCallback2 {


    /**
     * Set on each handleRequest call and used as the key that clearCache removes.
     */
    private String qrUrl = "";
    private String qrTaskTag = "taskQR";

    private String accessToken;
    private int centerId;
    private ServerResponseHandler.RequestCallback view;
    private String memberId;


    public QrCodePresenter() {

        SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = prefs.getString("accessToken", "");
        centerId = prefs.getInt("idCentro", 0);
        memberId = prefs.getString("idSocio", "");

    }


    @Override
    public void handleRequest(ServerResponseHandler.RequestCallback listener, String urlContent) {
        try {
            view = listener;
            // An empty id means the text held no "l=" or parsing failed, and then no request is
            // sent. The id is parsed a second time when building the URL, and both calls return
            // the same result.
            String urlParamsTemp = parseActivityId(urlContent);
            if (!urlParamsTemp.equals("")) {
                qrUrl = ClassApplication.getAppContext().getResources().getString(R.string.url_integration) + memberId + ClassApplication.getAppContext().getResources().getString(R.string.url_code_qr) + parseActivityId(urlContent);
                clearCache();
                JSONObject body = new JSONObject();
                body.put("accessToken", accessToken);
                body.put("idCentro", centerId);

                VolleyApiClient client = new VolleyApiClient(this);
                // Passes the idTgCustom resource along with the body; the reply returns through
                // this presenter tagged with qrTaskTag.
                client.requestStringWithHeaders(qrUrl, qrTaskTag, body, Request.Method.POST, ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));
            } else {
                listener.onError(ClassApplication.getAppContext().getString(R.string.txt_qr_message_type_3));
            }
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            listener.onError(ClassApplication.getAppContext().getString(R.string.txt_qr_message_type_3));
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            listener.onError(ClassApplication.getAppContext().getString(R.string.txt_qr_message_type_3));
        }
    }

    @Override
    public void handleJson(JSONObject jsonObject) {
        view.onSuccess();
    }

    @Override
    public String parseActivityId(String urlRedeem) {

        String idActivity = "";
        try {

            // Keeps the text between the first "l=" and the next "l=", if there is one, then cuts
            // it at the first "&x": "abc?l=42&xyz" gives "42". Text without "l=" makes index 1
            // throw, which is caught, and the method returns "".
            String[] splitUrl1 = urlRedeem.split("l=");
            String url = splitUrl1[0];
            String paramsTemp = splitUrl1[1];

            String[] splitParams = paramsTemp.split("&x");
            idActivity = splitParams[0];

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

        return idActivity;
    }

    @Override
    public void clearCache() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(qrUrl);

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void cancelRequest() {

        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(qrTaskTag);

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onObjectResult(JSONObject jsonObject, String tag) {
        // Handles only the QR tag; other tags are ignored.
        if (tag.equals(qrTaskTag)) {
            handleJson(jsonObject);
        }
    }

    @Override
    public void onStringResult(String jsonString, String tag) {
        // Treats every string reply as a failure, regardless of tag.
        view.onError(ClassApplication.getAppContext().getString(R.string.txt_qr_message_type_2));
    }

    @Override
    public void onArrayResult(JSONArray jsonArray, String tag) {

    }

}
