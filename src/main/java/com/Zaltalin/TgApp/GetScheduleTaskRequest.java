/*
 * Fetches the schedule of one task for the logged-in member with a GET. Login values are read from
 * PreferenciaLogin once, in the constructor. fetchScheduleTask builds the URL, drops any earlier
 * request with the same tag, and hands the headers to VolleyRequest. Replies go through
 * GetScheduleTaskResponseAdapter.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Induction.Data.Task;
import com.proyecto.mygofit.R;

public class GetScheduleTaskRequest implements GetScheduleTaskApi {

    private final String accessToken;
    private final int centerId;
    private final String memberId;
    private String url = "";
    private String requestTag = "get_schedule_task";

    /**
     * Missing keys give an empty token and member id and a center id of -1.
     */
    public GetScheduleTaskRequest() {
        SharedPreferences prefs = ClassApplication.getAppContext()
                .getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = prefs.getString("accessToken", "");
        centerId = prefs.getInt("idCentro", -1);
        memberId = prefs.getString("idSocio", "");
    }

    @Override
    public void fetchScheduleTask(GetScheduleTaskCallback callback, Task task) {
        // Any exception in this block, such as one from a null task, is swallowed, and the
        // callback is not called from here.
        try {
            // The endpoint resource is formatted with memberId, the task's idTask and its
            // idMemberGroupTask, in that order.
            url = ClassApplication.getAppContext().getResources().getString(R.string.url_base_tg_members)
                    + ClassApplication.getAppContext().getResources().getString(R.string.endpoint_get_schedule_task, memberId, String.valueOf(task.getIdTask()), String.valueOf(task.getIdMemberGroupTask()));

            // Clears queued requests tagged get_schedule_task first.
            cancelPendingRequests();
            RequestHeaders headers = new RequestHeaders(accessToken, centerId);

            new VolleyRequest(new GetScheduleTaskResponseAdapter(callback))
                    .getAsync(url, headers, false, requestTag);
        } catch (Exception ignored) {
        }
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
