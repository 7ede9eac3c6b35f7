/*
 * Performs logout as soon as its view is created. A regular session, detected by a stored access
 * token, is ended by a POST to the logout service; a staff session, detected by a staff token, is
 * ended locally by clearing the staff preference stores. Both paths end in onLogoutSuccess, the
 * regular one only when the service reports success, which resets app state, clears the Volley
 * cache, restarts health score syncing and replaces the task with ViewCenterActivity or the login
 * screen. Nearly every step logs and swallows its own exceptions.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.HealthScore.Service.SyncHealthScoreService;
import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;
import com.Zaltalin.TgApp.V2.Login.Activity.ViewCenterActivity;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.proyecto.mygofit.R;

import java.lang.reflect.Field;

import org.json.JSONObject;

public class SalirFragment extends Fragment{
    /**
     * Login preferences, assigned in requestLogout and only read there.
     */
    private SharedPreferences prefs;

    //Servicio
    private String accessToken;
    /**
     * Center id sent as idCentro in the logout body; 0 when none is stored.
     */
    private int centerId;
    private String deviceToken;
    /**
     * Empty until onCreateView joins the base service URL and logout endpoint strings, which must
     * happen before requestLogout builds the request.
     */
    private String logoutUrl = "";
    /**
     * Tag used to cancel the pending logout request in onDestroy.
     */
    private String requestTag = "tareaSalir";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClassApplication.getInstance().logEvent("cerrar_sesion", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_salir, container, false);
        ButterKnife.bind(this, view);

         try {
            // The regular session is checked first, so when both tokens exist only the network
            // logout runs and the staff stores are left; with neither token nothing happens and
            // the view is just shown.
            if (hasUserLogin()) {
                //Regular user
                ClassApplication.getInstance().logEvent("Evnt_Btn_Menu_LatDer_Salir", null);

                logoutUrl = getResources().getString(R.string.url_base_servicios) +
                        getResources().getString(R.string.endpoint_logout);
                requestLogout();

            } else if (isStaffLogged()) {
                //Staff
                ClassApplication.getInstance().logEvent("Evnt_Btn_Menu_LatDer_StaffSalir", null);
                clearStaffSessions();
                onLogoutSuccess();
            }

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

        return view;
    }

    /**
     * Reports true when either of the first two entries from getAllNetworkInfo is CONNECTED; an
     * exception stops the scan and the method returns whatever was found before it, false if
     * nothing.
     */
    public static boolean isNetworkAvailable(Context context) {

        boolean res = false;
        try {

            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo[] ni = cm.getAllNetworkInfo();

            for (int i = 0; i < 2; i++) {

                if (ni[i].getState() == NetworkInfo.State.CONNECTED)
                    res = true;
            }

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);

        }
        return res;
    }

    private boolean hasUserLogin() {
        String accessToken = ClassApplication.getAppContext().getSharedPreferences
                ("PreferenciaLogin", Context.MODE_PRIVATE)
                .getString("accessToken", "");
        // A missing key yields the empty default, so both an absent and an empty token count as no
        // session.
        return !accessToken.equals("");
    }

    private boolean isStaffLogged() {
        String token = ClassApplication.getAppContext().getSharedPreferences
                ("LOGIN_STAFF", Context.MODE_PRIVATE)
                .getString("TOKEN", "");
        // Same rule for the staff store: only a non-empty TOKEN means a staff session.
        return !token.equals("");
    }

    /**
     * Each store is cleared in its own try so one failure does not skip the rest; commit writes
     * synchronously, so the stores are empty before onLogoutSuccess runs.
     */
    private void clearStaffSessions() {
        try {
            SharedPreferences preferences = ClassApplication.getAppContext()
                    .getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
            preferences.edit().clear().commit();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

        try {
            SharedPreferences preferences = ClassApplication.getAppContext()
                    .getSharedPreferences("PREFS_STAFF_PERMISSION_LOYALTY",
                            Context.MODE_PRIVATE);
            preferences.edit().clear().commit();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

        try {
            // A failure here is ignored without logging.
            StaffMenuPreferences.clearStaffMenu();
        } catch (Exception e) {

        }
    }

    /**
     * Starts the login screen and finishes the hosting activity; only ClassCastException is caught
     * here, so any other failure, such as a null activity, rises to the catch in onLogoutSuccess.
     */
    void goToLogin() {
        try {
            Intent intent = new Intent(getActivity(), LoginTg.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            getActivity().finish();
        } catch (ClassCastException e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Unlike goToLogin it adds NEW_TASK, passes the TAG extra premiun, and relies on the task
     * clear instead of calling finish.
     */
    void goToViewCenter() {
        try {
            Intent intent = new Intent(getActivity(), ViewCenterActivity.class);
            intent.putExtra("TAG", "premiun");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(intent);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Logout services
     */

    private void requestLogout() {
        try {
            // Reads the same PreferenciaLogin store that hasUserLogin checked, so the fallback
            // string applies only if the token was removed in between.
            prefs = getActivity().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
            accessToken = prefs.getString("accessToken", "valor_por_defecto");
            centerId = prefs.getInt("idCentro", 0);
            String ValoresToken = "DeviceToken";
            SharedPreferences prefsId = getActivity().getSharedPreferences(
                    ValoresToken, Context.MODE_PRIVATE);
            String valorDeviceToken = "ValorDeviceToken";
            // The device token comes from a separate DeviceToken store and is sent empty when none
            // was saved.
            deviceToken = prefsId.getString(valorDeviceToken, "");

            JSONObject requestJSON = new JSONObject();
            try {
                requestJSON.put("accessToken", accessToken);
                requestJSON.put("idCentro", centerId);
                requestJSON.put("token", deviceToken);
            } catch (Exception e) {
                Log.e("tg-android", "Generic exception", e);
            }

            // The shared loading dialog is shown before enqueuing; both callbacks dismiss
            // LoadingDialogs.dialog before any other work.
            LoadingDialogs.showActivityDialog(getActivity());
            JsonObjectRequest jsObjPost = new JsonObjectRequest(
                    Request.Method.POST, logoutUrl, requestJSON,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                LoadingDialogs.dialog.dismiss();
                                handleLogoutResponse(response);
                            } catch (Exception e) {
                                Log.e("tg-android", "Generic exception", e);
                            }
                        }

                        private void handleLogoutResponse(JSONObject response) {
                            try {
                                // The reply nests JSON in strings twice: field d holds a JSON text
                                // whose own d holds another JSON text carrying resultado. Only the
                                // exact string true counts as success; any other value shows the
                                // logout error toast, while a missing field or bad JSON is only
                                // logged, with no toast.
                                String d = response.getString("d");
                                String dd = new JSONObject(d).getString("d");
                                String resultado =
                                    new JSONObject(dd).getString("resultado");

                                if (resultado.equals("true")) {
                                    onLogoutSuccess();
                                } else {
                                    String message = getResources()
                                        .getString(R.string.msn_exception_logout);
                                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                Log.e("tg-android", "Generic exception", e);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            try {
                                LoadingDialogs.dialog.dismiss();
                                String mensaje = getResources()
                                    .getString(R.string.msg_exception1_login);
                                Toast.makeText(getActivity(), mensaje, Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                Log.e("tg-android", "Generic exception", e);
                            }
                        }
                    }
            );

            // Allows 60000 ms per attempt, with Volley's default retry count and backoff
            // multiplier.
            jsObjPost.setRetryPolicy(new DefaultRetryPolicy(
                    60000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Added to the application-wide request queue, whose cache clearCache later empties.
            ClassApplication.getInstance().addToRequestQueue(jsObjPost, requestTag);

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Serves both session types; SessionChecker.isPremium is read after AppStartup.reset and the
     * cleanup, and picks ViewCenterActivity when true, otherwise the login screen.
     */
    private void onLogoutSuccess() {
        try {
            // The stored login is dropped and caches cleared before redirecting, so the next
            // session starts without stale data.
            AppStartup.reset();
            clearCache();
            syncHealthScore();
            //Redirect
            if (SessionChecker.isPremium()) {
                goToViewCenter();
            } else {
                goToLogin();
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Sets the stored last sync time to 0, then starts the clearing service with the hosting
     * activity as context.
     */
    private void syncHealthScore() {
        HealthScorePrefs.setLastSyncTime(0L);
        SyncHealthScoreService.startClear(getActivity());
    }

    private void clearCache() {
        // Empties the response cache of the shared Volley queue, so later requests cannot be
        // answered from data cached in this session.
        Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
        cache.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Cancelling by tag keeps Volley from delivering the logout callbacks after the
            // fragment is gone; SignalRConnectionManager.reset sits in the same try, so it is
            // skipped if cancelAll throws.
            ClassApplication.getInstance().getRequestQueue().cancelAll(requestTag);
            SignalRConnectionManager.reset();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Nulls the support Fragment's private child fragment manager field after detach; if
            // the field is missing or cannot be set, the exception is rethrown unchecked.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
