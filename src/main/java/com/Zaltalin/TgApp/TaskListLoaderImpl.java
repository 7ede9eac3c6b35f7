/*
 * Fetches the member's tasks and parses them with Gson into Task objects for a
 * TasksContract.Callback. start sends the request and stop cancels pending ones. Success delivers
 * the list through onTasksLoaded, while a failed request or a JSONException during parsing
 * delivers onTasksError.
 */
package com.Zaltalin.TgApp;

import android.util.Log;

import com.Zaltalin.TgApp.V2.Induction.Data.Task;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskListLoaderImpl implements TasksContract, TaskMemberCallback
{
    private GetTaskMemberRequest dataSource;
    private TasksContract.Callback callback;
    private Gson gson;
    /**
     * Reused across loads and passed to the callback directly, so a later response clears and
     * refills the list the callback already received.
     */
    private ArrayList<Task> tasks;


    public TaskListLoaderImpl(TasksContract.Callback callback)
    {
        this.callback = callback;
        dataSource = new GetTaskMemberRequest();
        gson = new Gson();
        tasks = new ArrayList<>();
    }

    @Override
    public void start()
    {
        if (dataSource != null)
        {
            dataSource.fetchTaskMember(this);
        }
    }

    @Override
    public void stop()
    {
        if (dataSource != null)
        {
            dataSource.cancelPendingRequests();
        }
    }

    @Override
    public void onSuccess(JSONObject response)
    {
        try
        {
            // Cleared before parsing so a reload replaces the previous tasks.
            tasks.clear();

            // Parse failures are logged and reported as onTasksError, like a failed request.
            JSONArray results = response.getJSONArray("[]");

            // Each element of the array read under the key "[]" is cast to JSONObject and mapped
            // to a Task by Gson.
            for (int i = 0; i < results.length(); i++)
            {
                JSONObject item = (JSONObject) results.get(i);
                Task task = gson.fromJson(item.toString(), Task.class);
                tasks.add(task);
            }

            if (callback != null)
            {
                callback.onTasksLoaded(tasks);
            }
        }
        catch (JSONException ex)
        {
            Log.e("tg-android", "Generic exception", ex);
            if (callback != null)
            {
                callback.onTasksError();
            }
        }
    }

    /**
     * A failed request is reported as onTasksError, which the presenter shows as an empty list.
     */
    @Override
    public void onFailure()
    {
        if (callback != null)
        {
            callback.onTasksError();
        }
    }
}
