/*
 * Runs member login, staff login and password reset against remote endpoints. Each entry point
 * stores its LoginCallbacks in listener and posts a JSON body together with a method name, and
 * onObjectResult routes the reply by that name to a parser. Member login goes login,
 * handleLoginResponse, selectCentro, loadAds, then onAdsLoaded or onAdsError. Staff login goes
 * loginStaff, parseStaffLogin and, when the premiun resource is "1", loadMenu, parseMenu,
 * openMenu. Parsers commit results to SharedPreferences files that later steps read back, so the
 * saves must come before the checks that read them.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Login.Data.LoginStaff;
import com.Zaltalin.TgApp.V2.Login.Data.Usuario;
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

/**
 * Acts as its own API and ads callback, so every reply to a request started here comes back to
 * this instance and its fields.
 */
public class LoginManager implements AdsService.AdsServiceCallback, ResponseCallback2, LoginView2 {


    /**
     * Active centres from the last parsed member login; null until then, which getCentros hides
     * behind an empty list.
     */
    private List<Usuario> centros;
    /**
     * Centres from the CentrosBaja array, handled the same way as centros.
     */
    private List<Usuario> centrosBaja;
    private AdsFetcher fetchTask;
    private String loginUrl = "";
    /**
     * Method names are passed with each request, compared in onObjectResult to route replies, and
     * used as tags by the cancel methods; this one is also the value getLoginType falls back to.
     */
    private String loginMethod = "getLoginUser";

    private String staffUrl = "";
    private String staffLoginMethod = "getLoginStaff";

    private String resetPasswordUrl = "";
    private String resetPasswordMethod = "getForgetPassword";

    private Gson gson;
    private Type staffListType;
    /**
     * Staff entries from the last accepted staff login; getStaffToken searches it for the selected
     * centre.
     */
    private List<LoginStaff> staffList;
    private String pendingToken = "";
    private String menuUrl = "";
    private String menuMethod = "taskGetMenu";
    /**
     * Stored as the ExisteTg menu flag by saveMenuFlags.
     */
    private boolean centrosLoaded = false;
    private String lastMessage = "";
    private String lastDetail = "";
    private boolean isAdminMode = false;
    private String userName = "";
    private String password = "";
    /**
     * Replaced by every entry point, so asynchronous results go to the caller of the most recent
     * request.
     */
    private LoginCallbacks listener;


    @Override
    public void login(final LoginCallbacks listener, String user, String password) {
        try {
            this.listener = listener;
            this.userName = user;
            this.password = password;
            // idTgCustom goes in the query string here, while resetPassword sends it in the body.
            loginUrl = ClassApplication.getAppContext().getResources().getString(R.string.url_base_servicios) + ClassApplication.getAppContext().getResources().getString(R.string.endpoint_login) + "?idTgCustom=" + ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom);
            clearCache();
            JSONObject params = new JSONObject();
            params.put("user", user);
            // The password is lowercased before sending, so "Secret1" and "SECRET1" post the same
            // value; the user name is sent unchanged.
            params.put("pass", password.toLowerCase());
            new VolleyApiClient(this).requestJsonObject(loginUrl,params,loginMethod);
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            listener.onError();
            clearCache();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            listener.onError();
            clearCache();
        }
    }

    @Override
    public void handleLoginResponse(JSONObject response, String loginMethod) {
        try {
            parseResponse(response);
            // getCentros never returns null, so a reply without centres reaches the later branches
            // with size zero.
            if (getCentros().size() != 0) {
                clearCache();
                // The field, not the parameter, is stored, so the saved login type is always
                // getLoginUser on this path.
                saveLoginType(this.loginMethod);
                centrosLoaded = true;
                saveMenuFlags(centrosLoaded, isAdminMode);
                // The cast holds because centros is only ever assigned an ArrayList, in
                // parseCentros.
                saveUsuarios((ArrayList<Usuario>) getCentros());
                // With a valid session the stored centre is selected and login continues without
                // further input; otherwise onLoginSuccess reports the result with centrosLoaded
                // set to true.
                if (SessionChecker.isSessionValid()) {
                    selectCentro((ArrayList<Usuario>) getCentros());
                } else {
                    listener.onLoginSuccess(this.loginMethod, centrosLoaded, lastMessage, lastDetail);

                }
            } else if (getCentrosBaja().size() != 0) {
                if (SessionChecker.isSessionValid()) {
                    clearCache();
                    listener.onCentrosEmpty();
                } else {
                    centrosLoaded = false;
                    clearCache();
                    listener.onCentrosEmpty();
                }
            } else if (loginMethod.equals(this.loginMethod)) {
                if (SessionChecker.isSessionValid()) {
                    clearCache();
                    listener.onNoAccess();

                } else {
                    // Without a valid session the ExisteTg flag is persisted as false before no
                    // access is reported.
                    centrosLoaded = false;
                    saveMenuFlags(centrosLoaded, isAdminMode);
                    listener.onNoAccess();

                }
            } else {
                clearCache();
                listener.onNoAccess();

            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            clearCache();
            listener.onError();
        }
    }

    @Override
    public void parseResponse(JSONObject lRespuesta) {
        try {
            String dJson = lRespuesta.getString("d");
            JSONObject jsonObject = new JSONObject(dJson);
            String ddJson = jsonObject.getString("d");
            JSONObject jsonObject2 = new JSONObject(ddJson);
            String resultado = jsonObject.getString("Result");
            JSONArray jsonCentros = jsonObject2.getJSONArray("Centros");
            parseCentros(jsonCentros);
            JSONArray jsonCentrosBaja = jsonObject2.getJSONArray("CentrosBaja");
            parseCentrosBaja(jsonCentrosBaja);
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void parseCentros(JSONArray respuesta) {
        try {
            centros = new ArrayList<>();
            centros.clear();
            for (int i = 0; i < respuesta.length(); i++) {
                JSONObject jsonObject = respuesta.getJSONObject(i);
                Usuario lUsuario = new Usuario(jsonObject);
                centros.add(lUsuario);
            }
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void parseCentrosBaja(JSONArray respuesta) {
        try {
            centrosBaja = new ArrayList<>();
            centrosBaja.clear();
            for (int i = 0; i < respuesta.length(); i++) {
                JSONObject jsonObject = respuesta.getJSONObject(i);
                Usuario lUsuario = new Usuario(jsonObject);
                centrosBaja.add(lUsuario);
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public List<Usuario> getCentros() {
        if (this.centros != null) {
            return centros;
        }
        return new ArrayList<>();
    }

    @Override
    public List<Usuario> getCentrosBaja() {
        if (centrosBaja != null) {
            return centrosBaja;
        }
        return new ArrayList<>();
    }


    @Override
    public void loginStaff(final LoginCallbacks listener, String user, String password) {
        try {
            this.listener = listener;
            staffUrl = ClassApplication.getAppContext().getResources().getString(R.string.url_base_gestion_centro) + ClassApplication.getAppContext().getResources().getString(R.string.endpoint_login_staff);
            clearCache();
            JSONObject params = new JSONObject();
            params.put("Apodo", user);
            params.put("Pin", Md5Util.md5Hex(password.toLowerCase()));
            new VolleyApiClient(this).requestJsonObject(staffUrl,params,staffLoginMethod);
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            listener.onError();
            clearCache();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            listener.onError();
            clearCache();
        }
    }

    @Override
    public void parseStaffLogin(JSONObject json) {
        try {
            staffList = new ArrayList<>();
            staffList.clear();
            String dJson = json.getString("d");
            JSONObject jsonObject = new JSONObject(dJson);
            String ddJson = jsonObject.getString("d");
            String resultado = jsonObject.getString("Result");
            if (resultado.equals("50") || resultado.equals("0")) {
                JSONObject jsonObject2 = new JSONObject(ddJson);
                // Gson turns the Monitor array into LoginStaff objects through a TypeToken,
                // because a generic List type cannot be passed as a plain class.
                JSONArray respuesta = jsonObject2.getJSONArray("Monitor");
                gson = new Gson();
                staffListType = new TypeToken<List<LoginStaff>>() {
                }.getType();
                staffList = gson.fromJson(respuesta.toString(), staffListType);
                // Failures from here on are only logged, so if saving or dispatching throws, the
                // listener receives no callback.
                try {
                    GsonBuilder gsonBuilderStaff = new GsonBuilder();
                    Gson gsonStaff = gsonBuilderStaff.setPrettyPrinting().create();
                    // The whole staff list, with every centre, is kept as pretty-printed JSON
                    // under STAFFDATA.
                    String jsonStaff = gsonStaff.toJson(staffList);
                    saveStaffData(jsonStaff);
                    clearCache();
                    saveLoginType(this.staffLoginMethod);
                    // With the premiun resource set to "1" the staff menu is requested for the
                    // selected centre; any other value reports onStaffSelected straight away.
                    if (ClassApplication.getAppContext().getResources().getString(R.string.premiun).equals("1")) {
                        loadMenu(listener, this.staffLoginMethod);
                    } else {

                        listener.onStaffSelected(this.staffLoginMethod);


                    }
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                }
            } else {
                clearCache();
                listener.onNoAccess();

            }
        } catch (Exception e) {
            e.getStackTrace();
            clearCache();
            listener.onError();
        }

    }

    @Override
    public void resetPassword(final LoginCallbacks listener, String user) {
        try {
            this.listener = listener;
            this.userName = user;
            String idTgCustom = ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom);
            resetPasswordUrl = ClassApplication.getAppContext().getResources().getString(R.string.url_base_servicios) + ClassApplication.getAppContext().getResources().getString(R.string.endpoint_reset_password);
            clearCache();
            JSONObject params = new JSONObject();
            params.put("user", user);
            params.put("idTgCustom", idTgCustom);
            new VolleyApiClient(this).requestJsonObject(resetPasswordUrl,params,resetPasswordMethod);
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            listener.onError();
            clearCache();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            listener.onError();
            clearCache();
        }
    }

    @Override
    public void parseResetPassword(JSONObject json) {
        try {
            String d = "d";
            String dJson = json.getString(d);
            JSONObject jsonObject = new JSONObject(dJson);
            String ddJson = jsonObject.getString(d);
            JSONObject jsonObject2 = new JSONObject(ddJson);
            String respuesta = jsonObject2.getString("resultado");

            if (respuesta.equals("true")) {
                listener.onResetSuccess();

            } else {
                listener.onResetFailed();

            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            listener.onError();
        }
    }

    @Override
    public void saveStaffData(String datosUsuarios) {
        SharedPreferences prefBarCode = ClassApplication.getAppContext().getSharedPreferences("STAFFDATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor updPrefBarCode = prefBarCode.edit();
        updPrefBarCode.putString("LIST_STAFF_DATA", datosUsuarios);
        updPrefBarCode.commit();
    }

    @Override
    public void clearCache() {
        // Clear Cache
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().clear();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void saveLoginType(String tag) {
        SharedPreferences prefTypeLogin = ClassApplication.getAppContext().getSharedPreferences("TYPE_LOGIN_SELECT", Context.MODE_PRIVATE);
        SharedPreferences.Editor updPref = prefTypeLogin.edit();
        updPref.putString("TAG", tag);
        updPref.commit();
    }

    @Override
    public void cancelLogin() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(loginMethod);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void cancelStaffLogin() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(staffLoginMethod);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void cancelResetPassword() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(resetPasswordMethod);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }


    @Override
    public void saveUsuario(Usuario lUsuario) {
        CrashReporter.setUserDetails(lUsuario.getIdSocio(), lUsuario.getNombre(), lUsuario.getEmail(), lUsuario.getIdCentro());
        savePreferences(lUsuario);
        saveLopd(lUsuario);
        savePermissions(lUsuario);
        saveUsuarioRecord(lUsuario);
    }

    // Stores the menu and module settings of the selected centre.
    @Override
    public void saveUsuarioRecord(Usuario lUsuario) {
        // The values are positional, so this order must match the parameter order of
        // MenuPrefs.saveMenuInfo.
        MenuPrefs.saveMenuInfo(
                lUsuario.getIntegracionDieta(),
                lUsuario.getPremios(),
                lUsuario.getTipoReserva(),
                lUsuario.getLopdDieta(),
                lUsuario.getIsQrActive(),
                lUsuario.getTipoReservaSecundaria(),
                lUsuario.getIsModuleHealthActive(),
                lUsuario.getIsActiveFitQuest(),
                lUsuario.getIsMindfulnessActive(),
                lUsuario.getIsActiveNagi(),
                lUsuario.getIsActiveBtScale(),
                lUsuario.getIsActiveGoFitPlus(),
                lUsuario.getBookingVersion(),
                lUsuario.getIsVirtualSectionActive(),
                lUsuario.getJsonVirtualSection(),
                lUsuario.getStreamingChannel(),
                lUsuario.getUrlControlCapacity()
        );
    }

    @Override
    public void savePreferences(Usuario lUsuario) {

        SharedPreferences prefBarCode = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        SharedPreferences.Editor updPrefBarCode = prefBarCode.edit();
        updPrefBarCode.putInt("idCentro", lUsuario.getIdCentro());
        updPrefBarCode.putString("nombre", lUsuario.getNombre());
        updPrefBarCode.putString("accessToken", lUsuario.getAccessToken());
        updPrefBarCode.putString("nombreWEB", lUsuario.getNombreWEB());
        updPrefBarCode.putString("idioma", lUsuario.getIdioma());
        updPrefBarCode.putBoolean("propia", lUsuario.getPropia());
        updPrefBarCode.putInt("idUnidad", lUsuario.getIdUnidad());
        updPrefBarCode.putInt("conEmail", lUsuario.getConEmail());
        updPrefBarCode.putBoolean("horarioVisible", lUsuario.getHorarioVisible());
        updPrefBarCode.putString("customCss", lUsuario.getCustomCss());
        updPrefBarCode.putBoolean("perfilApp", lUsuario.getPerfilApp());
        updPrefBarCode.putString("integracionDieta", lUsuario.getIntegracionDieta());
        updPrefBarCode.putString("chat", lUsuario.getChat());
        updPrefBarCode.putString("idSocio", lUsuario.getIdSocio());
        updPrefBarCode.putBoolean("isHideCapacityAndAvailabilityMobile", lUsuario.getIsHideCapacityAndAvailabilityMobile());
        updPrefBarCode.putBoolean("isActivateMenuOnlyLoyalty", lUsuario.getIsActivateMenuOnlyLoyalty());
        updPrefBarCode.putBoolean("isActiveHealthScore", lUsuario.getIsActiveHealthScore());
        updPrefBarCode.putBoolean("isActiveQuestionnaires", lUsuario.getIsActiveQuestionnaires());
        updPrefBarCode.putBoolean("isTemporalPassword", lUsuario.getIsTemporalPassword());
        updPrefBarCode.putBoolean("NEmail", lUsuario.getNEmail());
        updPrefBarCode.putString("email", lUsuario.getEmail());
        updPrefBarCode.putBoolean("aceptada_lopd", lUsuario.getAceptadaLopd());
        updPrefBarCode.putInt("primerDia", lUsuario.getPrimerDia());
        updPrefBarCode.putBoolean("isModuleHealthActive", lUsuario.getIsModuleHealthActive());
        updPrefBarCode.putBoolean("isActiveFitQuest", lUsuario.getIsActiveFitQuest());
        updPrefBarCode.putBoolean("isMindfulnessActive", lUsuario.getIsMindfulnessActive());
        updPrefBarCode.commit();


    }

    @Override
    public void saveLopd(Usuario lUsuario) {
        SharedPreferences prefBarCode = ClassApplication.getAppContext().getSharedPreferences("InfoLopd", Context.MODE_PRIVATE);
        SharedPreferences.Editor updPrefBarCode = prefBarCode.edit();
        updPrefBarCode.putString("lopd", lUsuario.getLopd());
        updPrefBarCode.commit();
    }

    @Override
    public void savePermissions(Usuario lUsuario) {
        try {
            JSONObject jsonPermissionLoyalty = new JSONObject(lUsuario.getLoyaltyPermission());

            SharedPreferences prefPermissionLoyalty = ClassApplication.getAppContext().getSharedPreferences("PREFS_USER_PERMISSION_LOYALTY", Context.MODE_PRIVATE);
            SharedPreferences.Editor updPrefPermissionLoyalty = prefPermissionLoyalty.edit();
            updPrefPermissionLoyalty.putInt("agreedCommunityTerms", jsonPermissionLoyalty.getInt("agreedCommunityTerms"));
            updPrefPermissionLoyalty.putInt("agreedGamificationTerms", jsonPermissionLoyalty.getInt("agreedGamificationTerms"));
            updPrefPermissionLoyalty.putInt("loyaltyActive", jsonPermissionLoyalty.getInt("loyaltyActive"));
            updPrefPermissionLoyalty.putInt("gamificationActive", jsonPermissionLoyalty.getInt("gamificationActive"));
            updPrefPermissionLoyalty.putInt("experienceSurveyType", jsonPermissionLoyalty.getInt("experienceSurveyType"));
            updPrefPermissionLoyalty.putInt("experienceSurveyShow", jsonPermissionLoyalty.getInt("experienceSurveyShow"));
            updPrefPermissionLoyalty.putInt("communityActive", jsonPermissionLoyalty.getInt("communityActive"));
            updPrefPermissionLoyalty.commit();
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public int getSelectedCentroId() {
        SharedPreferences preferences = ClassApplication.getAppContext().getSharedPreferences("DatosCentro", Context.MODE_PRIVATE);
        return preferences.getInt("idArrayCentros", 0);
    }


    @Override
    public void saveMenuFlags(boolean centrosLoaded, boolean isAdmin) {
        SharedPreferences preferences = ClassApplication.getAppContext().getSharedPreferences("MenuApp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("ExisteTg", centrosLoaded);
        editor.putBoolean("NovaGrade", isAdmin);
        editor.commit();
    }

    @Override
    public void saveUsuarios(ArrayList<Usuario> aUsuarios) {
        try {
            GsonBuilder builderUsuarios = new GsonBuilder();
            Gson gsonUrusarios = builderUsuarios.setPrettyPrinting().create();
            String json = gsonUrusarios.toJson(aUsuarios);
            SharedPreferences pref = ClassApplication.getAppContext().getSharedPreferences("DatosUsuario", Context.MODE_PRIVATE);
            SharedPreferences.Editor updPref = pref.edit();
            updPref.putString("ListDatosUsuario", json);
            updPref.commit();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void selectCentro(ArrayList<Usuario> aUsuarios) {
        try {
            boolean encontrado = false;
            Usuario lUsuario = null;
            for (int i = 0; i < aUsuarios.size(); i++) {
                lUsuario = aUsuarios.get(i);
                if (lUsuario.getIdCentro() == getSelectedCentroId()) {
                    encontrado = true;
                    break;
                }
            }
            if (encontrado) {
                // Must run before the checks below, which read the values it writes to
                // PreferenciaLogin and PREFS_USER_PERMISSION_LOYALTY.
                saveUsuario(lUsuario);
                // A loyalty-only centre continues only when getLoyaltyState is "true"; otherwise
                // AppStartup.resetStartup runs and a message is shown. On both continuing paths a
                // temporary password is reported instead of loading ads.
                if (isMenuOnlyLoyalty()) {
                    if (getLoyaltyState().equals("false")) {
                        AppStartup.resetStartup();
                        listener.onMessage(ClassApplication.getAppContext().getResources().getString(R.string.txt_without_gamification));
                    } else {
                        if (isTemporalPassword()) {
                            listener.onTemporaryPassword(getLoginType());
                        } else {
                            loadAds(listener, getLoginType());
                        }
                    }
                } else {

                    if (isTemporalPassword()) {

                        listener.onTemporaryPassword(getLoginType());

                    } else {
                        loadAds(listener, getLoginType());

                    }
                }
            } else {
                // No centre matches the stored id, so a message is shown instead of continuing.
                listener.onMessage(ClassApplication.getAppContext().getResources().getString(R.string.msg_exception21));
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void loadMenu(final LoginCallbacks listener, String loginType) {
        try {
            this.listener = listener;
            menuUrl = ClassApplication.getAppContext().getString(R.string.url_base_gestion_centro) + ClassApplication.getAppContext().getString(R.string.endpoint_get_menu);
            clearCache();
            SharedPreferences prefLogin = ClassApplication.getAppContext().getSharedPreferences("DatosCentro", Context.MODE_PRIVATE);
            int idArrayCentros = prefLogin.getInt("idArrayCentros", 0);
            // getStaffToken also saves the matching staff entry to LOGIN_STAFF as a side effect.
            String token = getStaffToken();
            if (!token.equals("")) {
                JSONObject params = new JSONObject();
                params.put("Token", token);
                params.put("IdCentro", idArrayCentros);
                new VolleyApiClient(this).requestJsonObject(menuUrl,params,menuMethod);
            } else {
                clearCache();
                AppStartup.resetStartup();
                listener.onNoAccess();
            }
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            listener.onCancelled();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            listener.onCancelled();
        }
    }

    @Override
    public String getStaffToken() {
        Context context = ClassApplication.getAppContext();
        SharedPreferences prefLogin = context.getSharedPreferences("DatosCentro", Context.MODE_PRIVATE);
        int idArrayCentros = prefLogin.getInt("idArrayCentros", 0);
        String token = "";
        for (int i = 0; i < staffList.size(); i++) {
            LoginStaff lStaff = staffList.get(i);
            if (lStaff.getIdCentro() == idArrayCentros) {
                token = lStaff.getToken();
                saveStaff(lStaff);
                break;
            }
        }
        return token;
    }

    @Override
    public void saveStaff(LoginStaff lStaff) {
        SharedPreferences preferences = ClassApplication.getAppContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("ID_IDIOMA", lStaff.getIdIdioma());
        editor.putString("CENTRO", lStaff.getCentro());
        editor.putString("FOTO", lStaff.getFoto());
        editor.putString("FOTO1", lStaff.getFoto1());
        editor.putString("NOMBRE", lStaff.getNombre());
        editor.putString("ID_CHAT", lStaff.getIdChat());
        editor.putString("URL_PERSONAL", lStaff.getURLPersonal());
        editor.putString("LOGIN_CHAT", lStaff.getLoginChat());
        editor.putString("PASS_CHAT", lStaff.getPassChat());
        editor.putBoolean("CHAT", lStaff.isChat());
        editor.putString("TOKEN", lStaff.getToken());
        editor.putString("APELLIDOS", lStaff.getApellidos());
        editor.putString("EMAIL", lStaff.getEmail());
        editor.putString("APODO", lStaff.getApodo());
        editor.putInt("ID", lStaff.getId());
        editor.putInt("SEXO", lStaff.getSexo());
        editor.putInt("ID_CENTRO", lStaff.getIdCentro());
        editor.putString("BASE_URL", lStaff.getBaseURL());
        editor.putInt("TIEMPO_MODAL_ACCESO", lStaff.getTiempoModalAcceso());
        editor.commit();
    }


    @Override
    public void parseMenu(JSONObject respuesta) {
        try {
            String dJson = respuesta.getString("d");
            JSONObject jsonObject = new JSONObject(dJson);
            String resultado = jsonObject.getString("Result");
            if (!resultado.equals("0")) {
                clearCache();
                AppStartup.resetStartup();
                listener.onNoAccess();
            } else {
                String ddJson = jsonObject.getString("d");
                JSONObject jsonObject2 = new JSONObject(ddJson);
                try {
                    JSONArray menuArray = jsonObject2.getJSONArray("Menu");
                    JSONObject menuArrayObject = (JSONObject) menuArray.get(0);
                    SessionPreferences2.saveLanguageId(menuArrayObject.getInt("IdIdioma"));
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                }
                try {
                    JSONArray menuArray = jsonObject2.getJSONArray("Menu");
                    JSONObject menuArrayObject = (JSONObject) menuArray.get(0);
                    StaffMenuPreferences.saveStaffMenu(menuArrayObject);
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                }
                try {
                    JSONArray regionalArray = jsonObject2.getJSONArray("Conf_Regional");
                    JSONObject regionalArrayObject = regionalArray.getJSONObject(0);
                    SessionPreferences2.saveRegionalConfiguration(regionalArrayObject.getInt("PrimerDia"));
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                }
                // Only this last block calls the listener, so a reply without a usable
                // PermissionLoyalty array ends with no callback.
                try {
                    JSONArray jsonPermissionLoyalty = jsonObject2.getJSONArray("PermissionLoyalty");
                    JSONObject jsonPermissionObject = (JSONObject) jsonPermissionLoyalty.get(0);
                    saveStaffPermissions(jsonPermissionObject);
                    // The check reads the StaffMenu preferences and the staff loyalty values that
                    // saveStaffPermissions has just committed; a loyalty-only menu continues only
                    // when loyaltyActive and gamificationActive are both 1.
                    if (isStaffMenuOnlyLoyalty()) {
                        if (getStaffLoyaltyState().equals("false")) {
                            AppStartup.resetStartup();
                            listener.onMessage(ClassApplication.getAppContext().getResources().getString(R.string.txt_without_gamification));
                        } else {
                            openMenu(jsonPermissionObject);
                        }
                    } else {
                        openMenu(jsonPermissionObject);
                    }
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                }
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void saveStaffPermissions(JSONObject lPermissionLoyalty) {
        try {

            SharedPreferences prefPermissionLoyalty = ClassApplication.getAppContext().getSharedPreferences("PREFS_STAFF_PERMISSION_LOYALTY", Context.MODE_PRIVATE);
            SharedPreferences.Editor updPrefPermissionLoyalty = prefPermissionLoyalty.edit();
            updPrefPermissionLoyalty.putInt("agreedCommunityTerms", lPermissionLoyalty.getInt("agreedCommunityTerms"));
            updPrefPermissionLoyalty.putInt("agreedGamificationTerms", lPermissionLoyalty.getInt("agreedGamificationTerms"));
            updPrefPermissionLoyalty.putInt("loyaltyActive", lPermissionLoyalty.getInt("loyaltyActive"));
            updPrefPermissionLoyalty.putInt("gamificationActive", lPermissionLoyalty.getInt("gamificationActive"));
            updPrefPermissionLoyalty.putInt("communityActive", lPermissionLoyalty.getInt("communityActive"));
            updPrefPermissionLoyalty.commit();
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void openMenu(JSONObject lPermissionLoyalty) {
        if (listener != null) {
            listener.onLoyaltyMenu(getLoginType());
        }
    }

    @Override
    public void cancelMenu() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(menuUrl);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void loadAds(LoginCallbacks listener, String loginType) {
        this.listener = listener;
        fetchTask = new AdsFetcher(this);
        fetchTask.fetchAds(AppUtils.formatIsoUtc(AppUtils.getCurrentDate()), loginType);
    }

    @Override
    public void cancelAds() {
        try {
            if (fetchTask != null) {
                fetchTask.cancelPending();
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public String getLoginType() {
        SharedPreferences prefTypeLogin = ClassApplication.getAppContext().getSharedPreferences("TYPE_LOGIN_SELECT", Context.MODE_PRIVATE);
        return prefTypeLogin.getString("TAG", "getLoginUser");
    }

    @Override
    public boolean isTemporalPassword() {
        SharedPreferences preferences = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        return preferences.getBoolean("isTemporalPassword", false);
    }

    @Override
    public boolean isMenuOnlyLoyalty() {
        SharedPreferences preferences = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        return preferences.getBoolean("isActivateMenuOnlyLoyalty", false);
    }

    @Override
    public String getLoyaltyState() {
        SharedPreferences preferences = ClassApplication.getAppContext().getSharedPreferences("PREFS_USER_PERMISSION_LOYALTY", Context.MODE_PRIVATE);
        int loyaltyActive = preferences.getInt("loyaltyActive", 0);
        int gamificationActive = preferences.getInt("gamificationActive", 0);
        String state = "false";
        if (loyaltyActive == 1) {
            if (gamificationActive == 1) {
                state = "true";
            } else {
                state = "false";
            }
        }
        return state;
    }

    @Override
    public boolean isStaffMenuOnlyLoyalty() {
        SharedPreferences preferences = ClassApplication.getAppContext().getSharedPreferences("StaffMenu", Context.MODE_PRIVATE);
        return preferences.getBoolean("isActivateMenuOnlyLoyalty", false);
    }

    @Override
    public String getStaffLoyaltyState() {
        SharedPreferences preferences = ClassApplication.getAppContext().getSharedPreferences("PREFS_STAFF_PERMISSION_LOYALTY", Context.MODE_PRIVATE);
        int loyaltyActive = preferences.getInt("loyaltyActive", 0);
        int gamificationActive = preferences.getInt("gamificationActive", 0);
        String state = "false";
        if (loyaltyActive == 1) {
            if (gamificationActive == 1) {
                state = "true";
            } else {
                state = "false";
            }
        }
        return state;
    }

    @Override
    public void onObjectResult(JSONObject result, String method) {
        if (method.equals(loginMethod)) {
            handleLoginResponse(result, loginMethod);
        } else if (method.equals(staffLoginMethod)) {
            parseStaffLogin(result);
        } else if (method.equals(resetPasswordMethod)) {
            parseResetPassword(result);
        } else if (method.equals(menuMethod)) {
            parseMenu(result);
        }
    }

    @Override
    public void onArrayResult(JSONArray result, String method) {
    }

    @Override
    public void onStringResult(String code, String message) {
        listener.onError();
    }

    @Override
    public void onAdsError(String codeArguments, String buttonText, String method) {
        if (method.equals(loginMethod)) {
            listener.onGoToMenu(method);

        } else if (method.equals(staffLoginMethod)) {
            listener.onLoyaltyMenu(method);

        } else {
            listener.onGoToMenu(method);

        }
    }

    @Override
    public void onAdsLoaded(Ads ads, String method) {
        listener.onAdsReady(ads,method);
    }
}
