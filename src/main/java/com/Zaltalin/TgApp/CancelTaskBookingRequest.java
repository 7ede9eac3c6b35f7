/*
 * Cancels one task booking for the logged-in member with a PUT. Login values are read from the
 * PreferenciaLogin preferences once, in the constructor. cancelTaskBooking builds the URL, drops
 * any earlier request with the same tag, and gives VolleyRequest a JSON body and headers. The
 * reply reaches the caller through CancelTaskBookingResponseAdapter.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Induction.Data.ScheduleTask;
import com.Zaltalin.TgApp.V2.Induction.Data.Task;
import com.proyecto.mygofit.R;

import org.json.JSONException;
import org.json.JSONObject;

public class CancelTaskBookingRequest implements CancelTaskBookingApi {

    private final String accessToken;
    private final int centerId;
    private final String memberId;
    private String url = "";
    private String requestTag = "put_cancel_task_booking";

    /**
     * Missing keys give an empty token and member id and a center id of -1; the values stay fixed
     * for this instance, so a later login needs a new instance.
     */
    public CancelTaskBookingRequest() {
        SharedPreferences prefs = ClassApplication.getAppContext()
                .getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = prefs.getString("accessToken", "");
        centerId = prefs.getInt("idCentro", -1);
        memberId = prefs.getString("idSocio", "");
    }

    @Override
    public void cancelTaskBooking(CancelTaskBookingCallback callback,
                                  ScheduleTask scheduleTask, Task task) {
        // Any exception in this block, such as one from a null task or scheduleTask, is swallowed
        // and the callback is not called from here.
        try {
            // The endpoint string resource is formatted with memberId first and the task's
            // idMemberGroupTask second, then appended to the base URL.
            url = ClassApplication.getAppContext().getResources().getString(R.string.url_base_tg_members)
                    + ClassApplication.getAppContext().getResources().getString(R.string.endpoint_put_cancel_task_booking, memberId, String.valueOf(task.getIdMemberGroupTask()));

            // Clears queued requests tagged put_cancel_task_booking, so only the newest
            // cancellation stays pending.
            cancelPendingRequests();
            RequestHeaders headers = new RequestHeaders(accessToken, centerId);

            new VolleyRequest(new CancelTaskBookingResponseAdapter(callback))
                    .putAsync(url, buildCancelBody(scheduleTask), headers, false, requestTag);
        } catch (Exception ignored) {
        }
    }

    /**
     * The body holds only idStaffAssignTask; a JSONException thrown here ends in the caller's
     * catch.
     */
    private JSONObject buildCancelBody(ScheduleTask scheduleTask) throws JSONException {
        JSONObject bodyJson = new JSONObject();
        bodyJson.put("idStaffAssignTask", scheduleTask.getIdStaffAssignTask());

        return bodyJson;
    }

    @Override
    public void cancelPendingRequests() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(requestTag);
        } catch (Exception exGeneric) {
            Log.e("tg-android", "Generic exception", exGeneric);
        }
    }


}
