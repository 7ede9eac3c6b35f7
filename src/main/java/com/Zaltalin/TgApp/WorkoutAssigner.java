/*
 * Lists workout templates from a locally stored JSON copy and assigns a chosen routine to the
 * member through a network request. loadTemplates reads the templates saved by WorkoutLoader and
 * filters them by family, with no network call. assignRoutine clears the cached response for the
 * assign URL and posts token, center and routine id. Replies come back through onObjectResult or
 * onStringResult to the view given in that call. Login values and the session URL are fixed at
 * construction.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.WorkoutTemplates;
import com.google.gson.Gson;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkoutAssigner implements ResponseCallback2, WorkoutTemplateContract
{
    private WorkoutTemplateContract.WorkoutTemplateView assignView;
    private String routineUrl = "", sessionUrl = "", memberId = "", routineTag = "assignRoutine";
    private SharedPreferences prefs;
    private String accessToken;
    private int centerId;
    private JSONObject assignParams;
    /**
     * Reused across loadTemplates calls: it is cleared at the start of each read, and the same
     * instance is handed to the view each time.
     */
    private ArrayList<WorkoutTemplates> templates = new ArrayList<>();
    private Gson gson = new Gson();
    /**
     * These hold the last raw JSON read and its parsed array.
     */
    String cachedJson;
    JSONArray cachedArray;

    public WorkoutAssigner()
    {
        prefs = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = prefs.getString("accessToken", "");
        centerId = prefs.getInt("idCentro", 0);
        memberId = prefs.getString("idSocio", "");
        // Only release uses this URL, to drop its cached response.
        sessionUrl = ClassApplication.getAppContext().getResources().getString(R.string.url_base_tg_dev) + memberId + ClassApplication.getAppContext().getResources().getString(R.string.url_get_session);
    }

    @Override
    public void loadTemplates(WorkoutTemplateView view, int family)
    {
        try
        {
            // The templates JSON is written by WorkoutLoader.saveTemplates; before that it is
            // empty and parsing throws.
            cachedJson = ClassApplication.getAppContext().getSharedPreferences("LIST_ITEMS_WORKOUT_TEMPLATES", Context.MODE_PRIVATE).getString("ITEMS_WORKOUT_TEMPLATES", "");
            cachedArray = new JSONArray(cachedJson);
            templates.clear();
            for (int i = 0; i < cachedArray.length(); i++)
            {
                JSONObject template = (JSONObject) cachedArray.get(i);
                WorkoutTemplates item = gson.fromJson(template.toString(), WorkoutTemplates.class);
                // Keeps templates whose family matches. For stored families 1, 2, 1 and family 1,
                // two templates are shown.
                if(item.getIdFamilia()==family){
                    templates.add(item);
                }
            }
            view.showTemplates(templates);
        } catch (JSONException e)
        {
            // On a read or parse failure showTemplates is not called, and templates may already
            // have been cleared.
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void assignRoutine(WorkoutTemplateView view, int id)
    {
        try
        {
            this.assignView = view;
            // routineUrl must be set before refresh, which removes the cache entry for this exact
            // URL.
            routineUrl = ClassApplication.getAppContext().getResources().getString(R.string.url_base_servicios) + ClassApplication.getAppContext().getResources().getString(R.string.url_assing_routine);
            refresh();
            assignParams = new JSONObject();
            assignParams.put("accessToken", accessToken);
            assignParams.put("idCentro", centerId);
            assignParams.put("idRutina", id);
            // The routineTag lets cancelRequests drop this request.
            new VolleyApiClient(this).requestJsonObject(routineUrl, assignParams, routineTag);
        } catch (JSONException ex)
        {
            Log.e("tg-android", "Generic exception", ex);
            // Errors raised before the request is sent report an empty string through the view.
            assignView.showError("");
        } catch (Exception ex)
        {
            Log.e("tg-android", "Generic exception", ex);
            assignView.showError("");
        }
    }

    @Override
    public void refresh()
    {
        try
        {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(routineUrl);
        } catch (Exception ex)
        {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void cancelRequests()
    {
        try
        {
            ClassApplication.getInstance().getRequestQueue().cancelAll(routineTag);
        } catch (Exception ex)
        {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void release()
    {
        try
        {
            // release only removes the session URL's cache entry and cancels nothing;
            // cancelRequests handles cancelling by tag.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(sessionUrl);
        } catch (Exception ex)
        {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void onObjectResult(JSONObject jsonObject, String typeRequest)
    {
        // Any object reply, whatever its tag, closes the flow through onRoutineAssigned.
        assignView.onRoutineAssigned();
    }

    @Override
    public void onArrayResult(JSONArray jsonArray, String typeRequest)
    {

    }

    @Override
    public void onStringResult(String s, String typeRequest)
    {
        // Both reply methods use assignView, which assignRoutine sets, so a reply needs that call
        // to have run.
        assignView.showError(s);
    }
}
