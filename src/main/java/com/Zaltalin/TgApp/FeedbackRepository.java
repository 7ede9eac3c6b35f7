/*
 * Fetches the member's feedback from the server and turns the JSON reply into Feedback and
 * PendingFeedback lists for a FeedbackCallback. loadFeedback stores the callback and posts the
 * saved login token and centre id, with this object given to the client as its ResponseCallback2.
 * An object reply reaches onObjectResult, which parses it and calls onFeedbackLoaded, while a
 * string reply goes to onError. The pending list and count come from that same parse and are
 * handed out later by loadPending.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Data.Feedback;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Data.PendingFeedback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.proyecto.mygofit.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * FeedbackRepository class
 */
public class FeedbackRepository implements ResponseCallback2, FeedbackService {

    /**
     * Static and shared: InfoFrameworkLoader and InfoPagerLoader read its first element, so
     * parseFeedback must have filled it before they run. Each new repository replaces it with an
     * empty list.
     */
    public static List<Feedback> feedbacks;
    private int pendingQuantity;
    /**
     * Tag given to the request and used again by cancelRequests to cancel it; onObjectResult does
     * not check it.
     */
    private String feedbackTag = "getFeedback";
    private Gson gson = new Gson();
    private Type pendingType;
    private Type feedbackType;
    private List<PendingFeedback> pendingFeedbacks;
    private FeedbackCallback callback;
    private int pageCount;
    private int totalCount;

    /**
     * Constructor
     */
    public FeedbackRepository() {
        feedbacks = new ArrayList<>();
        pendingFeedbacks = new ArrayList<>();
    }

    /**
     * Método que realiza una petición al servicio web
     * para obtener el feedback mediante un json object request.
     *
     * @param callback callback que procesará la respuesta
     */
    @Override
    public void loadFeedback(FeedbackCallback callback) {
        try {
            // Stored before the request so the reply handlers, which take no callback argument,
            // can report back.
            this.callback = callback;
            String feedbackUrl = ClassApplication.getAppContext().getString(R.string.url_base_tg_manager) +
                    ClassApplication.getAppContext().getString(R.string.endpoint_get_feedback);
            SharedPreferences prefsLogin = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
            String accessToken = prefsLogin.getString("accessToken", "");
            int idCentro = prefsLogin.getInt("idCentro", 0);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("accessToken", accessToken);
            jsonObject.put("idCentro", idCentro);
            new VolleyApiClient(this).requestJsonObjectWithHeaders(feedbackUrl, jsonObject, feedbackTag, ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));
        } catch (JSONException e) {
            // A failure to build or send the request is reported through the same onError as a
            // failed reply.
            Log.e("tg-android", "Generic exception", e);
            callback.onError();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onError();
        }
    }

    /**
     * Método que parsea el objeto JSON que nos devuelve getFeedback,
     * extrae el valor del feedback y su información correspondiente.
     *
     * @param response respuesta del servicio
     */
    @Override
    public void parseFeedback(JSONObject response) {
        try {
            // All three keys are read before anything is cleared, so a reply missing any of them
            // leaves the previous lists untouched and goes to onError.
            pendingQuantity = response.getInt("pendingQuantity");
            JSONArray pendings = response.getJSONArray("pendingFeedback");
            JSONArray result = response.getJSONArray("feedbackItems");
            pendingFeedbacks.clear();
            feedbacks.clear();
            feedbackType = new TypeToken<List<Feedback>>() {
            }.getType();
            // Replaces the static list with a new one from Gson rather than refilling the cleared
            // one; an empty array gives an empty list.
            feedbacks = gson.fromJson(result.toString(), feedbackType);
            pendingType = new TypeToken<List<PendingFeedback>>() {
            }.getType();
            pendingFeedbacks = gson.fromJson(pendings.toString(), pendingType);
            // Only the feedback list goes to the callback here; the pending data waits for
            // loadPending.
            callback.onFeedbackLoaded(feedbacks);
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onError();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onError();
        }
    }

    /**
     * Método que entrega los feedbacks pendientes recuperados en el getFeedback
     *
     * @param callback callback que procesará la respuesta
     */
    @Override
    public void loadPending(FeedbackCallback callback) {
        // Returns the result of the last parse without any network call; before one, the list is
        // empty and the count is 0.
        callback.onPendingLoaded(pendingFeedbacks, pendingQuantity);
    }

    /**
     * Método que cancela las peticiones.
     */
    @Override
    public void cancelRequests() {
        try {
            // Exceptions here are only logged, so the presenter's destroy can go on clearing its
            // references.
            ClassApplication.getInstance().getRequestQueue().cancelAll(feedbackTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onObjectResult(JSONObject response, String tag) {
        parseFeedback(response);
    }

    @Override
    public void onArrayResult(JSONArray response, String tag) {
    }

    @Override
    public void onStringResult(String response, String tag) {
        // A string reply is not parsed and is treated as a failure.
        callback.onError();
    }

}
