/*
 * Fetches the notification list from a service URL built from two string resources, posting the
 * access token and center id through the app-wide Volley queue under a caller-given tag. Every
 * response goes through parseNotifications, which unwraps the payload, hands the items to the
 * presenter and stores their count in shared preferences. Loading is shown only around the network
 * call; a network error also shows a short toast, and other failures are logged.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads notifications over Volley. A cached response is used first, and only a cache miss or an
 * expired entry goes to the network.
 */
public class NotificationsRemoteRepository implements NotificationsRepository {

    private NotificationsPresenterContract presenter;
    private Context context;

    public NotificationsRemoteRepository(NotificationsPresenterContract presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    /**
     * Loads nothing; it only reports completion to the callback at once.
     */
    @Override
    public void loadNotifications(LoadCallback callback) {
        callback.onLoaded();
    }

    @Override
    public void requestNotifications(String accessToken, int centro, String parameterKey) {

        String mUrl = "";

        try {

            mUrl = this.context.getResources().getString(R.string.url_base_servicios) + this.context.getResources().getString(R.string.end_point_get_notificaciones);

            // The cache lookup key is the full URL, the same string the request is posted to.
            RequestQueue queue = ClassApplication.getInstance().getRequestQueue();
            // A cached entry is used only while it has not expired; otherwise the network is
            // called.
            Cache.Entry entry = queue.getCache().get(mUrl);

            if (entry != null && !entry.isExpired()) {

                try {

                    // The cached body bytes are decoded as UTF-8 and parsed by the same method as
                    // a live response, without showing loading.
                    String response = new String(entry.data, "UTF-8");
                    //Recuperamos el JSON
                    JSONObject json = new JSONObject(response);
                    parseNotifications(json);

                } catch (Exception e) {

                    Log.e("tg-android", "Generic exception", e);
                }

            } else {

                // If putting a value fails, the error is logged and the request still goes out
                // with whatever fields were set.
                final JSONObject jsonParams = new JSONObject();

                try {

                    jsonParams.put("accessToken", accessToken);
                    jsonParams.put("idCentro", centro);

                } catch (Exception e) {

                    Log.e("tg-android", "Generic exception", e);
                }

                presenter.showLoading();

                JsonObjectRequest myReq = new JsonObjectRequest(Request.Method.POST
                        , mUrl
                        , jsonParams
                        , new Response.Listener<JSONObject>() {

                    // Loading is hidden before parsing so that a parse failure does not leave it
                    // showing.
                    public void handleResponse(JSONObject response) {

                        try {
                            //Ocultamos progress
                            presenter.hideLoading();
                            parseNotifications(response);

                        } catch (Exception e) {

                            Log.e("tg-android", "Generic exception", e);
                        }
                    }

                    @Override
                    public void onResponse(JSONObject response) {

                        handleResponse(response);
                    }
                }
                        , new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        try {

                            // A network error hides loading and shows a short toast from a string
                            // resource; no list reaches the presenter.
                            presenter.hideLoading();
                            Toast.makeText(context, context.getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();

                        } catch (Exception e1) {

                            Log.e("tg-android", "Generic exception", e1);
                        }
                    }
                });

                // Allows 60000 ms per attempt, with Volley's default retry count and backoff
                // multiplier.
                myReq.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // The tag lets cancelAll with the same key drop this request while it is pending.
                ClassApplication.getInstance().addToRequestQueue(myReq, parameterKey);
            }

        } catch (Exception e) {

            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void parseNotifications(JSONObject resultado) {

        try {

            // The body is wrapped twice: "d" holds a JSON string whose own "d" holds another JSON
            // string containing the "push" array, and each element of that array becomes a
            // NotificationItem.
            String dt = resultado.getString("d");
            JSONObject je = new JSONObject(dt);
            String dd = je.getString("d");
            JSONObject jo = new JSONObject(dd);
            //Obtenemos el array de notificaciones
            JSONArray ja = jo.getJSONArray("push");
            ArrayList<NotificationItem> listaNotifications = new ArrayList<>();

            //Recorremos cada notificación del array
            for (int i = 0; i < ja.length(); i++) {

                JSONObject jsonCoach = ja.getJSONObject(i);
                listaNotifications.add(new NotificationItem(jsonCoach));
            }
            // The list goes to the presenter even when it is empty.
            presenter.onNotificationsLoaded(listaNotifications);

            //guardamos el numero de notificaciones
            if (listaNotifications.size() != 0) {

                // The count is saved only for a non-empty list, so an empty result leaves the
                // previously stored count; commit writes synchronously.
                SharedPreferences preferencias;
                preferencias = ClassApplication.getAppContext().getSharedPreferences("ContadorNotificaciones", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferencias.edit();
                editor.putInt("contadorNotifi", listaNotifications.size());
                editor.commit();
            }
        } catch (Exception e) {

            // Any parse failure, including a missing key or a non-JSON string, is logged and no
            // list is delivered.
            Log.e("tg-android", "Generic exception", e);
        }
    }
}
