/*
 * Requests a member's weighing history from the members service, using login data read from the
 * "PreferenciaLogin" preferences when the client is built. loadHistory builds the URL with sort
 * and paging query parameters and cancels earlier requests under the same tag. It then sends an
 * asynchronous GET, and the result reaches the caller through HistoryResponseCallback.
 */
package com.Zaltalin.TgApp;

import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

public class ServiceClient implements ServiceContract {
    private String requestUrl = "";
    private final String accessToken;
    private final int centerId;
    private final String memberId;

    public ServiceClient() {
        SharedPreferences preferences = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", ContextWrapper.MODE_PRIVATE);
        this.accessToken = preferences.getString("accessToken", "");
        // When nothing is stored, the center id defaults to -1 and the token and member id to
        // empty strings. These fields are final, so a later login is only seen by a new client.
        this.centerId = preferences.getInt("idCentro", -1);
        this.memberId = preferences.getString("idSocio", "");
    }

    @Override
    public void loadHistory(HistoryRequestListener callBack, String tag, boolean forceNetworkRequest, String sortOrder, String page, String rowOffset) {
        try {
            // memberId fills the endpoint format string, and the query values are appended
            // unencoded: "desc", "0", "10" gives
            // ?sSortDir_0=desc&iDisplayStart=0&iDisplayLength=10.
            String url = ClassApplication.getAppContext().getResources().getString(R.string.url_base_tg_members) +
                    ClassApplication.getAppContext().getResources().getString(R.string.endpoint_get_weighings, memberId) +
                    "?sSortDir_0=" +
                    sortOrder +
                    "&iDisplayStart=" +
                    page +
                    "&iDisplayLength=" +
                    rowOffset;
            requestUrl = url;
            // Cancelling by tag first drops any pending request with the same tag, so only the
            // newest one reports back.
            cancelRequests(tag);
            RequestHeaders headers = new RequestHeaders(this.accessToken, this.centerId);
            new VolleyRequest(new HistoryResponseCallback(callBack)).getAsync(requestUrl, headers, forceNetworkRequest, tag);
        } catch (Exception exception) {
            // A failure while building or queueing is only logged, and the callback gets nothing.
            Log.e("tg-android", "Generic exception", exception);
        }
    }

    @Override
    public void cancelRequests(String tag) {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(tag);
        } catch (Exception exception) {
            Log.e("tg-android", "Generic exception", exception);
        }
    }
}
