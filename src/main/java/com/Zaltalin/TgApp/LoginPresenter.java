/*
 * Works out which kind of session the app holds from tokens kept in several SharedPreferences
 * files, then drives the matching server exchange: an external-app autologin, a member info
 * request, a staff menu request or a news request, each sent through Volley. Member, staff and
 * news responses come back through onObjectResult, which routes them by request tag to handlers
 * that unwrap nested JSON strings and write the values into many preference files. After a member
 * login the flow goes on to news, to an ads fetch or straight to a LoginCallback event, depending
 * on stored flags. The callback field is set by the entry methods and read by the later handlers,
 * while pendingCallback serves only the ads results, so an entry method must run before its
 * response arrives.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.Zaltalin.TgApp.Custom.InicioSesion.Textos;
import com.Zaltalin.TgApp.Custom.PeticionObtenerItemsNoticias.ItemsNoticias_WebService;
import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Login.Data.Usuario;
import com.android.volley.VolleyError;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gestiona el inicio de sesión de socios y de personal del centro,
 * y guarda en preferencias los datos recibidos de los servicios.
 *
 * TIPOS DE LOGIN:
 * - getLoginUser: Socio con accessToken
 * - getLoginStaff: Personal del centro con Token
 * - getLoginCustom: Usuario con token personalizado
 * - firtsAccess: Primer acceso
 * - getLoginTg
 */
public class LoginPresenter implements LoginApi, AdsService.AdsServiceCallback, ResponseCallback2 {

    // ===== CALLBACKS DE LOGIN =====
    private LoginCallback callback;              // Callback principal de eventos de login
    private LoginCallback pendingCallback;       // Callback temporal para operaciones async (ads)

    // ===== TIPOS DE LOGIN (MÉTODOS DE AUTENTICACIÓN) =====
    private String loginType = "";                                      // Tipo actual de login detectado
    /**
     * These two strings are both values of loginType and the values onAdsError compares against;
     * finishLogin saves loginUserMethod through UserPreferences.saveLoginType.
     */
    private String loginUserMethod = "getLoginUser";                   // Login de usuario final
    private String loginStaffMethod = "getLoginStaff";                 // Login de personal del centro

    // ===== DATOS DE AUTENTICACIÓN CACHEADOS =====
    private String accessToken = "";     // Token de acceso de usuario final
    /**
     * memberId is filled only by refreshPreferences, from the idSocio key that saveAccount writes,
     * and is read only by matchesUserCentre; detectLoginType leaves it unchanged.
     */
    private String memberId = "";        // ID de miembro actual
    private String staffToken = "";      // Token de personal del centro
    private boolean firstAccess = false; // Indica si es el primer acceso al app
    private String customToken = "";     // Token para configuración personalizada

    // ===== MÉTODOS DE API =====
    private String infoMethod = "getInfo";              // Tag de la petición de info de usuario final
    /**
     * The same two strings are the tags that cancelUserInfoRequests and cancelStaffMenuRequests
     * cancel, and menuMethod is also the cache key removeCachedMenu removes; onObjectResult
     * compares the incoming method string against them.
     */
    private String menuMethod = "getMenu";              // Tag de la petición del menú de staff

    // ===== GESTIÓN DE NOTICIAS/ANUNCIOS =====
    private String newsTaskMethod = "taskGetNews";      // Identificador de tarea para noticias
    /**
     * newsUrl starts empty and is rebuilt on each requestNews call; it also serves as the cache
     * key for removeCachedNews.
     */
    private String newsUrl = "";                        // URL del endpoint de noticias
    /**
     * A new AdsFetcher replaces this one on every requestAds call, so cancelAdsRequest only
     * reaches the most recent fetcher.
     */
    private AdsFetcher newsFetcher;                     // Fetcher para obtener anuncios
    /**
     * These lists are rebuilt from scratch by parseNewsItems, parseContacts and parseTexts on each
     * news response; only newsItems is read back later, through getNews.
     */
    private ArrayList<ItemsNoticias_WebService> newsItems;  // Items de noticias cargadas
    private ArrayList<CenterLocation> contactItems;         // Items de contacto de centros
    private ArrayList<Object> textItems;                    // Items de textos personalizados

    // ===== CONSTANTES =====
    private static final String autologinCacheKey = "external_app_autologin"; // Tag de la petición de autologin

    @Override
    public void clearRequestCache() {
        // Clears the whole Volley response cache, not a single entry; finishLogin performs the
        // same clear inline after an autologin, and any exception is logged and swallowed here.
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().clear();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Determina el tipo de login existente según los tokens guardados:
     * 1. Socio con accessToken → "getLoginUser"
     * 2. Staff con Token → "getLoginStaff"
     * 3. Usuario personalizado → "getLoginCustom"
     * 4. Primer acceso → "firtsAccess"
     * 5. "getLoginTg"
     * 6. Sin login → ""
     *
     * @param callback Listener que recibe el tipo de login
     */
    @Override
    public void detectLoginType(LoginCallback callback) {
        // Obtener tokens actuales de SharedPreferences
        accessToken = getAccessToken();
        // Each call rereads the tokens and the first-access flag from SharedPreferences into the
        // fields, so the result follows the current stored state; memberId is not refreshed here.
        staffToken = getStaffToken();
        firstAccess = this.isFirstAccess();
        customToken = this.getCustomUserToken();

        // Determinar tipo de login según tokens disponibles
        if (!accessToken.equals("")) {
            // Usuario final autenticado
            this.loginType = this.loginUserMethod;
        } else {
            // The checks run in priority order, so a stored accessToken wins even when a staff or
            // custom token is also present: accessToken "abc" with staff TOKEN "xyz" gives
            // "getLoginUser".
            if (!staffToken.equals("")) {
                // Personal del centro autenticado
                this.loginType = this.loginStaffMethod;
            } else {
                if (!customToken.equals("")) {
                    // Configuración personalizada
                    this.loginType = "getLoginCustom";
                } else {
                    // A FIRTS_ACCESS value of false, which is also the default when the key was
                    // never written, gives "firtsAccess". With no tokens and the flag true,
                    // accessToken is empty at this point, so the result is the empty string.
                    if (!firstAccess) {
                        // Primer acceso al app
                        this.loginType = "firtsAccess";
                    } else {
                        if (!accessToken.isEmpty()) {
                            this.loginType = "getLoginTg";
                        } else {
                            // Sin login válido
                            this.loginType = "";
                        }
                    }
                }
            }
        }
        // Notificar al callback para continuar flujo
        callback.onLoginTypeDetected(loginType);
    }


    /**
     * Autologin desde una app externa.
     *
     * 1. Envía apiKey y token al endpoint de autologin externo
     * 2. Obtiene de la respuesta la lista de centros del usuario
     * 3. Sin sesión previa: guarda los usuarios recibidos
     * 4. Con sesión previa del mismo socio: notifica el tipo de login
     * 5. Con sesión previa de otro socio: cierra la sesión y guarda los usuarios recibidos
     *
     * @param callback Callback para eventos de login
     * @param token Token de autenticación externo
     * @param apiKey Clave de la app externa
     */
    @Override
    public void loginWithTokens(final LoginCallback callback, String token, String apiKey) {
        // The callback goes into the field because handleAutoLoginResponse and its logout listener
        // report through this.callback, not through the parameter.
        this.callback = callback;

        // Construir URL completa del endpoint de autologin
        String url = ClassApplication.getAppContext().getString(R.string.url_base_tg_members)
                + ClassApplication.getAppContext().getString(R.string.url_external_app_autologin);

        // Configurar cliente JSON con callback inline
        VolleyRequest.ResponseListener jsonCallback = new VolleyRequest.ResponseListener() {
            // A successful response goes to handleAutoLoginResponse, which chooses between
            // onFinish, onLoginTypeDetected and onUserLogin.
            @Override
            public void onSuccess(JSONObject response, String tag) {
                // Procesar respuesta con datos de autenticación y centros
                handleAutoLoginResponse(response);
            }

            // On a network or server error only onFinish is sent, through the final parameter
            // captured by this listener, and no preferences are touched.
            @Override
            public void onError(@Nullable VolleyError error, String tag, String errorCode, String errorMessage) {
                // En caso de error, notificar fin de proceso
                callback.onFinish();
            }
        };

        VolleyRequest jsonApiClient = new VolleyRequest(jsonCallback);

        try {
            // Construir JSON con credenciales
            JSONObject jsonBody = new JSONObject();
            // The body carries only the external app key and its token; no stored login data is
            // sent.
            jsonBody.put("apiKey", apiKey);
            jsonBody.put("token", token);

            // Cancelar peticiones de autologin pendientes
            ClassApplication.getInstance().cancelPendingRequests(autologinCacheKey);

            // Ejecutar petición POST
            jsonApiClient.postAsync(url, jsonBody, new RequestHeaders(), false, autologinCacheKey);
        } catch (Exception e) {
            // If building the body or sending throws, the exception is only logged and the
            // callback receives no event.
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * The steps run in a fixed order: parsing first, so a bad response leaves every stored session
     * untouched, then refreshPreferences, so that hasLoginType and matchesUserCentre judge the
     * stored session rather than stale field values.
     */
    private void handleAutoLoginResponse(JSONObject response) {
        final ArrayList<Usuario> users = parseUsers(response);
        // A null result means the double-wrapped Centros array could not be read or
        // UserPreferences.parseUsers gave null, and the flow ends with onFinish before any stored
        // session is read or changed.
        if (users == null) {
            callback.onFinish();
            return;
        }
        refreshPreferences();

        if (hasLoginType()) {
            // If a stored session belongs to a member id among the received centres, the session
            // is kept. Nothing is overwritten, and the current login type is reported through
            // onLoginTypeDetected.
            if (matchesUserCentre(users)) {
                callback.onLoginTypeDetected(loginType);
                return;
            }

            // A different member's session is logged out first; both completion paths continue to
            // finishLogin with the users just parsed, and only a failed logout ends with onFinish
            // and nothing saved.
            new LogoutTask(new LogoutTask.LogoutListener() {
                @Override
                public void onLogoutCompleted() {
                    finishLogin(users);
                }

                @Override
                public void onLogoutCompletedWithStaff() {
                    finishLogin(users);
                }

                @Override
                public void onLogoutFailed() {
                    callback.onFinish();
                }
            }).run();

            return;
        }

        // Reached only when refreshPreferences found no token, so the users are saved without a
        // logout.
        finishLogin(users);
    }

    private ArrayList<Usuario> parseUsers(JSONObject response) {
        try {
            // The response is wrapped twice. Field "d" holds a JSON string whose own "d" field is
            // another JSON string, and only that innermost object has the "Centros" array. Any
            // parse failure gives back null, so handleAutoLoginResponse stops without saving.
            String dWrapper = response.getString("d");
            JSONObject dOuter = new JSONObject(dWrapper);
            String dInner = dOuter.getString("d");
            JSONObject dObject = new JSONObject(dInner);
            JSONArray centres = dObject.getJSONArray("Centros");
            return UserPreferences.parseUsers(centres);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            return null;
        }
    }

    private void finishLogin(ArrayList<Usuario> users) {
        // The cache is cleared before the new users are saved, so entries cached under the
        // previous session are gone. The saved login type here is getLoginUser whatever loginType
        // held before, and the loginType field itself is not updated.
        ClassApplication.getInstance().getRequestQueue().getCache().clear();
        UserPreferences.saveLoginType(loginUserMethod);
        UserPreferences.saveMenuFlags(true, false);
        UserPreferences.saveUsers(users);
        // onUserLogin comes last, so the listener sees the saved users and flags when it fires.
        callback.onUserLogin();
    }

    private boolean hasLoginType() {
        return !TextUtils.isEmpty(loginType);
    }

    private boolean matchesUserCentre(ArrayList<Usuario> users) {
        // An empty memberId means no member id is stored, so nothing can match and the caller logs
        // out and saves. Example: memberId "42" with users whose ids are "17" and "42" returns
        // true on the second entry.
        if (TextUtils.isEmpty(memberId)) return false;

        for (Usuario usuario : users) {
            try {
                if (memberId.equals(usuario.getIdSocio())) return true;
            } catch (Exception e) {
                Log.e("tg-android", "Generic exception", e);
            }
        }

        return false;
    }

    /**
     * Unlike detectLoginType, this also loads memberId, does not read the first-access flag and
     * notifies no callback.
     */
    private void refreshPreferences() {
        accessToken = getAccessToken();
        memberId = getMemberId();
        staffToken = getStaffToken();
        customToken = getCustomUserToken();
        // loginType is overwritten from the fresh tokens here, so it no longer reflects an earlier
        // detectLoginType call.
        loginType = computeLoginType();
    }

    /**
     * This mirrors detectLoginType in priority order: end-user token, then staff token, then custom
     * token. It does not consult the first-access flag.
     */
    private String computeLoginType() {
        if (!accessToken.equals("")) return loginUserMethod;
        if (!staffToken.equals("")) return loginStaffMethod;
        if (!customToken.equals("")) return "getLoginCustom";
        if (!accessToken.isEmpty()) return "getLoginTg";
        return "";
    }

    /*
    * Obtener datos de SharePreference
    * */
    @Override
    public String getAccessToken() {
        // PreferenciaLogin is the member's main file: accessToken here, idSocio and account flags
        // written by saveAccount, and idCentro read by getCenterId. The empty-string default means
        // no member session for detectLoginType and computeLoginType.
        SharedPreferences mispreferencias = ClassApplication.getAppContext().getSharedPreferences(
                "PreferenciaLogin", Context.MODE_PRIVATE);
        return mispreferencias.getString("accessToken", "");
    }

    @Override
    public String getMemberId() {
        SharedPreferences misPreferencias = ClassApplication.getAppContext().getSharedPreferences(
                "PreferenciaLogin", Context.MODE_PRIVATE);
        return misPreferencias.getString("idSocio", "");
    }

    @Override
    public String getStaffToken() {
        // Staff data live in LOGIN_STAFF, the file requestStaffLogin and
        // reportStaffToCrashReporter read and clearStaffLogin wipes; an absent TOKEN reads as the
        // empty string.
        SharedPreferences misPreferencias = ClassApplication.getAppContext().getSharedPreferences(
                "LOGIN_STAFF", Context.MODE_PRIVATE);
        return misPreferencias.getString("TOKEN", "");
    }

    @Override
    public boolean isFirstAccess() {
        // The default false applies when the key was never written.
        SharedPreferences settings = ClassApplication.getAppContext().getSharedPreferences(
                "FIRTS_ACCESS", Context.MODE_PRIVATE);
        return settings.getBoolean("FIRTS_ACCESS", false);
    }

    @Override
    public String getCustomUserToken() {
        // The custom token lives in its own file; an absent key yields the empty string, which
        // detectLoginType treats as no custom login.
        SharedPreferences mispreferencias = ClassApplication.getAppContext().getSharedPreferences(
                "Token_UsuarioTgCustom", Context.MODE_PRIVATE);
        return mispreferencias.getString(
                "tokenUsuarioTgCustom", "");
    }

    /**
     * Verificacion del Usuario
     **/

    /* Consulta al servicio la información del usuario logeado en la app. */
    @Override
    public void requestUserLogin(LoginCallback callback) {
        try {
            this.callback = callback;
            // getTitle returns the same accessToken as getAccessToken, so the body pairs the
            // member token with the stored idCentro, which is 0 when none is saved.
            String validation = ClassApplication.getAppContext().getString(R.string.url_base_servicios) +
                    ClassApplication.getAppContext().getString(R.string.endpoint_getinfousuario);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("accessToken", getTitle());
            jsonObject.put("idCentro", getCenterId());
            // The response comes back through onObjectResult and is routed by infoMethod to
            // handleUserInfoResponse.
            new VolleyApiClient(this).requestJsonObject(validation, jsonObject, infoMethod);
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            // Both catch branches send onCancel, so a failure to build or send the request ends
            // the flow without a server round trip.
            callback.onCancel();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onCancel();
        }
    }

    /*
    * Parseo de Objetos de la respuesta de la API
    * */
    @Override
    public void handleUserInfoResponse(JSONObject jsonObject) {
        // Variable para almacenar el objeto Json.
        JSONObject infoUser;
        String lopd = "", tgBand, nombreTg;
        String integracionDieta, chat, premios, reserva, reservaBackup, lopdDieta;
        String tipoReserva;
        String URLReserva;
        String successTips;
        boolean puedoEnviarSocios, puedoRecibirSocios;       // Socios
        boolean isQrActive, isActiveBtScale, isVirtualSectionActive, isModuleHealthActive,
                isActiveFitQuest, isMindfulnessActive, isActiveNagi, isActiveGoFitPlus;
        int bookingVersion;
        String jsonVirtualSection, streamingChannel, uriPublicCapacity;

        try {
            successTips = jsonObject.getString("d");

            // The outer "d" value is compared as text; the literal "null" ends the member flow
            // with AppStartup.reset and onStaffLogin, the same outcome as a non-zero Result or any
            // parsing exception below.
            if (successTips.equals("null")) {
                AppStartup.reset();
                callback.onStaffLogin();
            } else {

                // Parseando datos de Inicio de Sesion
                jsonObject = new JSONObject(successTips);

                // The outer "d" string is itself JSON holding Result and a second "d" string,
                // which is parsed again into infoUser; infoUser holds the account-wide values, and
                // its "socio" string, parsed next, holds the member's own fields.
                String Result = jsonObject.getString("Result");
                infoUser = new JSONObject(jsonObject.getString("d"));

                // Only the text "0" counts as success; for example Result "1" goes to the else
                // branch, AppStartup.reset and onStaffLogin.
                if (Result.equals("0")) {
                    // Parseando datos del Socio
                    jsonObject = new JSONObject(infoUser.getString("socio"));

                    // Actualizar Aceptación de LOPD
                    lopd = infoUser.getString("lopd");
                    // saveLopd commits at once, so the value stays stored even if a later
                    // getString throws and the outer catch sends onStaffLogin; the same holds for
                    // each save below.
                    saveLopd(lopd);

                    // Integración dieta
                    integracionDieta = infoUser.getString("integracionDieta");

                    // Chat
                    chat = infoUser.getString("chat");

                    // Premios
                    premios = infoUser.getString("premios");

                    // REWORK CTA RESERVA
                    tipoReserva = jsonObject.getString("tipoReserva");
                    URLReserva = jsonObject.getString("URLReserva");
                    // reserva and reservaBackup capture the primary booking type and URL before
                    // tipoReserva and URLReserva are reused for the secondary booking, so
                    // saveSettings receives reserva and reservaBackup as the primary pair and
                    // tipoReserva and URLReserva as the secondary pair.
                    reserva = tipoReserva;
                    reservaBackup = URLReserva;

                    // LOPD Dieta
                    lopdDieta = infoUser.getString("lopdDieta");

                    // Qr
                    isQrActive = jsonObject.getBoolean("isQrActive");

                    // REWORK CTA RESERVA BACKUP
                    tipoReserva = jsonObject.getString("tipoReservaSecundaria");
                    // From here on tipoReserva and URLReserva hold the secondary booking values.
                    URLReserva = jsonObject.getString("URLReservaSecundaria");

                    // PERMISO CHAT PARA SOCIOS
                    puedoRecibirSocios = infoUser.getBoolean("chatSocios");
                    // chatSocios becomes the receiving permission and chatEmpleadosSocios the
                    // sending permission, in that order as the first two chat booleans of
                    // saveSettings.
                    puedoEnviarSocios = infoUser.getBoolean("chatEmpleadosSocios");

                    // Módulo de salud
                    isModuleHealthActive = jsonObject.getBoolean("isModuleHealthActive");

                    // FIT-QUEST
                    isActiveFitQuest = jsonObject.getBoolean("isActiveFitQuest");

                    //MINDFULNESS
                    isMindfulnessActive = jsonObject.getBoolean("isMindfulnessActive");

                    //NAGI
                    isActiveNagi = jsonObject.getBoolean("isActiveNagi");

                    //BT_SCALE
                    isActiveBtScale = jsonObject.getBoolean("isActiveBtScale");

                    //GOFIT PLUS
                    isActiveGoFitPlus = jsonObject.getBoolean("isActiveGoFitPlus");

                    // Versión de reservas
                    bookingVersion = infoUser.getInt("bookingVersion");

                    // SECCIÓN VIRTUAL
                    isVirtualSectionActive = jsonObject.getBoolean("isVirtualSectionActive");
                    // Each getString, getBoolean and getInt here throws when its key is absent, so
                    // the socio and infoUser objects must carry all these keys for the member flow
                    // to reach the menu routing below.
                    jsonVirtualSection = jsonObject.getString("jsonVirtualSection");
                    streamingChannel = infoUser.getString("streamingChannel");
                    uriPublicCapacity = infoUser.getString("uriPublicCapacity");

                    // Seteando datos
                    saveSettings(integracionDieta, chat, premios, reserva, reservaBackup, lopdDieta,
                            isQrActive, tipoReserva, URLReserva, puedoRecibirSocios, puedoEnviarSocios,
                            isModuleHealthActive, isActiveFitQuest, isMindfulnessActive, isActiveNagi,
                            isActiveBtScale, isActiveGoFitPlus, bookingVersion, isVirtualSectionActive,
                            jsonVirtualSection, streamingChannel, uriPublicCapacity);

                    // Parseando datos del TgBand
                    tgBand = infoUser.getString("tgBand");
                    nombreTg = infoUser.getString("nombreTgband");

                    saveTgBand(tgBand, nombreTg);
                    saveWeightUnit(infoUser.getString("unidadKg"));
                    // unidadKg is written twice: once into InfoUnidadKg by saveWeightUnit and once
                    // into InfoUnidades here.
                    saveUnits(infoUser.getString("unidadKg"), infoUser.getString("unidadM"), infoUser.getString("unidadKh"));

                    saveTactilEntrenoSocio(infoUser.getBoolean("tactilEntrenoSocio"));

                    // Parseando informacion del Usuario
                    saveUser(jsonObject.getString("nombre"), jsonObject.getString("apellidos")
                            , jsonObject.getString("sexo"), jsonObject.getString("altura")
                            , jsonObject.getString("facebook"), jsonObject.getString("idioma")
                            , jsonObject.getString("publicarFB"), jsonObject.getString("fotoURL")
                            , jsonObject.getString("URLReserva"), jsonObject.getString("tipoReserva")
                    );

                    // Parseando el resto de informacion del Usuario
                    saveAccount(jsonObject.getString("id"), jsonObject.getString("idioma")
                            , jsonObject.getBoolean("isActivateMenuOnlyLoyalty")
                            , jsonObject.getBoolean("isActiveHealthScore")
                            , jsonObject.getBoolean("isActiveQuestionnaires")
                            , jsonObject.getInt("numberActiveQuestionnaires")
                            , infoUser.getBoolean("isTemporalPassword")
                            , infoUser.getBoolean("NEmail"), infoUser.getString("email")
                            , infoUser.getBoolean("aceptada_lopd"), infoUser.getInt("primerDia")
                            , jsonObject.getBoolean("isActiveFitQuest")
                            , jsonObject.getBoolean("isModuleHealthActive")
                            , jsonObject.getBoolean("isMindfulnessActive")
                            , jsonObject.getString("qrCode")
                            , jsonObject.getBoolean("isActiveOnBoarding")
                            , jsonObject.getBoolean("isAnsweredOnboarding")
                            , jsonObject.getInt("totalTasks")
                            , jsonObject.getInt("totalCompletedTasks")
                            , jsonObject.getInt("percentageTasks")
                    );

                    // Parseando informacion del Entrenamiento del Usuario
                    JSONObject infoEntreno = infoUser.getJSONObject("infoEntreno");

                    // Parseando informacion sobre Año, Mes y Dia de Nacimiento del Usuario
                    JSONObject fecha = new JSONObject(jsonObject.getString("fNacimiento"));

                    // fNacimiento is a JSON string of its own, parsed into fecha, whose year,
                    // month and day are stored as separate strings; the weight comes from
                    // infoEntreno, not from socio.
                    saveUserFlags(jsonObject.getString("sexo")
                            , jsonObject.getString("altura"), jsonObject.getString("idSexo")
                            , jsonObject.getString("edad"), jsonObject.getString("altura_v2")
                            , infoEntreno.getString("peso"), fecha.getString("year")
                            , fecha.getString("month"), fecha.getString("day")
                            , jsonObject.getBoolean("deportista"));

                    // Parseando datos de Entrenamiento del Usuario
                    saveProfile(infoEntreno.getDouble("caloriasConsumidas"),
                            infoEntreno.getInt("frecuencia"), infoEntreno.getDouble("peso"),
                            infoEntreno.getInt("pCalorias"), infoEntreno.getInt("pDias"),
                            infoEntreno.getInt("caloriasConsumidas"), infoEntreno.getInt("tmbDiaria"),
                            infoEntreno.getInt("caloriasActuales"), infoEntreno.getInt("caloriasEntrenamientoSemanal"),
                            infoEntreno.getInt("tmbSemanal"), infoEntreno.getInt("caloriasActualesSemanal"),
                            infoEntreno.getString("fechaComienzo"), infoEntreno.getString("fechaFin"),
                            infoEntreno.getString("objetivo"), infoEntreno.getString("imagenObjetivoURL"),
                            infoEntreno.getInt("idObjetivo")
                    );

                    // Permisos de fidelización
                    try {
                        // The loyalty permissions are parsed in their own try block, so a missing
                        // loyaltyPermission only skips this save and does not abort the login;
                        // getUserLoyaltyAccess then reads whatever was stored before, or the
                        // defaults.
                        saveUserLoyaltyPermissions(infoUser.getString("loyaltyPermission"));
                    } catch (Exception e) {
                        Log.e("tg-android", "Generic exception", e);
                    }

                    // reportUserToCrashReporter reads idSocio and email back from
                    // PreferenciaLogin, so it must run after saveAccount has committed them.
                    reportUserToCrashReporter();

                    // Validación de Encuesta
                    String poll = infoUser.getString("encuesta");

                    // An encuesta value other than the text "null" is stored with the flag set;
                    // "null" stores false and an empty string.
                    if (!poll.equals("null")) {
                        setPremium(true, poll);
                    } else {
                        setPremium(false, "");
                    }

                    // Validación de menú solo de fidelización
                    if (isMenuOnlyLoyalty()) {
                        // Loyalty-only members enter only when loyalty and gamification are both
                        // 1, as computed by getUserLoyaltyAccess. Example: loyaltyActive 1 and
                        // gamificationActive 0 gives "false", so the flow resets and sends
                        // onStaffLogin.
                        if (getUserLoyaltyAccess().equals("false")) {
                            AppStartup.reset();
                            callback.onStaffLogin();
                        } else {
                            // Admitted members follow the same chain as the non-loyalty branch:
                            // news when SessionChecker enables it, otherwise onTgLogin when
                            // isPremium is true, otherwise an ads fetch for the current loginType.
                            if (SessionChecker.isNewsEnabled()) {
                                requestNews(getCenterId());
                            } else if (isPremium()) {
                                callback.onTgLogin();
                            } else {
                                // loginType here is whatever detectLoginType or refreshPreferences
                                // last computed; requestUserLogin itself does not set it.
                                requestAds(callback, loginType);
                            }
                        }
                    } else {
                        if (SessionChecker.isNewsEnabled()) {
                            requestNews(getCenterId());
                        } else if (isPremium()) {
                            callback.onTgLogin();
                        } else {
                            requestAds(callback, loginType);
                        }
                    }

                } else {
                    AppStartup.reset();
                    callback.onStaffLogin();
                }
            }

        } catch (Exception e) {
            // Any exception, including a missing key or a malformed nested string, resets startup
            // and sends onStaffLogin; preferences already committed above stay stored.
            Log.e("tg-android", "Generic exception", e);
            AppStartup.reset();
            callback.onStaffLogin();
        }
    }

    @Override
    public void reportUserToCrashReporter() {
        SharedPreferences preference = ClassApplication.getAppContext().getSharedPreferences(
                "PreferenciaLogin", Context.MODE_PRIVATE);
        // The fallbacks are "0" for idSocio, empty strings for name and email, and 0 for idCentro,
        // so details are set even when nothing is stored.
        String idSocio = preference.getString("idSocio", "0");
        String nombre = preference.getString("nombre", "");
        String email = preference.getString("email", "");
        int idCentro = preference.getInt("idCentro", 0);

        CrashReporter.setUserDetails(idSocio, nombre, email, idCentro);
    }

    @Override
    public void reportStaffToCrashReporter() {
        SharedPreferences preferences = ClassApplication.getAppContext().getSharedPreferences(
                "LOGIN_STAFF", Context.MODE_PRIVATE);
        // The staff identity comes from LOGIN_STAFF with 0 and empty-string fallbacks;
        // handleStaffMenuResponse calls this once Result is "0".
        int id = preferences.getInt("ID", 0);
        String name = preferences.getString("NOMBRE", "");
        int idCentro = preferences.getInt("ID_CENTRO", 0);

        CrashReporter.setStaffDetails(id, name, idCentro);
    }


    /**
     * Verificacion del Staff
     **/

    /* Obtener el menu para el staff. */
    @Override
    public void requestStaffLogin(LoginCallback callback) {
        try {
            this.callback = callback;
            String menu = ClassApplication.getAppContext().getString(R.string.url_base_gestion_centro) +
                    ClassApplication.getAppContext().getString(R.string.endpoint_get_menu);

            SharedPreferences preferences = ClassApplication.getAppContext().getSharedPreferences(
                    "LOGIN_STAFF", Context.MODE_PRIVATE);
            // After clearStaffLogin these read as the empty string and 0, and the request is still
            // sent with those values.
            String token = preferences.getString("TOKEN", "");
            int centerId = preferences.getInt("ID_CENTRO", 0);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Token", token);
            jsonObject.put("IdCentro", centerId);

            // The response comes back through onObjectResult and is routed by menuMethod to
            // handleStaffMenuResponse.
            new VolleyApiClient(this).requestJsonObject(menu, jsonObject, menuMethod);
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onCancel();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onCancel();
        }
    }

    @Override
    public void handleStaffMenuResponse(JSONObject jsonObject) {
        // Variable para almacenar el objeto Json.
        JSONObject infoUser;

        try {
            String ws1 = jsonObject.getString("d");
            JSONObject json1 = new JSONObject(ws1);
            String ws2 = json1.getString("Result");

            // The staff response has the same double wrapping as the member one: outer "d" is a
            // JSON string with Result and an inner "d" string, and only Result "0" goes on.
            if (ws2.equals("0")) {
                ws1 = json1.getString("d");
                infoUser = new JSONObject(ws1);
                reportStaffToCrashReporter();

                // Each of the following saves has its own try block, so a missing Menu,
                // Conf_Regional or PermissionLoyalty entry skips only that save and the rest still
                // run; each array is read at index 0 only.
                try {
                    SessionPreferences2.saveLanguageId(((JSONObject) infoUser.getJSONArray("Menu").get(0)).getInt("IdIdioma"));
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                }

                try {
                    StaffMenuPreferences.saveStaffMenu((JSONObject) infoUser.getJSONArray("Menu").get(0));
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                }

                try {
                    SessionPreferences2.saveRegionalConfiguration(infoUser.getJSONArray("Conf_Regional").getJSONObject(0).getInt("PrimerDia"));
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                }

                try {
                    JSONObject jsonCachedObject = (JSONObject) infoUser.getJSONArray("PermissionLoyalty").get(0);
                    // The staff loyalty permissions must be stored before getStaffLoyaltyAccess, because
                    // getStaffLoyaltyAccess reads them back from PREFS_STAFF_PERMISSION_LOYALTY.
                    saveStaffLoyaltyPermissions(jsonCachedObject);
                    if (isStaffMenuOnlyLoyalty()) {
                        // Loyalty-only staff may enter only when loyalty and gamification are both
                        // 1. Otherwise, or when the menu is not loyalty-only, notifyLoginSuccess reports
                        // success.
                        if (getStaffLoyaltyAccess().equals("false")) {
                            AppStartup.reset();
                            callback.onStaffLogin();
                        } else {
                            notifyLoginSuccess(jsonCachedObject);
                        }
                    } else {
                        notifyLoginSuccess(jsonCachedObject);
                    }
                } catch (Exception e) {
                    // If PermissionLoyalty is missing or malformed, the exception is logged here
                    // and this handler sends no callback event.
                    Log.e("tg-android", "Generic exception", e);
                }
            } else {
                // A non-zero Result ends like a parsing failure: reset, then onStaffLogin.
                AppStartup.reset();
                callback.onStaffLogin();
            }

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            AppStartup.reset();
            callback.onStaffLogin();
        }
    }


    @Override
    public void saveLopd(String lopd) {
        SharedPreferences.Editor prefs = ClassApplication.getAppContext().getSharedPreferences(
                "InfoLopd", Context.MODE_PRIVATE).edit();
        prefs.putString("lopd", lopd);
        prefs.commit();
    }

    /**
     * The primary booking pair reaches MenuPrefs both through saveMenuInfo's tipoReserva argument
     * and through saveUserBooking; saveUser later writes the same primary pair again through
     * saveUserBooking.
     */
    @Override
    public void saveSettings(String integracionDieta, String chat, String premios, String tipoReserva, String urlReserva
            , String lopdDieta, boolean isQrActive, String tipoReservaSecundaria, String urlReservaSecundaria, boolean puedoRecibirSocios
            , boolean puedoEnviarSocios, boolean isModuleHealthActive, boolean isActiveFitQuest
            , boolean isMindfulnessActive, boolean isActiveNagi, boolean isActiveBtScale
            , boolean isActiveGoFitPlus, int bookingVersion, boolean isVirtualSectionActive
            , String jsonVirtualSection, String streamingChannel, String uriPublicCapacity) {

        // Configuración del Menu.
        MenuPrefs.saveMenuInfo(integracionDieta, premios, tipoReserva, lopdDieta, isQrActive,tipoReservaSecundaria,isModuleHealthActive,isActiveFitQuest,isMindfulnessActive,isActiveNagi,isActiveBtScale,isActiveGoFitPlus,bookingVersion, isVirtualSectionActive,jsonVirtualSection, streamingChannel, uriPublicCapacity);

        // Información para la reserva del Usuario
        MenuPrefs.saveUserBooking(tipoReserva, urlReserva);

        // Información para la reserva secundaria del Usuario
        MenuPrefs.saveUserSecondaryBooking(tipoReservaSecundaria, urlReservaSecundaria);

        // Chat
        ChatPermissionPrefs.setChatEmpleadosSocios(puedoRecibirSocios);
        ChatPermissionPrefs.getChatSocios(puedoEnviarSocios);
    }

    @Override
    public void saveTgBand(String tgBand, String nombreTgband) {
        SharedPreferences.Editor prefs = ClassApplication.getAppContext().getSharedPreferences(
                "InfoAccesoTgBand", Context.MODE_PRIVATE).edit();
        prefs.putString("TgBand", tgBand);
        prefs.putString("NombreTgband", nombreTgband);
        prefs.commit();
    }

    @Override
    public void saveWeightUnit(String unidadKg) {
        SharedPreferences.Editor prefs = ClassApplication.getAppContext().getSharedPreferences(
                "InfoUnidadKg", Context.MODE_PRIVATE).edit();
        prefs.putString("unidadKg", unidadKg);
        prefs.commit();
    }

    @Override
    public void saveUnits(String unidadKg, String unidadM, String unidadKh) {
        // saveUnits uses capitalised keys UnidadKg, UnidadM and UnidadKh in InfoUnidades, while
        // saveWeightUnit uses lower-case unidadKg in InfoUnidadKg, so readers must use the
        // matching file and key.
        SharedPreferences.Editor prefs = ClassApplication.getAppContext().getSharedPreferences(
                "InfoUnidades", Context.MODE_PRIVATE).edit();
        prefs.putString("UnidadM", unidadM);
        prefs.putString("UnidadKh", unidadKh);
        prefs.putString("UnidadKg", unidadKg);
        prefs.commit();
    }

    @Override
    public void saveTactilEntrenoSocio(boolean tactilEntrenoSocio) {
        SharedPreferences.Editor prefs = ClassApplication.getAppContext().getSharedPreferences(
                "TactilEntrenoSocio", Context.MODE_PRIVATE).edit();
        prefs.putBoolean("tactilEntrenoSocio", tactilEntrenoSocio);
        prefs.commit();
    }

    @Override
    public void saveUser(String nombre, String apellidos, String sexo, String altura, String facebook
            , String idioma, String publicarFB, String fotoURL, String urlReserva, String tipoReserva) {
        // Only the profile fields go to InfoUsuario; the booking pair goes to MenuPrefs after the
        // commit.
        SharedPreferences.Editor prefs = ClassApplication.getAppContext().getSharedPreferences(
                "InfoUsuario", Context.MODE_PRIVATE).edit();
        prefs.putString("nombre", nombre);
        prefs.putString("apellidos", apellidos);
        prefs.putString("sexo", sexo);
        prefs.putString("altura", altura);
        prefs.putString("facebook", facebook);
        prefs.putString("idioma", idioma);
        prefs.putString("publicarFB", publicarFB);
        prefs.putString("fotoURL", fotoURL);
        prefs.commit();

        // Información para la reserva del Usuario
        MenuPrefs.saveUserBooking(tipoReserva, urlReserva);
    }

    @Override
    public void saveProfile(double caloriasConsumidas, int frecuencia, Double peso, int pCalorias, int pDias
            , int caloriasEntrenamiento, int tmbDiaria, int caloriasActuales, int caloriasEntrenamientoSemanal
            , int tmbSemanal, int caloriasActualesSemanal, String fechaComienzo
            , String fechaFin, String objetivo, String imagenObjetivoURL, int idObjetivo) {
        SharedPreferences.Editor prefs = ClassApplication.getAppContext().getSharedPreferences(
                "InfoEntreno", Context.MODE_PRIVATE).edit();
        // Doubles are stored as strings through String.valueOf, so readers must parse them back.
        // handleUserInfoResponse reads caloriasConsumidas twice, as a double for this key and with
        // getInt for caloriasEntrenamiento, and getInt drops the fraction: 350.7 is stored as
        // "350.7" here and 350 below.
        prefs.putString("caloriasConsumidas", String.valueOf(caloriasConsumidas));
        prefs.putInt("frecuencia", frecuencia);
        prefs.putString("peso", String.valueOf(peso));
        prefs.putInt("pCalorias", pCalorias);
        prefs.putInt("pDias", pDias);
        prefs.putInt("caloriasEntrenamiento", caloriasEntrenamiento);
        prefs.putInt("tmbDiaria", tmbDiaria);
        prefs.putInt("caloriasActuales", caloriasActuales);
        prefs.putInt("caloriasEntrenamientoSemanal", caloriasEntrenamientoSemanal);
        prefs.putInt("tmbSemanal", tmbSemanal);
        prefs.putInt("caloriasActualesSemanal", caloriasActualesSemanal);
        prefs.putString("fechaComienzo", fechaComienzo);
        prefs.putString("fechaFin", fechaFin);
        prefs.putString("objetivo", objetivo);
        prefs.putString("imagenObjetivoURL", imagenObjetivoURL);
        prefs.putInt("idObjetivo", idObjetivo);
        prefs.commit();
    }

    @Override
    public void saveAccount(String idSocio, String idioma, boolean isActivateMenuOnlyLoyalty
            , boolean isActiveHealthScore, boolean isActiveQuestionnaires
            , int numberActiveQuestionnaires, boolean isTemporalPassword
            , boolean nEmail, String email, boolean aceptada
            , int primerDia, boolean isActiveFitQuest, boolean isModuleHealthActive
            , boolean isMindfulnessActive, String qrCode, boolean isActiveOnboarding
            , boolean isAnsweredOnboarding, int totalTasks, int totalCompletedTasks
            , int percentageTasks) {
        SharedPreferences.Editor prefs = ClassApplication.getAppContext().getSharedPreferences(
                "PreferenciaLogin", Context.MODE_PRIVATE).edit();
        // The idSocio written here is what getMemberId returns and what matchesUserCentre compares
        // with the ids of autologin users.
        prefs.putString("idSocio", idSocio);
        prefs.putString("idioma", idioma);
        // isActivateMenuOnlyLoyalty and isTemporalPassword stored here are read back by
        // isMenuOnlyLoyalty and isPremium right after this call in handleUserInfoResponse.
        prefs.putBoolean("isActivateMenuOnlyLoyalty", isActivateMenuOnlyLoyalty);
        prefs.putBoolean("isActiveHealthScore", isActiveHealthScore);
        prefs.putBoolean("isActiveQuestionnaires", isActiveQuestionnaires);
        prefs.putInt("numberActiveQuestionnaires", numberActiveQuestionnaires);
        prefs.putBoolean("isTemporalPassword", isTemporalPassword);
        prefs.putBoolean("NEmail", nEmail);
        prefs.putString("email", email);
        prefs.putBoolean("aceptada_lopd", aceptada);
        prefs.putInt("primerDia", primerDia);

        // CONSULTAR SI LAS SECCIONES DEL MODULO DE SALUD ESTAN HABILITADAS
        prefs.putBoolean("isModuleHealthActive", isModuleHealthActive);

        // FIT QUEST
        prefs.putBoolean("isActiveFitQuest", isActiveFitQuest);

        //MINDFULNESS
        prefs.putBoolean("isMindfulnessActive", isMindfulnessActive);

        // GUARDAR EL CÓDIGO DEL QR
        prefs.putString("qr_code", qrCode);

        // ONBOARDING - CHECK QUESTION
        prefs.putBoolean("isActiveOnboarding", isActiveOnboarding);
        prefs.putBoolean("isAnsweredOnboarding", isAnsweredOnboarding);
        prefs.putInt("totalTasks", totalTasks);
        prefs.putInt("totalCompletedTasks", totalCompletedTasks);
        prefs.putInt("percentageTasks", percentageTasks);

        // All keys are written in one commit, so readers of PreferenciaLogin such as isPremium and
        // isMenuOnlyLoyalty see the new values together.
        prefs.commit();
    }

    @Override
    public void saveUserFlags(String sexo, String altura, String idSexo
            , String edad, String altura_v2, String peso, String year
            , String month, String day, boolean deportista) {
        SharedPreferences.Editor prefs = ClassApplication.getAppContext()
                .getSharedPreferences("DatosUsuarioAsistenteConfTgBand", Context.MODE_PRIVATE).edit();
        // Sex, height, age, weight and the birth date parts are all stored as strings; only
        // Deportista is a boolean.
        prefs.putString("Sexo", sexo);
        prefs.putString("Altura", altura);
        prefs.putString("IdSexo", idSexo);
        prefs.putString("Edad", edad);
        prefs.putString("AlturaV2", altura_v2);
        prefs.putString("Peso", peso);
        prefs.putString("FechaNacimientoYear", year);
        prefs.putString("FechaNacimientoMonth", month);
        prefs.putString("FechaNacimientoDay", day);
        prefs.putBoolean("Deportista", deportista);
        prefs.commit();
    }

    @Override
    public void saveUserLoyaltyPermissions(String loyaltyPermission) {
        // Permisos de fidelización del socio
        try {
            // Every key is read before commit, so a missing or non-numeric key, or an unparseable
            // string, throws before anything is written and the editor's pending puts are never
            // committed.
            JSONObject jsonObject = new JSONObject(loyaltyPermission);
            SharedPreferences.Editor prefs = ClassApplication.getAppContext()
                    .getSharedPreferences("PREFS_USER_PERMISSION_LOYALTY", Context.MODE_PRIVATE)
                    .edit();
            prefs.putInt("agreedCommunityTerms", jsonObject.getInt("agreedCommunityTerms"));
            prefs.putInt("agreedGamificationTerms", jsonObject.getInt("agreedGamificationTerms"));
            prefs.putInt("loyaltyActive", jsonObject.getInt("loyaltyActive"));
            prefs.putInt("gamificationActive", jsonObject.getInt("gamificationActive"));

            // The experience survey keys are stored only for members; saveStaffLoyaltyPermissions
            // stores the other five keys.
            prefs.putInt("experienceSurveyType", jsonObject.getInt("experienceSurveyType"));
            prefs.putInt("experienceSurveyShow", jsonObject.getInt("experienceSurveyShow"));

            prefs.putInt("communityActive", jsonObject.getInt("communityActive"));

            prefs.commit();
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void saveStaffLoyaltyPermissions(JSONObject permission) {
        try {
            // Same rule as the member version: a missing key throws before commit and nothing is
            // stored, so getStaffLoyaltyAccess reads the earlier or default values, giving "false"
            // when nothing was ever saved.
            SharedPreferences.Editor prefs = ClassApplication.getAppContext()
                    .getSharedPreferences("PREFS_STAFF_PERMISSION_LOYALTY", Context.MODE_PRIVATE)
                    .edit();
            prefs.putInt("agreedCommunityTerms", permission.getInt("agreedCommunityTerms"));
            prefs.putInt("agreedGamificationTerms", permission.getInt("agreedGamificationTerms"));
            prefs.putInt("loyaltyActive", permission.getInt("loyaltyActive"));
            prefs.putInt("gamificationActive", permission.getInt("gamificationActive"));
            prefs.putInt("communityActive", permission.getInt("communityActive"));
            prefs.commit();
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }


    @Override
    public void notifyLoginSuccess(JSONObject permission) {
        // A null callback field is skipped, so no event is sent when no entry method has stored
        // one.
        if (callback != null) {
            callback.onLoginSuccess();
        }
    }

    // Limpiando cache;
    @Override
    public void removeCachedMenu() {
        try {
            // Removes only the cache entry keyed by the string "getMenu"; other cached responses
            // stay.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(menuMethod);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void clearStaffLogin() {
        // Eliminando datos de SharePreference
        try {
            // This clears the whole LOGIN_STAFF file, including the staff token that
            // detectLoginType uses to detect a staff login.
            ClassApplication.getAppContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE)
                    .edit()
                    .clear()
                    .commit();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    // Getters & Setters.
    @Override
    public void setPremium(boolean tieneEncuesta, String encuesta) {
        // This writes only the Encuesta file; isPremium reads isTemporalPassword from
        // PreferenciaLogin, so these values do not feed isPremium.
        SharedPreferences.Editor prefs = ClassApplication.getAppContext().getSharedPreferences(
                "Encuesta", Context.MODE_PRIVATE).edit();
        prefs.putBoolean("TieneEncuesta", tieneEncuesta);
        prefs.putString("Encuesta", encuesta);
        prefs.commit();
    }

    @Override
    public void cancelUserInfoRequests() {
        // Cancelar peticiones pendientes
        try {
            // Cancels by the infoMethod tag, the same string requestUserLogin passes to
            // requestJsonObject.
            ClassApplication.getInstance().getRequestQueue().cancelAll(infoMethod);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void cancelStaffMenuRequests() {
        try {
            // Cancels by the menuMethod tag, the same string requestStaffLogin passes to
            // requestJsonObject.
            ClassApplication.getInstance().getRequestQueue().cancelAll(menuMethod);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void cancelAdsRequest() {
        try {
            // newsFetcher exists only after requestAds has run.
            if (newsFetcher != null) {
                newsFetcher.cancelPending();
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void setTgLogin(boolean existeTg) {
        SharedPreferences.Editor prefs = ClassApplication.getAppContext().getSharedPreferences(
                "MenuApp", Context.MODE_PRIVATE).edit();
        // ExisteTg in MenuApp is the flag isTgLogin reads back, false when never set;
        // saveNovaGrade shares the same file under a separate key.
        prefs.putBoolean("ExisteTg", existeTg);
        prefs.commit();
    }

    @Override
    public void saveNovaGrade(boolean novaGrade) {
        SharedPreferences.Editor prefs = ClassApplication.getAppContext().getSharedPreferences(
                "MenuApp", Context.MODE_PRIVATE).edit();
        prefs.putBoolean("NovaGrade", novaGrade);
        prefs.commit();
    }

    @Override
    public void saveClientInfo(JSONObject client) {
        try {
            // All three keys must be present; a missing one throws before commit, so the client
            // info is either stored whole or left unchanged.
            SharedPreferences.Editor prefs = ClassApplication.getAppContext().getSharedPreferences(
                    "InfoClienteAcademia", Context.MODE_PRIVATE).edit();
            prefs.putString("NOME_FILIAL", client.getString("filialName"));
            prefs.putString("ID_CLIENTE_W12", client.getString("IdW12"));
            prefs.putString("ID_CLIENTE", client.getString("IdCliente"));
            prefs.commit();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public boolean isTgLogin() {
        SharedPreferences user = ClassApplication.getAppContext().getSharedPreferences(
                "MenuApp", Context.MODE_PRIVATE);
        return user.getBoolean("ExisteTg", false);
    }

    @Override
    public String getLoginType() {
        // This returns the login type computed by detectLoginType or refreshPreferences, and an
        // empty string before either has run.
        return loginType;
    }



    /**
     * Metodos Para el Tab: Newsletter.
     **/
    @Override
    public void requestAds(LoginCallback callback, String type) {
        // pendingCallback is kept apart from callback because only the ads results, onAdsLoaded and
        // onAdsError, answer to it.
        this.pendingCallback = callback;
        newsFetcher = new AdsFetcher(this);

        // The current time is formatted as an ISO UTC string and sent with the login type; results
        // come back to this presenter through onAdsLoaded or onAdsError.
        String formattedNow = AppUtils.formatIsoUtc(AppUtils.getCurrentDate());
        newsFetcher.fetchAds(formattedNow, type);
    }

    @Override
    public void onAdsLoaded(Ads ads, String tag) {
        // An ad whose id matches the one AdsPreferences has saved is not passed to the listener,
        // and the flow goes straight to onLoginStart; a different id hands the ad over.
        if (ads.getId() == AdsPreferences.getSavedAdId()) {
            pendingCallback.onLoginStart();
        } else {
            pendingCallback.onAdsLoaded(ads);
        }
    }
    @Override
    public void onAdsError(String tag, String errorCode, String errorMessage) {
        // The branch follows the loginType field at the time of the error: "getLoginUser" and any
        // other value, including the empty string, give onLoginStart, and only "getLoginStaff"
        // gives onLoginSuccess.
        if(loginType.equals(loginUserMethod)){
            pendingCallback.onLoginStart();
        }else if(loginType.equals(loginStaffMethod)){
            pendingCallback.onLoginSuccess();
        }else {
            pendingCallback.onLoginStart(); // Como predeterminado hago Login customizado.
        }
    }

    @Override
    public void requestNews(int idCentro) {
        try {
            // newsUrl must be built before removeCachedNews, because removeCachedNews removes the cache
            // entry stored under this URL.
            newsUrl = ClassApplication.getAppContext().getResources().getString(R.string.url_base_tgcustom) +
                    ClassApplication.getAppContext().getResources().getString(R.string.endpoint_get_items_noticias) +
                    "?idIdioma=" + LanguageUtils.getLanguageId();

            // Limpiando cache;
            removeCachedNews();
            // The body holds the centre id and an empty itemsNoticias array; the response comes
            // back through onObjectResult under newsTaskMethod.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("idCentro", idCentro);
            jsonObject.put("itemsNoticias", new JSONArray());
            new VolleyApiClient(this).requestJsonObject(newsUrl, jsonObject, newsTaskMethod);
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            // Failures before sending lead to onCustomLogin, not onCancel as in the user and staff
            // request methods.
            callback.onCustomLogin();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onCustomLogin();
        }
    }

    @Override
    public void handleNewsResponse(JSONObject jsonObject) {
        JSONObject jObjectData;

        try {
            // Same double wrapping as the other responses, but with no Result check: the inner "d"
            // object must hold the itemsNoticias, contacta and textos arrays.
            String ws1 = jsonObject.getString("d");
            JSONObject json1 = new JSONObject(ws1);
            ws1 = json1.getString("d");

            jObjectData = new JSONObject(ws1);
            // getJSONArray throws for a missing array before its parse method runs, and the outer
            // catch sends onCancel; JSON errors inside each parse method are caught there.
            // Example: with contacta absent, news items are parsed but setNews is never reached.
            parseNewsItems(jObjectData.getJSONArray("itemsNoticias"));
            parseContacts(jObjectData.getJSONArray("contacta"));
            parseTexts(jObjectData.getJSONArray("textos"));
            // getNews never returns null. It gives an empty list when parseNewsItems has not run.
            setNews(getNews());
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onCancel();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onCancel();
        }
    }

    @Override
    public void parseNewsItems(JSONArray jsonArray) {
        // Inicializar lista de items
        ItemsNoticias_WebService newsItem;
        newsItems = new ArrayList<>();
        try {
            // Procesar el Objeto Json, crear y agregar los items a una lista
            for (int i = 0; i < jsonArray.length(); i++) {
                // newsItems is replaced before the loop, so a failing element keeps the items
                // parsed so far: five entries with a bad third give a list of two.
                JSONObject jo = jsonArray.getJSONObject(i);

                newsItem = new ItemsNoticias_WebService(jo);
                newsItems.add(newsItem);

            }
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public ArrayList<ItemsNoticias_WebService> getNews() {
        // The field itself is returned, not a copy.
        if (newsItems != null) {
            return newsItems;
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public void parseContacts(JSONArray jsonArray) {
        // Inicializar lista de items
        CenterLocation CenterLocation;
        // saveContacts runs only after the whole array parses. A single bad element leaves the cached
        // contacts untouched.
        contactItems = new ArrayList<>();
        try {
            // Procesar el Objeto Json, crear y agregar los items a una lista
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jo = jsonArray.getJSONObject(i);

                CenterLocation = new CenterLocation(jo);
                contactItems.add(CenterLocation);
            }

            // Guardar la lista de contactos
            saveContacts(contactItems);
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void setNews(ArrayList<ItemsNoticias_WebService> items) {
        try {

            // Chequeando el numero de datos que vienen.
            if (items.size() != 0) {

                ArrayList<Object> ItemList1 = new ArrayList<>();
                ArrayList<Object> ItemList2 = new ArrayList<>();
                ArrayList<Object> ItemList3 = new ArrayList<>();
                ArrayList<Object> ItemList4 = new ArrayList<>();
                ArrayList<Object> ItemList5 = new ArrayList<>();
                ArrayList<Object> ItemList6 = new ArrayList<>();
                ArrayList<Object> ItemList7 = new ArrayList<>();

                // Actualizar Preferencias con cada grupo de datos proveniente del JSON

                for (int i = 0; i < items.size(); i++) {
                    // Example: types 1, 3, 1 and 9 give ItemList1 saved with one and then two
                    // items, ItemList3 with one, and the type 9 item dropped; the final saves
                    // below then write all seven lists.
                    ItemsNoticias_WebService servicio1 = items.get(i);

                    // Items are grouped by getTipo from 1 to 7, and any other type is ignored.
                    // Each save receives the growing list after every add, so the last save of a
                    // type holds all items of that type.
                    switch (servicio1.getTipo()) {
                        case 1:
                            ItemList1.add(servicio1);
                            saveServiceItems(ItemList1);
                            break;
                        case 2:
                            ItemList2.add(servicio1);
                            saveAdvantageItems(ItemList2);
                            break;
                        case 3:
                            ItemList3.add(servicio1);
                            saveClubItems(ItemList3);
                            break;
                        case 4:
                            ItemList4.add(servicio1);
                            saveFacilityItems(ItemList4);
                            break;
                        case 5:
                            ItemList5.add(servicio1);
                            saveTeamItems(ItemList5);
                            break;
                        case 6:
                            ItemList6.add(servicio1);
                            savePromotionItems(ItemList6);
                            break;
                        case 7:
                            ItemList7.add(servicio1);
                            saveNoveltyItems(ItemList7);
                            break;
                        default:
                            break;
                    }
                }

                // A type with no items is saved empty, so no older cached list stays.
                saveServiceItems(ItemList1);
                saveAdvantageItems(ItemList2);
                saveClubItems(ItemList3);
                saveFacilityItems(ItemList4);
                saveTeamItems(ItemList5);
                savePromotionItems(ItemList6);
                saveNoveltyItems(ItemList7);
            } else {
                // No se encontraron datos
                NewsCache.clearAll();
            }

            // Chequear Acceso
            if (isPremium()) {
                // This access check runs for both the filled and the empty case: onTgLogin when
                // isPremium, otherwise an ads fetch for the current loginType.
                callback.onTgLogin();
            } else {
                requestAds(callback, loginType);
            }

        } catch (Exception e) {
            // An exception here is only logged, so the callback then receives no event from this
            // response.
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void parseTexts(JSONArray jsonArray) {
        // Inicializar lista de items
        Textos textos;

        try {
            // saveTexts runs per element and writes the same keys each time, so with several
            // entries TextosCentro ends with the last one's texts; an empty array leaves the
            // stored texts unchanged.
            textItems = new ArrayList<>();
            // Procesar el Objeto Json, crear y agregar los items a una list
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jo = jsonArray.getJSONObject(i);

                textos = new Textos(jo);
                textItems.add(textos);

                saveTexts(textos);
            }
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }


    @Override
    public void saveServiceItems(ArrayList<Object> items) {
        NewsCache.saveServiceItems(items);
    }

    @Override
    public void saveAdvantageItems(ArrayList<Object> items) {
        NewsCache.saveAdvantageItems(items);
    }

    @Override
    public void saveClubItems(ArrayList<Object> items) {
        NewsCache.saveClubItems(items);
    }

    @Override
    public void saveFacilityItems(ArrayList<Object> items) {
        NewsCache.saveFacilityItems(items);
    }

    @Override
    public void saveTeamItems(ArrayList<Object> items) {
        NewsCache.saveTeamItems(items);
    }

    @Override
    public void savePromotionItems(ArrayList<Object> items) {
        NewsCache.savePromotionItems(items);
    }

    @Override
    public void saveNoveltyItems(ArrayList<Object> items) {
        NewsCache.saveNoveltyItems(items);
    }

    @Override
    public void saveContacts(ArrayList<CenterLocation> items) {
        NewsCache.saveContacts(items);
    }


    @Override
    public void saveTexts(Textos item) {
        final SharedPreferences.Editor savePrefs;
        // All keys go in one commit into TextosCentro, overwriting the values from any earlier
        // entry.
        savePrefs = ClassApplication.getAppContext().getSharedPreferences("TextosCentro", Context.MODE_PRIVATE).edit();
        savePrefs.putString("Titulo_Sec", item.getTituloSec());
        savePrefs.putString("Promo_Desc", item.getPromoDesc());
        savePrefs.putString("Bienv_Titulo1", item.getBienvTitulo1());
        savePrefs.putString("Ultimo_Desc", item.getUltimoDesc());
        savePrefs.putString("Bienv_Titulo3", item.getBienvTitulo3());
        savePrefs.putString("Bienv_Titulo2", item.getBienvTitulo2());
        savePrefs.putString("Entreno_Desc", item.getEntrenoDesc());
        savePrefs.putString("Horario_Desc", item.getHorarioDesc());
        // Nombre de Items en el menu
        savePrefs.putString("TituloClub", item.getTituloClub());
        savePrefs.putString("TituloConocenos", item.getTituloConocenos());
        savePrefs.putString("TituloEntrenamiento", item.getTituloEntrenamiento());
        savePrefs.putString("TituloEquipo", item.getTituloEquipo());
        savePrefs.putString("TituloServicios", item.getTituloServicios());
        savePrefs.putString("TituloVentajas", item.getTituloVentajas());
        savePrefs.putString("TituloInstalaciones", item.getTituloInstalaciones());
        savePrefs.putString("TituloPromociones2", item.getTituloPromociones2());
        savePrefs.putString("TituloEntreno2", item.getTituloEntreno2());
        savePrefs.putString("TituloHorario2", item.getTituloHorario2());
        savePrefs.putString("TituloNovedades2", item.getTituloNovedades2());
        savePrefs.putString("TituloCentros", item.getTituloCentros());
        savePrefs.putString("TituloPreinscripcion", item.getTituloPreinscripcion());
        savePrefs.putString("TituloContacto", item.getTituloContacto());
        savePrefs.putString("TituloInicio", item.getTituloInicio());
        savePrefs.putString("TituloNotificaciones", item.getTituloNotificaciones());
        savePrefs.commit();
    }

    @Override
    public void removeCachedNews() {
        try {
            // This uses newsUrl as the cache key, so it only has an effect once requestNews has set
            // the URL.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(newsUrl);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void cancelNewsRequests() {
        try {
            // Cancels by the newsTaskMethod tag, the method string requestNews passes to
            // requestJsonObject.
            ClassApplication.getInstance().getRequestQueue().cancelAll(newsTaskMethod);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    // Getters & Setters.
    @Override
    public boolean isPremium() {
        // The premium check reads the isTemporalPassword flag that saveAccount stores, false when
        // it was never stored.
        SharedPreferences data = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        return data.getBoolean("isTemporalPassword", false);
    }

    @Override
    public boolean isMenuOnlyLoyalty() {
        SharedPreferences data = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        // Reads the member flag committed by saveAccount; false when it was never stored.
        return data.getBoolean("isActivateMenuOnlyLoyalty", false);
    }

    @Override
    public String getUserLoyaltyAccess() {
        SharedPreferences data = ClassApplication.getAppContext().getSharedPreferences("PREFS_USER_PERMISSION_LOYALTY", Context.MODE_PRIVATE);
        int isLoyaltyActive = data.getInt("loyaltyActive", 0);
        int isGamificationActive = data.getInt("gamificationActive", 0);
        String canEntraceLoyalty;

        // Returns a string, not a boolean: "true" only when loyaltyActive and gamificationActive
        // are both exactly 1. Example: 1 and 2 gives "false"; absent keys read as 0 and also give
        // "false".
        if (isLoyaltyActive == 1) {
            canEntraceLoyalty = isGamificationActive == 1 ? "true" : "false";
        } else {
            canEntraceLoyalty = "false";
        }

        return canEntraceLoyalty;
    }

    @Override
    public boolean isStaffMenuOnlyLoyalty() {
        // This reads isActivateMenuOnlyLoyalty from the StaffMenu file, not from PreferenciaLogin
        // as isMenuOnlyLoyalty does.
        SharedPreferences data = ClassApplication.getAppContext().getSharedPreferences("StaffMenu", Context.MODE_PRIVATE);
        return data.getBoolean("isActivateMenuOnlyLoyalty", false);
    }

    @Override
    public String getStaffLoyaltyAccess() {
        SharedPreferences data = ClassApplication.getAppContext().getSharedPreferences("PREFS_STAFF_PERMISSION_LOYALTY", Context.MODE_PRIVATE);
        int isLoyaltyActive = data.getInt("loyaltyActive", 0);
        int isGamificationActive = data.getInt("gamificationActive", 0);
        String canEntraceLoyalty;

        // Same rule as getUserLoyaltyAccess, applied to the staff file written by
        // saveStaffLoyaltyPermissions.
        if (isLoyaltyActive == 1) {
            canEntraceLoyalty = isGamificationActive == 1 ? "true" : "false";
        } else {
            canEntraceLoyalty = "false";
        }

        return canEntraceLoyalty;
    }

    @Override
    public int getCenterId() {
        SharedPreferences data = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        // Returns 0 when no centre is stored; requestUserLogin and the member news request send
        // this value as the centre id.
        return data.getInt("idCentro", 0);
    }

    @Override
    public String getTitle() {
        SharedPreferences data = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        // Returns the stored accessToken, the same value getAccessToken reads, which
        // requestUserLogin sends as accessToken.
        return data.getString("accessToken", "");
    }


    /**
     * Interfaz para obtener la respuesta de la API.
     **/

    @Override
    public void onArrayResult(JSONArray jsonArray, String method) {
    }

    @Override
    public void onObjectResult(JSONObject jsonObject, String method) {
        // Routes by the tag each request method passed to VolleyApiClient; a response under any
        // other tag is ignored.
        if (method.equals(infoMethod)) {
            handleUserInfoResponse(jsonObject);
        } else if (method.equals(menuMethod)) {
            handleStaffMenuResponse(jsonObject);
        } else if (method.equals(newsTaskMethod)) {
            handleNewsResponse(jsonObject);
        }
    }

    @Override
    public void onStringResult(String string, String method) {
        // A string response, whatever its tag, ends the flow with onCancel through the shared
        // callback field.
        callback.onCancel();
    }

}
