/*
 * Fetches workout data from a services endpoint and splits the reply into templates and
 * objectives. Templates are stored as JSON in preferences, where WorkoutAssigner.loadTemplates
 * later reads them. Objectives go to the callback given to loadObjectives. Every object reply is
 * parsed the same way regardless of its tag, and a string reply is reported as empty.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ObjetivesWorkout;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.WorkoutTemplates;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.proyecto.mygofit.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkoutLoader implements ResponseCallback2, FreeTrainingCallback
{
    private String url = "";
    private String requestTag = "getWorkout";
    private SharedPreferences prefs;
    private String accessToken;
    private int centerId;
    private FreeTrainingCallback.ObjectivesCallback view;
    private JSONObject requestParams;
    private List<WorkoutTemplates> templates = new ArrayList<>();
    private List<ObjetivesWorkout> objectives = new ArrayList<>();
    private String responseText;
    private JSONObject responseJson;
    private String innerText;
    private JSONObject innerJson;
    private JSONArray templatesArray;
    private Gson gson;
    private Type templateListType;
    private Type objectiveListType;
    private JSONArray objectivesArray;

    @Override
    public void loadObjectives(ObjectivesCallback objectives)
    {
        try
        {
            this.view = objectives;
            // URL, token and center id are re-read on every call, so a new login is picked up.
            url = ClassApplication.getAppContext().getResources().getString(R.string.url_base_servicios) + ClassApplication.getAppContext().getResources().getString(R.string.url_get_workout);
            prefs = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
            accessToken = prefs.getString("accessToken", "");
            centerId = prefs.getInt("idCentro", 0);
            requestParams = new JSONObject();
            // The token is sent under the key tokenCentro.
            requestParams.put("tokenCentro", accessToken);
            requestParams.put("idCentro", centerId);
            // The reply returns through onObjectResult or onStringResult with this object as the
            // callback.
            new VolleyApiClient(this).requestJsonObject(url, requestParams, requestTag);
        } catch (JSONException e)
        {
            // Failures are only logged; the callback gets no call.
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void parseWorkoutResponse(JSONObject result)
    {
        try
        {
            // Get the inner 'd' string
            responseText = result.getString("d");
            // The reply is nested twice. The outer "d" string is parsed, then its own "d" string
            // is parsed again, and that inner object holds "plantillas" and "Objetivos".
            responseJson = new JSONObject(responseText);
            innerText = responseJson.getString("d");
            innerJson = new JSONObject(innerText);
            gson = new Gson();
            // Get plantillas data
            templatesArray = innerJson.getJSONArray("plantillas");
            templateListType = new TypeToken<List<WorkoutTemplates>>()
            {
            }.getType();
            templates.clear();
            // clear empties the previous list object, and the field then points to the newly
            // parsed one.
            templates = gson.fromJson(templatesArray.toString(), templateListType);
            // Templates are saved before objectives are read, so a reply without "Objetivos" still
            // updates the stored templates but never reaches showObjectives.
            saveTemplates(templates);
            objectivesArray = innerJson.getJSONArray("Objetivos");
            objectiveListType = new TypeToken<List<ObjetivesWorkout>>()
            {
            }.getType();
            objectives.clear();
            objectives = gson.fromJson(objectivesArray.toString(), objectiveListType);
            view.showObjectives(objectives);
        } catch (JSONException e)
        {
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void saveTemplates(List<WorkoutTemplates> templates)
    {
        try
        {
            // Pretty printing only changes whitespace; WorkoutAssigner parses the result back as a
            // JSONArray.
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            String json = gson.toJson(templates);
            SharedPreferences itemSharedPreference = ClassApplication.getAppContext().getSharedPreferences("LIST_ITEMS_WORKOUT_TEMPLATES", Context.MODE_PRIVATE);
            SharedPreferences.Editor listItems = itemSharedPreference.edit();
            listItems.putString("ITEMS_WORKOUT_TEMPLATES", json);
            // commit writes synchronously, so a loadTemplates call made right after sees the new
            // list.
            listItems.commit();
        } catch (NullPointerException ex)
        {
            Log.e("tg-android", "Generic exception", ex);
        } catch (Exception ex)
        {
            Log.e("tg-android", "Generic exception", ex);
        }

    }

    @Override
    public void cancelRequest()
    {
        try
        {
            // Cancels by the getWorkout tag, which is the tag loadObjectives uses.
            ClassApplication.getInstance().getRequestQueue().cancelAll(requestTag);
        } catch (Exception ex)
        {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void onObjectResult(JSONObject jsonObject, String typeRequest)
    {
        // The request tag is ignored, and any object reply is treated as a workout reply.
        parseWorkoutResponse(jsonObject);
    }

    @Override
    public void onArrayResult(JSONArray jsonArray, String typeRequest)
    {

    }

    @Override
    public void onStringResult(String s, String typeRequest)
    {
        // String replies are reported as an empty result, and the text itself is discarded.
        view.onEmpty();
    }
}
