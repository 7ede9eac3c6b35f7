/*
 * Fetches the room list from the booking service with a Volley GET. The request is authenticated
 * with the staff token and center id that the constructor reads from preferences. Each fetch
 * cancels pending requests with the same tag before sending, and the reply reaches the listener
 * through RoomListResponseAdapter.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

public class RoomListSenderImpl implements RoomListSender {

    private String endpointUrl = "";
    private String requestTag = "task_get_list_rooms";
    private final String token;
    private final int centerId;

    public RoomListSenderImpl() {
        Context context = ClassApplication.getAppContext();
        SharedPreferences settings = context.getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
        token = settings.getString("TOKEN", "");
        centerId = settings.getInt("ID_CENTRO", 0);
    }

    @Override
    public void fetchRooms(RoomListListener listener) {
        try {
            Context context = ClassApplication.getAppContext();
            endpointUrl = context.getString(R.string.url_base_booking_qr) + context.getString(R.string.endpoint_get_rooms_center);
            cancelRequests();
            AuthHeaders authHeaders = new AuthHeaders(token,String.valueOf(centerId));
            new VolleyRequest(new RoomListResponseAdapter(listener)).getAsync(endpointUrl,authHeaders,false,requestTag);
        } catch (Exception e) {
            // Unlike postExitQr in ExitQrSenderImpl, a failure before sending is only logged and
            // the listener is never called.
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void cancelRequests() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(requestTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }
}
