/*
 * Shows calendar activities on the add-activity screen and posts a new free activity to the
 * server. The list comes from the static CalendarPresenter.calendarDetails, either copied whole by
 * attachView or narrowed by filterByDate into activities, which showDetails and showEdit then
 * index. addActivity stores the view, builds the URL, clears its cached reply and sends a POST
 * tagged taskAddActivity. The reply reaches onAddResponse through onObjectResult. The view field
 * is set only in addActivity, so the response callbacks rely on it having run first.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ParametersAddActivityAndSport;
import com.android.volley.Request;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddActivityPresenter implements ResponseCallback2, AddActivityContract {


    /**
     * Shared result list, refilled in place by attachView and filterByDate and read by position in
     * showDetails and showEdit.
     */
    private ArrayList<CalendarDetailsDbo> activities = new ArrayList<>();
    private AddActivityView view;
    private int retainedCount;
    private String accessToken = "";
    private int centerId = 0;
    private String memberId = "";
    private String url = "";
    private String taskTag = "taskAddActivity";


    /**
     * Reads the token, center id and member id once from the PreferenciaLogin preferences,
     * defaulting to empty strings and 0; later preference changes are not seen by this instance.
     */
    public AddActivityPresenter() {
        SharedPreferences sP = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = sP.getString("accessToken", "");
        centerId = sP.getInt("idCentro", 0);
        memberId = sP.getString("idSocio", "");

    }

    @Override
    public void attachView(AddActivityView view) {
        try {
            activities.clear();
            // Any exception, such as a null shared list, is only logged, and the view then
            // receives no list.
            for (int i = 0; i < CalendarPresenter.calendarDetails.size(); i++) {
                CalendarDetailsDbo detail = CalendarPresenter.calendarDetails.get(i);
                activities.add(detail);
            }

            view.showFilteredActivities(activities);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

    }

    @Override
    public void showDetails(AddActivityView view, int position, ArrayList<CalendarDetailsDbo> calendarDetails) {
        // position is one-based: 1 reads activities.get(0), while 0 or a value past the list size
        // throws IndexOutOfBoundsException to the caller; showEdit indexes the same way.
        view.showDetails(activities.get(position - 1));
    }

    @Override
    public void showEdit(AddActivityView view, int position, ArrayList<CalendarDetailsDbo> calendarDetails) {
        view.showEdit(activities.get(position - 1));
    }

    @Override
    public void filterByDate(final AddActivityView view, String fecha, int isEdit) {
        try {
            // The list is rebuilt from the full calendar on each call, so filtering by one date
            // and then another shows only the second date's entries.
            activities.clear();
            for (int i = 0; i < CalendarPresenter.calendarDetails.size(); i++) {
                CalendarDetailsDbo detail = CalendarPresenter.calendarDetails.get(i);
                try {
                    String auxFecha = detail.getActivity().getName();
                    // Date strings are compared exactly, so the format must match
                    // detail.getActivity().getName(). Details whose activity is null are logged
                    // and skipped.
                    if (auxFecha.equals(fecha))
                        activities.add(detail);
                } catch (Exception ex) {
                    Log.e("tg-android", "Generic exception", ex);
                }

            }
            view.showActivities(activities);

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }


    @Override
    public void addActivity(AddActivityView view, ParametersAddActivityAndSport pActivity) {

        try {
            this.view = view;
            // Base URL, member id and add path are joined without added separators; the result is
            // kept in url so clearCache, called next, drops the cached reply for this exact URL.
            url = ClassApplication.getAppContext().getResources().getString(R.string.url_base_tg_dev) + memberId + ClassApplication.getAppContext().getResources().getString(R.string.url_add_free_activity);

            clearCache();
            JSONObject idJsonObject = new JSONObject();
            idJsonObject.put("accessToken", accessToken);
            idJsonObject.put("idCentro", centerId);
            VolleyApiClient requestHelper = new VolleyApiClient(this);
            JSONObject pactivityJson = buildActivityJson(pActivity);
            requestHelper.requestJsonObjectWithBody(url, taskTag, idJsonObject, pactivityJson, Request.Method.POST, ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));


        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            // view was assigned first in the try, so it is available here even when building the
            // URL fails.
            this.view.showError("");
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            this.view.showError("");
        }
    }


    @Override
    public JSONObject buildActivityJson(ParametersAddActivityAndSport pActivity) {
        JSONObject modelJson = null;

        try {
            modelJson = new JSONObject();
            modelJson.put("idActivity", pActivity.getId());
            // Duration is multiplied by 60 before sending, so 45 becomes 2700.
            modelJson.put("duration", pActivity.getDuration() * 60);
            modelJson.put("dateCompleted", AppUtils.formatIsoUtc(AppUtils.parseTimeToToday(pActivity.getDateCompleted())));
            modelJson.put("idTypeWorkout", pActivity.getIdTypeWorkout());
            modelJson.put("distance", pActivity.getDistance());
        } catch (JSONException ex) {
            Log.e("tg-android", "Generic exception", ex);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
        // Failures are only logged, so the caller gets an object with the fields put before the
        // exception, or an empty one if the first put failed.
        return modelJson;
    }

    @Override
    public void onAddResponse(JSONObject response) {
        try {
            // A missing "id" throws and is reported to the view as a failed insert.
            int idInserted = response.getInt("id");
            // A nonzero id means the insert succeeded and is signalled through onEmpty; an id of 0
            // is reported as an error.
            if (idInserted != 0) {
                view.onEmpty();
            } else
                view.showError("");

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
            view.showError("");
        }
    }


    @Override
    public void clearCache() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(url);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void cancelRequests() {

        try {
            // Cancels queued requests tagged taskAddActivity, after which Volley delivers no reply
            // for them to onObjectResult.
            ClassApplication.getInstance().getRequestQueue().cancelAll(this.taskTag);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void onObjectResult(JSONObject pMessage, String TAG) {
        if (TAG.equals(taskTag)) {
            onAddResponse(pMessage);
        }
    }

    @Override
    public void onArrayResult(JSONArray pMessage, String TAG) {

    }

    @Override
    public void onStringResult(String pMessage, String TAG) {
        // Every string result, whatever its tag, is shown as an error.
        view.showError(pMessage);
    }

}
