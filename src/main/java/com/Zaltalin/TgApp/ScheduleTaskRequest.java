/*
 * Books a task for the logged-in member with a POST. Login values are read from PreferenciaLogin
 * once, in the constructor. scheduleTask builds the URL from memberId, drops any earlier request
 * with the same tag, and gives VolleyRequest a JSON body and headers. Replies are routed through
 * ScheduleTaskResponseAdapter.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Induction.Data.AvailableTimes;
import com.Zaltalin.TgApp.V2.Induction.Data.Task;
import com.proyecto.mygofit.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleTaskRequest implements ScheduleTaskApi {

    private final String accessToken;
    private final int centerId;
    private final String memberId;
    private String url = "";
    private String requestTag = "schedule_task";

    /**
     * Missing keys give an empty token and member id and a center id of -1; the values stay fixed
     * for this instance.
     */
    public ScheduleTaskRequest() {
        SharedPreferences prefs = ClassApplication.getAppContext()
                .getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = prefs.getString("accessToken", "");
        centerId = prefs.getInt("idCentro", -1);
        memberId = prefs.getString("idSocio", "");
    }

    @Override
    public void scheduleTask(ScheduleTaskCallback callback, String datetime,
                             AvailableTimes availableTime, Task task) {
        // Any exception in this block, such as one from a null task or availableTime, is
        // swallowed, and the callback is not called from here.
        try {
            url = ClassApplication.getAppContext().getResources().getString(R.string.url_base_tg_members)
                    + ClassApplication.getAppContext().getResources().getString(R.string.endpoint_post_schedule_task, memberId);

            // Clears queued requests tagged schedule_task first.
            cancelPendingRequests();
            RequestHeaders headers = new RequestHeaders(accessToken, centerId);

            new VolleyRequest(new ScheduleTaskResponseAdapter(callback))
                    .postAsync(url, buildScheduleBody(datetime, availableTime, task), headers,
                            false, requestTag);
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds the body from the task's idMemberGroupTask and idTask, the slot's idStaff, and
     * datetime as passed; a JSONException lands in the caller's catch.
     */
    private JSONObject buildScheduleBody(String datetime, AvailableTimes availableTime, Task task) throws JSONException {
        JSONObject bodyJson = new JSONObject();
        bodyJson.put("idMemberGroupTask", task.getIdMemberGroupTask());
        bodyJson.put("idTask", task.getIdTask());
        bodyJson.put("idStaff", availableTime.getIdStaff());
        bodyJson.put("dateTime", datetime);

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
