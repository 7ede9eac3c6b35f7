/*
 * Declares the operations LoginManager implements for member login, staff login, password reset,
 * persistence, menu and ads loading, cancellation and reading stored state. It also declares
 * LoginCallbacks, through which a screen receives every outcome. Callers start a flow with login,
 * loginStaff, resetPassword, loadMenu or loadAds, passing the callbacks that later receive the
 * asynchronous result.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Login.Data.LoginStaff;
import com.Zaltalin.TgApp.V2.Login.Data.Usuario;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public interface LoginView2 {

    /**
     * Each callback ends one step of a flow; a loginType argument carries the stored login type,
     * getLoginUser or getLoginStaff.
     */
    interface LoginCallbacks {
        void onMessage(String message);

        void onLoginSuccess(String loginType, boolean centrosLoaded, String message, String detail);

        void onStaffSelected(String loginType);

        void onGoToMenu(String loginType);

        void onLoyaltyMenu(String loginType);

        void onTemporaryPassword(String loginType);

        void onResetSuccess();

        void onResetFailed();

        /**
         * Used when only the CentrosBaja list of a member login reply has entries.
         */
        void onCentrosEmpty();

        /**
         * Reported for rejected credentials, a missing staff token or a refused menu reply.
         */
        void onNoAccess();

        void onError();

        /**
         * LoginManager reports it when building or queuing the menu request throws.
         */
        void onCancelled();

        /**
         * Delivers the fetched ads together with the login type they were requested for.
         */
        void onAdsReady(Ads ads, String loginType);
    }

    // ── login user ──
    void login(LoginCallbacks listener, String email, String password);
    void handleLoginResponse(JSONObject response, String loginType);
    void parseResponse(JSONObject response);
    void parseCentros(JSONArray respuesta);
    void parseCentrosBaja(JSONArray respuesta);
    List<Usuario> getCentros();
    List<Usuario> getCentrosBaja();

    // ── login staff ──
    void loginStaff(LoginCallbacks listener, String user, String password);
    void parseStaffLogin(JSONObject json);

    // ── reset password ──
    void resetPassword(LoginCallbacks listener, String email);
    void parseResetPassword(JSONObject json);

    // ── save data ──
    void saveStaffData(String datosUsuarios);
    void clearCache();
    void saveLoginType(String tag);
    void saveUsuario(Usuario centro);
    void saveUsuarioRecord(Usuario centro);
    void savePreferences(Usuario centro);
    void saveLopd(Usuario centro);
    void savePermissions(Usuario usuario);
    void saveUsuarios(ArrayList<Usuario> lUsuarios);
    void saveMenuFlags(boolean existsTg, boolean novaGrade);
    void saveStaff(LoginStaff staff);
    void saveStaffPermissions(JSONObject lPermissionLoyalty);
    void selectCentro(ArrayList<Usuario> aUsuarios);

    // ── menu ──
    void loadMenu(LoginCallbacks listener, String tag);
    void openMenu(JSONObject permissionLoyalty);
    void parseMenu(JSONObject respuesta);
    String getStaffToken();
    int getSelectedCentroId();

    // ── ads ──
    void loadAds(LoginCallbacks listener, String tag);

    // ── cancel helpers ──
    void cancelLogin();
    void cancelStaffLogin();
    void cancelResetPassword();
    void cancelMenu();
    void cancelAds();

    // ── read state ──
    String getLoginType();
    boolean isTemporalPassword();
    boolean isMenuOnlyLoyalty();
    String getLoyaltyState();
    boolean isStaffMenuOnlyLoyalty();
    String getStaffLoyaltyState();
}
