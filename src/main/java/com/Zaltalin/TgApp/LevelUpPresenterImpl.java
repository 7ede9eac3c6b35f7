/*
 * Builds the level request from the stored login, with the member id in the URL and the token and
 * centre in the body. It sends the request through VolleyApiClient with this object as the
 * callback. The answer is parsed into the level list for the view and a Details kept for
 * requestDetails. Every failure, from building the request to parsing the answer, ends in
 * onStringResult. onDestroy cancels the tagged request and drops the view, so late answers reach
 * no screen.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Data.Details;
import com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Data.Level;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.proyecto.mygofit.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * Loads the member's loyalty levels ("levels") and his own level ("details") from the member level
 * service, as the points summary loads the member's points; the details open the detail screen.
 */
public class LevelUpPresenterImpl implements LevelUpPresenter, ResponseCallback2 {

    private LevelUpView view;
    /**
     * Null until an answer is parsed successfully, so requestDetails does nothing before then.
     */
    private Details details;

    /**
     * The same tag is used for sending and for cancelAll in onDestroy, so the two must match.
     */
    private String levelRequestTag = "getLevelMembers";
    private String url = "";

    public LevelUpPresenterImpl(LevelUpView view) {
        this.view = view;
    }

    @Override
    public void loadLevels() {
        try {
            if (view != null) view.showProgress();
            SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
            url = ClassApplication.getAppContext().getString(R.string.url_base_loyalty)
                    + ClassApplication.getAppContext().getString(R.string.url_get_level_members, prefs.getString("idSocio", ""));
            JSONObject params = new JSONObject();
            params.put("accessToken", prefs.getString("accessToken", ""));
            // Sent as -1 when no centre is stored.
            params.put("idCentro", prefs.getInt("idCentro", -1));
            // The screen reloads on every resume: the cached answer is dropped so the levels are fresh.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(url);
            new VolleyApiClient(this).requestJsonObjectWithVerb(url, params, levelRequestTag, 0,
                    ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            // A failure while building the request is shown like a failed answer: progress is
            // hidden and the error is shown.
            onStringResult(null, "");
        }
    }

    @Override
    public void requestDetails() {
        if (view != null && details != null) view.openDetail(details);
    }

    @Override
    public void onObjectResult(JSONObject result, String method) {
        try {
            Gson gson = new Gson();
            // Both keys must exist. A missing levels array or details object, or a null result,
            // throws and takes the error path, and any earlier details stay in place.
            List<Level> levels = gson.fromJson(result.getJSONArray("levels").toString(), new TypeToken<List<Level>>() {
            }.getType());
            details = gson.fromJson(result.getJSONObject("details").toString(), Details.class);
            if (view != null) {
                view.hideProgress();
                view.showLevels(levels);
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            onStringResult(null, "");
        }
    }

    /**
     * An array answer changes nothing: it makes no view call and stores no details.
     */
    @Override
    public void onArrayResult(JSONArray result, String method) {
    }

    @Override
    public void onStringResult(String result, String method) {
        if (view != null) {
            view.hideProgress();
            view.showError();
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Any exception from cancelling is logged, so the view is still cleared below.
            ClassApplication.getInstance().getRequestQueue().cancelAll(levelRequestTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        view = null;
    }
}
