/*
 * Requests one day's tasks for the stored staff member through VolleyApiClient and hands the
 * parsed, date-sorted list to a TasksListener. loadTasks cancels the previous request and builds a
 * date-specific URL. It adds a body with the stored staff id and role 0, plus headers from
 * buildHeaders, and sends. The reply arrives in onObjectResult, where TasksResponse's result code
 * decides between success and error; a string reply always counts as an error.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskLoaderImpl extends BaseCenterRequest implements TaskLoader {

    private static final String METHOD_GET_TASKS = "getTasks";
    private static final String SUCCESS_CODE = "0";
    private static final String KEY_MONITOR_ID = "IdMonitor";
    private static final String KEY_ROLE_ID = "IdRol";
    private List<CalendarTask> tasks;
    /**
     * Set by each loadTasks call and used by every result callback.
     */
    private TasksListener listener;
    /**
     * URL of the latest request, kept so cancelLoad can drop its cached reply.
     */
    private String requestUrl;

    @Override
    public void loadTasks(TasksListener listener, Date date) {
        try {
            this.listener = listener;
            // This cancels the previous request and drops the cached reply for its URL, so it must
            // run before buildUrl replaces requestUrl.
            cancelLoad();
            buildUrl(date);
            JSONObject body = buildBody();
            JSONObject headers = buildHeaders();
            // The reply comes back asynchronously under METHOD_GET_TASKS, the same name cancelLoad
            // passes to cancelAll.
            new VolleyApiClient(this).requestJsonObjectFromHeaders(requestUrl, body, METHOD_GET_TASKS, headers);
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void cancelLoad() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(METHOD_GET_TASKS);
            if (requestUrl != null) {
                // Dropping the cache entry makes the next request for the same URL go to the
                // network instead of a cached reply.
                ClassApplication.getInstance().getRequestQueue().getCache().remove(requestUrl);
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onObjectResult(JSONObject jsonObject, String method) {
        if (method.equals(METHOD_GET_TASKS)) {
            TasksResponse response = new TasksResponse(jsonObject);
            // Any result other than "0", including null after a parse error, is reported as an
            // error.
            if (SUCCESS_CODE.equals(response.getResult())) {
                this.tasks = response.getTasks();
                listener.onTasksLoaded(this.tasks);
            } else {
                listener.onTasksError();
            }
        }
    }

    @Override
    public void onArrayResult(JSONArray jsonArray, String method) {

    }

    @Override
    public void onStringResult(final String response, String requestTag) {
        listener.onTasksError();
    }

    private void buildUrl(Date date) {
        int year = AppUtils.getYearOfDate(date);
        int month = AppUtils.getMonthOfDate(date);
        int day = AppUtils.getDayOfMonthOfDate(date);
        // The month from AppUtils is passed as month + 1, so a value of 0 is sent as 1; year,
        // month and day each fill the format string twice.
        requestUrl = baseGestionUrl +
                ClassApplication.getAppContext().getString(R.string.url_get_tasks_staff, year, month + 1, day, year, month + 1, day);
    }

    private JSONObject buildBody() throws JSONException {
        SharedPreferences settings = ClassApplication.getAppContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
        // A missing stored id is sent as 0, and the role id is always 0.
        int id = settings.getInt("ID", 0);
        JSONObject object = new JSONObject();
        object.put(KEY_MONITOR_ID, id);
        object.put(KEY_ROLE_ID, 0);
        return object;
    }
}
