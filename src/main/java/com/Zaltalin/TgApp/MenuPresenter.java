/*
 * Builds the main menu's permission sets from values stored in SharedPreferences and hands them to
 * a MainInteractorListener. It also keeps the push device token registered through Parse and
 * Firebase Cloud Messaging, posts that token to the backend, and fetches the member's profile,
 * which it spreads over several preference files. Server calls go through VolleyApiClient with
 * this presenter as the callback, and onObjectResult routes each reply to its handler by request
 * tag. The listener field is the shared state: only sendDeviceTokenToServer and requestUserInfo
 * set it, so either must run before handlers or callbacks that use it. These include showUserCard,
 * clearCacheAndRefresh, openExternalApp and the external-app callbacks.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.Zaltalin.TgApp.Parse.ParsePushBroadcastReceiver;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Chat_V3.common.DateFormatter;
import com.Zaltalin.TgApp.V2.Main.Data.ExternalApp;
import com.Zaltalin.TgApp.V2.Main.Data.PermissionMenuCustomOptions;
import com.Zaltalin.TgApp.V2.Main.Data.PermissionTG;
import com.Zaltalin.TgApp.V2.Main.Data.PermissionsMenuOptions;
import com.android.volley.Cache;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.SaveCallback;
import com.parse.fcm.ParseFCM;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves three roles: the view layer calls it as MainInteractor, ExternalAppRequester reports to
 * it as ExternalAppCallback, and VolleyApiClient delivers replies to it as ResponseCallback2.
 */
public class MenuPresenter implements MainInteractor, ExternalAppCallback, ResponseCallback2 {
    /**
     * Snapshot taken once in the constructor and used for openExternalApp headers. getAccessToken
     * and the two request builders read preferences again instead, so they see a login made after
     * construction.
     */
    private final String accessToken;
    private final int centerId;
    private final String memberId;
    /**
     * The request tags are passed to requestJsonObject and compared in onObjectResult, so each
     * pair must stay identical for replies to reach their handlers.
     */
    private static final String TAG_ADD_DEVICE_TOKEN_SERVER = "getRegistrerDeviceToken";
    private static final String TAG_GET_USER_INFO = "getUserInfo";
    private String tokenCache = "";

    private String tokenStatePush = "";

    /**
     * Stays null until sendDeviceTokenToServer or requestUserInfo runs. Each of those calls
     * replaces it, so the most recent caller receives every later callback.
     */
    private MainInteractorListener listener;

    /**
     * Compared with defaultConfProfile in sendCustomPermissions. It starts as "0", not "10", so
     * booking options stay on until setSelectedOption passes "10".
     */
    private String selectedPermissionOption = "0";
    private String defaultConfProfile = "10";
    private ExternalAppRequester mExternalAppRequester;

    private static final String PARSE_LOG_TAG = "Parse";
    /**
     * Used both as the tag when sending the external-app request and as the tag to cancel, which
     * makes each new lookup replace a pending one.
     */
    private static final String EXTERNAL_APP_SCHEME = "externalAppScheme";

    private ArrayList<ScoredItem> scoredItems = new ArrayList<>();
    /**
     * Reused for the single header card. sendStaffUserCards and showUserCard clear it and refill
     * it, and the same list instance is passed to the listener every time.
     */
    private ArrayList<ImageCard> imageCards = new ArrayList<>();
    private ArrayList<Integer> itemsIds = new ArrayList<>();
    /**
     * Remains null until a user-info reply with Result "0" reaches loadExternalApps. Until then
     * getExternalApps returns null.
     */
    private List<ExternalApp> externalApps;


    /**
     * Reads the login preferences once. Missing keys give an empty token, center -1 and an empty
     * member id, and those defaults then appear in the external-app URL and headers.
     */
    public MenuPresenter() {
        SharedPreferences preferencesLogin = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);

        this.accessToken = preferencesLogin.getString("accessToken", "");
        this.centerId = preferencesLogin.getInt("idCentro", -1);
        this.memberId = preferencesLogin.getString("idSocio", "");


        this.mExternalAppRequester = new ExternalAppRequester();

    }

    @Override
    public String getLoginTag() {
        // Falls back to "getLoginUser" when no login type has been stored.
        return ClassApplication.getAppContext().getSharedPreferences("TYPE_LOGIN_SELECT", Context.MODE_PRIVATE).getString("TAG", "getLoginUser");
    }

    @Override
    public void sendMenuPermissions(MainInteractorListener mainListener) {
        mainListener.buildMenus(getLoginTag(),getMenuPermissions());
    }

    @Override
    public void sendMenuPermissionsWithBundle(MainInteractorListener mainListener, Bundle savedInstanceState) {
        // Also passes the gamification flag as the string "true" or "false" from
        // getGamificationPermission.
        mainListener.openFirstScreen(savedInstanceState, getLoginTag(),getMenuPermissions(), getGamificationPermission());
    }

    @Override
    public boolean isRegularUser() {
        // If reading the push type throws, pushStatus stays "" and the user counts as regular.
        String pushStatus = "";
        try {
            pushStatus = String.valueOf(ParsePushBroadcastReceiver.pushType);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }

        // Push types "1" and "4" mark a non-regular user. refreshIfNeeded tests the same two
        // values, but with the result inverted.
        return   !pushStatus.equals("1")
                && !pushStatus.equals("4");
    }

    @Override
    public String getAccessToken() {
        return ClassApplication.getAppContext()
                .getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).getString("accessToken", "");
    }

    @Override
    public void sendUserPermissions(MainInteractorListener mainListener) {

        // The loyalty and gamification flags compare with the exact string "true", so "True" or
        // "1" yield false. isActiveConfReserva is false only for booking types "0" and "4". For
        // example, "2" gives true.
        boolean isAdmin = isAdminSession(),
                hasTypeBooking =  true,
                hasCompraClases = true,
                hasCompraBonos = true,
                isActiveCompraGimnasio = true,
                isActiveLoyaltySi = getLoyaltyActive().equals("true"),
                isActiveLoyaltySt = getStaffLoyaltyFlag().equals("true"),
                isActiveGamification = getGamificationPermission().equals("true"),
                isActiveConfReserva = !MenuPrefs.getTipoReserva().equals("0") && !MenuPrefs.getTipoReserva().equals("4"),
                isActiveConfReservaVersionDos = MenuPrefs.isSecondaryBookingEnabled(getMemberSpec()),
                isActiveCuestionarios = isQuestionnairesActive();

        // Mindfulness
        boolean isActiveMindfulness = MenuPrefs.isMindfulnessActive();

        //Activity Point
        boolean isActiveActivityPoint = false;

        //ActivityClassPlus
        boolean  isActiveClassesPlus = false;

        // Fixed to true for members, while sendStaffPermissions passes false in the same first
        // position.
        boolean isCampanyasPush =  true;
        boolean isVirtualClasses = MenuPrefs.isVirtualSectionActive();

        // GoFit Plus only applies to this app's custom id
        boolean isGoFitPlusActive = ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom).equals(AppCodes.appCode) && MenuPrefs.isActiveGoFitPlus();

        // PermissionsMenuOptions takes 24 positional booleans, and the literal true and false
        // values fill fixed slots. Adding, removing or reordering any argument shifts every later
        // flag to a different menu entry.
        mainListener.applyMenuOptions(new PermissionsMenuOptions(isCampanyasPush,isAdmin, hasTypeBooking, hasCompraClases,isActiveCompraGimnasio,hasCompraBonos,
                isActiveLoyaltySi, isActiveLoyaltySt, isActiveGamification, isActiveConfReserva,isActiveActivityPoint,isActiveClassesPlus,
                false, false, false, false, isActiveConfReservaVersionDos, isActiveCuestionarios, isActiveMindfulness, true,
                isVirtualClasses, isGoFitPlusActive, false, false));

    }

    @Override
    public void sendCustomPermissions(MainInteractorListener mainListener) {
        // Both booking flags default to off and can turn on only when the selected option differs
        // from the "10" profile.
        boolean isActiveBooking = false,
                isActiveBooking2 = false;

        // Example: with the initial "0", booking is on, and booking2 also turns on if
        // MenuPrefs.isBookingEnabled accepts the current booking type and that type is not "4".
        // After setSelectedOption("10"), both stay false.
        if (!selectedPermissionOption.equals(defaultConfProfile)) {
            isActiveBooking = true;
            if(MenuPrefs.isBookingEnabled(getProfileType()) && !MenuPrefs.getTipoReserva().equals("4")) {
                isActiveBooking2 = true;
            }
        }

        //GoFit plus active?
        boolean isGoFitPlusActive = MenuPrefs.isActiveGoFitPlus();

        // PermissionMenuCustomOptions is built from 12 positional booleans, so the two booking
        // flags and the plus flag must stay in these slots.
        mainListener.applyCustomMenuOptions(new PermissionMenuCustomOptions(true, true, true, true, true, false, true, true, isActiveBooking, isActiveBooking2, false, isGoFitPlusActive));
    }

    @Override
    public void sendStaffPermissions(MainInteractorListener mainListener) {
        // Both booking flags come from the same isEmpVal call, so for staff they are always equal.
        boolean isActiveAsistencia = StaffMenuPreferences.isEmpAssist(),
                isActiveBooking = StaffMenuPreferences.isEmpVal(),
                isActiveBooking2 = StaffMenuPreferences.isEmpVal(),
                isActivateControlCapacity = StaffMenuPreferences.isControlCapacityEnabled(),
                isStaffActiveControlCapacity = StaffMenuPreferences.isControlCapacityActive();

        // Read from the staff loyalty preferences, not the member ones used by
        // getGamificationPermission.
        boolean isStaffActiveSt = getStaffGamificationFlag().equals("true");

        // Same 24-slot positional constructor as the member menu. Here the capacity-control flags
        // fill the last two slots, where the member menu passes false.
        mainListener.applyDefaultMenuOptions(new PermissionsMenuOptions(false,false,false,false,false, true,
                false, false, false, false, isStaffActiveSt,
            true,isActiveAsistencia,isActiveBooking,isActiveBooking2,  true, false,
                false, false, false, false, false,
                isActivateControlCapacity,isStaffActiveControlCapacity));
    }

    @Override
    public void sendStaffUserCards(MainInteractorListener mainListener) {
        // Staff name, center and photo come from the LOGIN_STAFF file. Missing keys produce empty
        // strings in the card rather than an error.
        SharedPreferences staffPrefs = ClassApplication.getAppContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
        imageCards.clear();
        imageCards.add(new ImageCard(staffPrefs.getString("NOMBRE", ""), staffPrefs.getString("CENTRO", ""), staffPrefs.getString("FOTO", "")));
        mainListener.showListItems(imageCards);
    }

    @Override
    public String getProfileType() {
        return MenuPrefs.getTipoReserva();
    }

    @Override
    public String getCenterCode() {
        return MenuPrefs.getURLReserva();
    }

    @Override
    public String getMemberSpec(){
        return MenuPrefs.getTipoReservaSecundaria();
    }

    /**
     * The value feeds isActiveLoyaltySt in sendUserPermissions, which is true only when it is
     * exactly "true".
     */
    @Override
    public String getStaffLoyaltyFlag() {
        return MenuPrefs.getIntegracionDieta();
    }

    @Override
    public String getLoyaltyActive() {
        return MenuPrefs.getPremios();
    }

    @Override
    public String getGamificationPermission() {
        // Member loyalty flags are stored as ints. A missing key reads as 0 and so counts as off.
        SharedPreferences loyaltyPrefs = ClassApplication.getAppContext().getSharedPreferences("PREFS_USER_PERMISSION_LOYALTY", Context.MODE_PRIVATE);
        int loyaltyActive = loyaltyPrefs.getInt("loyaltyActive", 0);
        int gamificationActive = loyaltyPrefs.getInt("gamificationActive", 0);
        // Gives "true" only when both flags equal 1. For example, loyalty 1 with gamification 0
        // gives "false", and loyalty 0 gives "false" whatever gamification holds.
        return loyaltyActive == 1 ? gamificationActive == 1 ? "true" : "false" : "false";
    }

    @Override
    public boolean isStaffOnly(){
        // True only when the stored booking version equals exactly 1.
        return MenuPrefs.getBookingVersion() == 1;
    }

    @Override
    public boolean isAdminSession(){
        return MenuPrefs.isModuleHealthActive();
    }

    @Override
    public String getStaffGamificationFlag() {
        // Same two-flag rule as getGamificationPermission, applied to the separate staff
        // preferences file.
        SharedPreferences loyaltyPrefs = ClassApplication.getAppContext().getSharedPreferences("PREFS_STAFF_PERMISSION_LOYALTY", Context.MODE_PRIVATE);
        int loyaltyActive = loyaltyPrefs.getInt("loyaltyActive", 0);
        int gamificationActive = loyaltyPrefs.getInt("gamificationActive", 0);
        return loyaltyActive == 1 ? gamificationActive == 1 ? "true" : "false" : "false";
    }

    @Override
    public void registerDeviceToken(final MainInteractorListener mainListener) {
        // Each app access either increments a stored counter or triggers re-registration. Example:
        // a count of 49 on the same day becomes 50 with no registration, and the next call sees 50
        // >= 50, registers and resets to 0.
        int accessCount = AccessPreferences.getAccessCount(ClassApplication.getAppContext());
        String lastAccessDate = AccessPreferences.getLastAccessDate(ClassApplication.getAppContext());

        // The token is re-registered at most every 50 accesses, or when the stored date is missing or outdated
        if (TextUtils.isEmpty(lastAccessDate) || DateUtils2.isBeforeToday(lastAccessDate) || accessCount >= 50) {
            // The counter and date are reset before the background work starts, whatever the
            // outcome of the save or token lookup.
            AccessPreferences.setAccessCount(ClassApplication.getAppContext(), 0);
            // Both branches store the date as yyyy-MM-dd, so the next call checks against the day
            // of this access.
            AccessPreferences.setLastAccessDate(ClassApplication.getAppContext(), DateFormatter.format(new Date(), "yyyy-MM-dd"));

            // The thread only wraps the Parse call. Exceptions thrown while starting the save are
            // caught below, and save failures arrive in the callback's else branch.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Saving the installation first lets the callback read the deviceToken
                        // field stored on it.
                        ParseInstallation.getCurrentInstallation().saveInBackground(new SaveCallback() {
                            public void done(ParseException ex) {
                                if (ex == null) {
                                    String token = ParseInstallation.getCurrentInstallation().getString("deviceToken");

                                    // With no token on the installation, the token is requested
                                    // from Firebase Instance ID instead.
                                    if (token == null || token.isEmpty()) {
                                        FirebaseInstanceId.getInstance().getInstanceId()
                                                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                                                    @Override
                                                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                                                        // On a failed lookup it logs and returns, so nothing
                                                        // is stored or sent until the next trigger.
                                                        if (!task.isSuccessful()) {
                                                            Log.w(PARSE_LOG_TAG, "getInstanceId failed", task.getException());
                                                            return;
                                                        }
                                                        String token = task.getResult().getToken();
                                                        // In this branch ParseFCM.register runs even when
                                                        // the returned token is empty. Saving and sending
                                                        // happen only for a non-empty token.
                                                        ParseFCM.register(ClassApplication.getAppContext());
                                                        if (!token.isEmpty()){
                                                            saveDeviceToken(token);
                                                            sendDeviceTokenToServer(mainListener, token);
                                                        }
                                                    }
                                                });
                                    }
                                    else {
                                        // The installation's token is stored locally, Parse FCM is
                                        // registered, and the token is posted to the server.
                                        saveDeviceToken(token);
                                        ParseFCM.register(ClassApplication.getAppContext());
                                        sendDeviceTokenToServer(mainListener, token);
                                    }

                                }
                                else  {
                                    Log.e("tg-android", "Generic exception", ex);
                                }
                            }
                        });
                    } catch (Exception ex) {
                        Log.e("tg-android", "Generic exception", ex);
                    }
                }
            }).start();
        }
        else {
            int accesoIncrementado = accessCount + 1;
            AccessPreferences.setAccessCount(ClassApplication.getAppContext(), accesoIncrementado);
            AccessPreferences.setLastAccessDate(ClassApplication.getAppContext(), DateFormatter.format(new Date(), "yyyy-MM-dd"));
        }
    }

    @Override
    public void sendDeviceTokenToServer(MainInteractorListener mainListener, String tokenValue) {
        try {
            // Stores the listener here because the reply arrives later through onObjectResult.
            this.listener = mainListener;

            //Obtengo la url
            String url = ClassApplication.getAppContext().getResources().getString(R.string.url_base_servicios) +
                    ClassApplication.getAppContext().getResources().getString(R.string.endpoint_grabar_token) +
                    "?idApp=" + ClassApplication.getAppContext().getResources().getString(R.string.idApp) +
                    "&idTgCustom=" + ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom);

            SharedPreferences loginPrefs = ClassApplication.getAppContext().
                    getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);

            String accessToken = loginPrefs.getString("accessToken", "");
            // The default center here is 0, while the constructor defaults the same key to -1.
            int idCentro = loginPrefs.getInt("idCentro", 0);

            //Creando JSON de parámetros a pasar a la petición.
            JSONObject objet = new JSONObject();
            objet.put("accessToken", accessToken);
            objet.put("idCentro", idCentro);
            objet.put("token", tokenValue);
            // hardwareId is always sent as an empty string. SO carries
            // AppUtils.getAndroidVersionInfo.
            objet.put("hardwareId", "");
            objet.put("SO", AppUtils.getAndroidVersionInfo());

            //Realizando petición
            VolleyApiClient requestTokenDevice = new VolleyApiClient(MenuPresenter.this);
            // The tag makes onObjectResult route the reply to handleDevicePush.
            requestTokenDevice.requestJsonObject(url, objet, TAG_ADD_DEVICE_TOKEN_SERVER);
        } catch (JSONException ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
        catch (Exception ex)
        {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void saveDeviceToken(String token) {
        SharedPreferences deviceTokenPrefs = ClassApplication.getAppContext().getSharedPreferences("DeviceToken", Context.MODE_PRIVATE);
        SharedPreferences.Editor deviceTokenEditor = deviceTokenPrefs.edit();
        deviceTokenEditor.putString("ValorDeviceToken", token);
        // commit writes synchronously, so the token is on disk before the server request is built.
        deviceTokenEditor.commit();
    }

    @Override
    public void handleDevicePush(JSONObject response){

        try {
            //Obtener el JSON de la respuesta de Volley (Nivel1).
            String respuestaJson = response.getString("d");
            // The reply is JSON encoded inside strings. The outer "d" holds a JSON string whose
            // own "d" is another JSON string, so each level is parsed separately.
            JSONObject object = new JSONObject(respuestaJson);

            respuestaJson = object.getString("d");
            JSONObject object2 = new JSONObject(respuestaJson);

            // A missing "resultadoPush" or either "d" level throws JSONException, which is only
            // logged.
            object2.getString("resultadoPush");

        } catch (JSONException ex) {
            Log.e("tg-android", "Generic exception", ex);
        }

    }

    @Override
    public void requestUserInfo(MainInteractorListener mainListener) {
        try {
            // The listener must be set before the reply arrives, because handleUserInfoResponse
            // uses it through showUserCard and loadExternalApps.
            this.listener = mainListener;

            //Obtengo la url
            String url = ClassApplication.getAppContext().getString(R.string.url_base_servicios) +
                    ClassApplication.getAppContext().getString(R.string.endpoint_getinfousuario);

            SharedPreferences loginPrefs = ClassApplication.getAppContext().
                    getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);

            String accessToken = loginPrefs.getString("accessToken", "");
            int idCentro = loginPrefs.getInt("idCentro", 0);

            //Creando JSON de parámetros a pasar a la petición.
            JSONObject objet = new JSONObject();
            // Only the access token and center id are sent. Both are re-read from preferences
            // instead of using the constructor fields.
            objet.put("accessToken", accessToken);
            objet.put("idCentro", idCentro);

            //Realizando petición
            VolleyApiClient conectarServidor = new VolleyApiClient(this);
            Log.i("ConexionChat", "Realizando petición GetInfo");
            // The reply comes back tagged TAG_GET_USER_INFO and is handled by
            // handleUserInfoResponse.
            conectarServidor.requestJsonObject(url, objet, TAG_GET_USER_INFO);
        } catch (JSONException ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
        catch (Exception ex)
        {
            Log.e("tg-android", "Generic exception", ex);
        }

    }

    @Override
    public void handleUserInfoResponse(JSONObject response) {
        try {
            // The first "d" holds a string with Result and a second "d", which is itself a JSON
            // string of the member data.
            String jsonInfo = response.getString("d");
            JSONObject object = new JSONObject(jsonInfo);
            String resultado = object.getString("Result");
            String jsonValues = object.getString("d");

            // Only Result "0" is processed. Any other value skips every step without logging.
            if (resultado.equals("0")){
                object = new JSONObject(jsonValues);
                // Each step reads required keys, and any missing key throws into the catch below.
                // Writes already committed stay in place, and every later step is skipped. For
                // example, with no "qrCode" key, profile, units, card and apps are saved and
                // shown, but no QR code is stored.
                saveDietaInfo(
                        object.getString("integracionDieta"),
                        object.getString("loginDieta"),
                        object.getString("appKeyDieta"),
                        object.getString("passDieta"),
                        object.getString("idSocioDieta"),
                        object.getString("appIdDieta"),
                        object.getString("vasosAgua"),
                        object.getString("acd"),
                        object.getString("tmb"),
                        object.getString("caloriasConsumidasEntreno"),
                        object.getString("urlBaseDieta")
                );

                // "socio" is a nested object, while "infoEntreno" and the member's "fNacimiento"
                // arrive as JSON strings and are parsed again.
                JSONObject socio = object.getJSONObject("socio");
                jsonInfo = object.getString("infoEntreno");
                JSONObject infoEntreno = new JSONObject(jsonInfo);
                jsonInfo = socio.getString("fNacimiento");
                JSONObject fNacimiento = new JSONObject(jsonInfo);
                saveUserProfile(
                        socio.getString("sexo"),
                        socio.getString("altura"),
                        socio.getString("idSexo"),
                        socio.getString("edad"),
                        socio.getString("altura_v2"),
                        infoEntreno.getString("peso"),
                        fNacimiento.getString("year"),
                        fNacimiento.getString("month"),
                        fNacimiento.getString("day"),
                        socio.getBoolean("deportista")
                );

                // Units are written twice: all five to UnidadesMedida, and the kg, m and kh subset
                // to InfoUnidades.
                saveUnitsMeasure(
                        object.getString("unidadCm"),
                        object.getString("unidadKg"),
                        object.getString("unidadM"),
                        object.getString("unidadKm"),
                        object.getString("unidadKh")
                );

                saveUnitsInfo(
                        object.getString("unidadKg"),
                        object.getString("unidadM"),
                        object.getString("unidadKh")
                );

                // Saves the name and photo, then updates the header card through the listener.
                showUserCard(socio.getString("nombre"), socio.getString("fotoURL"));

                // Runs before saveQrCode, so a parse failure among the external apps also leaves
                // the QR code unsaved.
                loadExternalApps(socio);

                saveQrCode(socio.getString("qrCode"));
            }
        }catch (Exception ex){
            Log.e("tg-android", "Generic exception", ex);

        }
    }

    /**
     * When "autologinApps" is absent, an empty string goes to ExternalApp.parseList. The declared
     * throws lets parse errors reach the caller's catch.
     */
    private void loadExternalApps(JSONObject data) throws Exception {
        externalApps = ExternalApp.parseList(data.has("autologinApps") ? data.getJSONArray("autologinApps").toString() : "");

        // The listener always receives the list just parsed, which also becomes the value
        // getExternalApps returns.
        listener.showExternalApps(externalApps);
    }

    @Override
    public void saveDietaInfo(String integracionDieta, String loginDieta, String appKeyDieta, String passDieta, String idSocioDieta, String appIdDieta, String vasosAgua, String acd, String tmb, String caloriasEntreno, String urlBaseDieta) {
        // All diet values land in the InfoDietas file and are committed together in one
        // synchronous write.
        SharedPreferences dietaPrefs = ClassApplication.getAppContext().getSharedPreferences("InfoDietas", Context.MODE_PRIVATE);
        SharedPreferences.Editor dietaEditor = dietaPrefs.edit();

        dietaEditor.putString("integracionDieta",integracionDieta);
        dietaEditor.putString("loginDieta",loginDieta);
        dietaEditor.putString("appKeyDieta",appKeyDieta);
        dietaEditor.putString("passDieta",passDieta);
        dietaEditor.putString("idSocioDieta",idSocioDieta);
        dietaEditor.putString("vasosAgua",vasosAgua);
        dietaEditor.putString("acd",acd);
        dietaEditor.putString("tmb",tmb);
        dietaEditor.putString("caloriasConsumidasEntreno",caloriasEntreno);
        dietaEditor.putString("urlBaseDieta",urlBaseDieta);
        dietaEditor.commit();
    }

    @Override
    public void saveUserProfile(String sexo, String altura, String idSexo, String edad, String Altura_v2, String peso, String year, String month, String day, boolean isDeportista) {
        //Guardando información obtenida
        SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("DatosUsuarioAsistenteConfTgBand", Context.MODE_PRIVATE);
        SharedPreferences.Editor datosUsuarioTgBand = prefs.edit();

        datosUsuarioTgBand.putString("Sexo", sexo);
        datosUsuarioTgBand.putString("Altura", altura);
        datosUsuarioTgBand.putString("IdSexo", idSexo);
        datosUsuarioTgBand.putString("Edad",edad);
        datosUsuarioTgBand.putString("AlturaV2",Altura_v2);

        datosUsuarioTgBand.putString("Peso",peso);
        datosUsuarioTgBand.putString("FechaNacimientoYear",year);
        datosUsuarioTgBand.putString("FechaNacimientoMonth",month);
        datosUsuarioTgBand.putString("FechaNacimientoDay",day);
        datosUsuarioTgBand.putBoolean("Deportista",isDeportista);

        datosUsuarioTgBand.commit();
    }

    @Override
    public void saveUnitsMeasure(String cm, String kg, String m, String km, String kh) {
        //Guardando las unidades de medida en un preferencia.
        SharedPreferences preferences = ClassApplication.getAppContext().getSharedPreferences("UnidadesMedida", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor  = preferences.edit();
        editor.putString("UnidadCm",cm);
        editor.putString("UnidadKg",kg);
        editor.putString("UnidadM",m);
        editor.putString("UnidadKm",km);
        editor.putString("UnidadKh",kh);
        editor.commit();
    }

    @Override
    public void saveUnitsInfo(String kg, String m, String kh) {
        //Guardando las unidades de medida en un preferencia.
        SharedPreferences preferences = ClassApplication.getAppContext().getSharedPreferences("InfoUnidades", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor  = preferences.edit();
        editor.putString("UnidadM",m); // Altura - Estatura
        editor.putString("UnidadKh",kh);
        editor.putString("UnidadKg",kg); // Peso
        editor.commit();
    }

    @Override
    public void saveQrCode(String qrCodeData) {
        // The QR code is kept in the login preferences next to the access token.
        SharedPreferences loginPrefs = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        SharedPreferences.Editor loginEditor = loginPrefs.edit();

        //Guardando datos
        loginEditor.putString("qr_code", qrCodeData);

        loginEditor.commit();
    }

    @Override
    public String getWebUserName() {
        return ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).getString("nombreWEB", "");
    }

    @Override
    public void showUserCard(String name, String fotoUrl) {
        // Persists before rendering, so InfoUsuario already holds the new values when the view
        // reads them.
        saveUserInfo(name, fotoUrl);

        imageCards.clear();
        // Builds a single card: the name upper-cased with the device's default locale, and the
        // stored web user name as the subtitle.
        imageCards.add(new ImageCard(name.toUpperCase(), getWebUserName(), fotoUrl));

        // The listener is notified twice with the same list, once through showItems and once
        // through showItemsWithFlag with true.
        listener.showItems(imageCards);
        listener.showItemsWithFlag(true, imageCards);
    }

    @Override
    public void saveUserInfo(String name, String fotoUrl) {
        SharedPreferences userPrefs = ClassApplication.getAppContext().getSharedPreferences("InfoUsuario", Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = userPrefs.edit();
        userEditor.putString("nombre", name);
        userEditor.putString("fotoURL", fotoUrl);
        userEditor.commit();
    }


    @Override
    public String getPushStatus() {
        String pushStatus = "";
        try {
            pushStatus = String.valueOf(ParsePushBroadcastReceiver.pushType);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }

        // Returns "" when reading the push type threw.
        return pushStatus;
    }

    @Override
    public void refreshIfNeeded() {
        // Reads the push status twice. Types "1" and "4" clear the notifications cache and show
        // the home screen.
        if(getPushStatus().equals("1") || getPushStatus().equals("4"))
            clearCacheAndRefresh();
    }

    @Override
    public void clearCacheAndRefresh() {
        // The cache entry is removed first, so the home screen's request fetches fresh
        // notifications instead of the cached reply.
        clearNotificationsCache();
        listener.showHomeFragment();
    }

    @Override
    public void clearLoyaltyPointsCache() {
        try {
            Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
            // The key must match the cached request's URL exactly, including the member id from
            // the constructor, or remove finds nothing.
            String cacheKeyProfile = ClassApplication.getAppContext().getString(R.string.url_base_loyalty) + ClassApplication.getAppContext().getString(R.string.url_get_points_rewards_v1_1, memberId);
            cache.remove(cacheKeyProfile);
        }
        catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void clearStaffLoyaltyCache() {
        try {
            Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
            // Unlike the member key, this one uses the url_base_loyalti base and takes no member
            // id.
            String cacheKeyProfile = ClassApplication.getAppContext().getString(R.string.url_base_loyalti) + ClassApplication.getAppContext().getString(R.string.url_get_points_rewards_staff);
            cache.remove(cacheKeyProfile);
        }
        catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void setSelectedOption(String selectedOption) {
        selectedPermissionOption = selectedOption;
    }

    @Override
    public ArrayList<ImageCard> getPermissionList() {
        // A stored custom-user token selects the user card. With an empty token, the center card
        // is shown instead.
        return !getUserToken().equals("") ? getUserList() : getCenterList();
    }

    @Override
    public String getUserToken() {
        return ClassApplication.getAppContext().getSharedPreferences("Token_UsuarioTgCustom",
                Context.MODE_PRIVATE).getString("tokenUsuarioTgCustom", "");
    }

    @Override
    public ArrayList<ImageCard> getCenterList() {
        SharedPreferences centerPreferences = ClassApplication.getAppContext().
                getSharedPreferences("DatosCentro", Context.MODE_PRIVATE);
        // A missing center name gives an empty, upper-cased subtitle.
        String nombreArrayCentros = centerPreferences.getString("nombreArrayCentros", "");
        String idioma = centerPreferences.getString("idioma","");
        // The title follows the stored language code. For example, "ca" gives "EL MEU CENTRE",
        // "pt" and "br" share one title, and an unknown or empty code keeps the default "MI
        // CENTRO".
        String titulo = "MI CENTRO";
        if(idioma.equals("es"))
            titulo = "MI CENTRO";
        else if(idioma.equals("en"))
            titulo = "MY CENTER";
        else if(idioma.equals("ca"))
            titulo = "EL MEU CENTRE";
        else if(idioma.equals("de"))
            titulo = "MEIN CENTER";
        else if(idioma.equals("pt"))
            titulo = "O MEU GINASIO";
        else if(idioma.equals("br"))
            titulo = "O MEU GINASIO";
        else if(idioma.equals("it"))
            titulo = "IL MIO CLUB";
        else if(idioma.equals("gl"))
            titulo = "O MEU CENTRO";
        else if(idioma.equals("eu"))
            titulo = "NIRE ZENTRUA";

        // Always a one-element list with the login menu drawable as its image.
        ArrayList<ImageCard> user = new ArrayList<>();
        user.add(new ImageCard(titulo, nombreArrayCentros.toUpperCase(), ContextCompat.getDrawable(
                ClassApplication.getAppContext(), R.drawable.i_login_menu)));
        return  user;
    }

    @Override
    public ArrayList<ImageCard> getUserList() {

        SharedPreferences centerPreferences = ClassApplication.getAppContext().
                getSharedPreferences("DatosCentro", Context.MODE_PRIVATE);
        SharedPreferences prefsUserTgCustom = ClassApplication.getAppContext().getSharedPreferences("Token_UsuarioTgCustom", Context.MODE_PRIVATE);
        ArrayList<ImageCard> user = new ArrayList<>();

        // Name and center name are upper-cased. Missing keys give empty strings.
        user.add(new ImageCard(prefsUserTgCustom.getString("nombre", "").toUpperCase(), centerPreferences.getString("nombreArrayCentros", "").toUpperCase(),
                ContextCompat.getDrawable(ClassApplication.getAppContext(), R.drawable.i_login_menu)));


        return user;
    }

    @Override
    public void clearNotificationsCache() {
        try {
            Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
            // The key is the service base plus the notifications endpoint and must match that
            // request's URL for removal to take effect.
            String cacheKeyProfile = ClassApplication.getAppContext().getResources().getString(R.string.url_base_servicios) + ClassApplication.getAppContext().getResources().getString(R.string.end_point_get_notificaciones);
            cache.remove(cacheKeyProfile);
        }
        catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void navigateToStart() {
        // Passes this presenter as the callback. onExternalAppsLoaded and onExternalAppsError,
        // near the end of the class, handle the result.
        if(mExternalAppRequester != null)
            mExternalAppRequester.fetchExternalApp(this, AppConstants.PRODUCT_NAME);
    }

    @Override
    public boolean isLoggedIn(){
        // A session counts as logged in whenever a non-empty access token is stored.
        return !ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).getString("accessToken", "").isEmpty();
    }

    @Override
    public PermissionTG getMenuPermissions() {
        SharedPreferences preferences = ClassApplication.getAppContext().getSharedPreferences("MenuApp", Context.MODE_PRIVATE);

        // Absent keys give ExisteTg false and ActivateMenuTrainingym true, so the second menu
        // stays on by default.
        return new PermissionTG(
                preferences.getBoolean("ExisteTg", false),
                preferences.getBoolean("ActivateMenuTrainingym", true)
        );
    }


    @Override
    public boolean isQuestionnairesActive(){
        SharedPreferences preferenciaLogin = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        // Questionnaires stay off unless the flag was stored as true.
        return preferenciaLogin.getBoolean("isActiveQuestionnaires",false);
    }

    @Override
    public List<ExternalApp> getExternalApps() {
        return externalApps;
    }

    @Override
    public void openExternalApp(String packageName) {
        // The path is formatted with the constructor's member id and the requested package name.
        String url = ClassApplication.getAppContext().getString(R.string.url_base_tg_members) + ClassApplication.getAppContext().getString(R.string.url_external_app_scheme, String.valueOf(memberId), packageName);

        VolleyRequest externalAppRequest = new VolleyRequest(new VolleyRequest.ResponseListener() {
            @Override
            public void onSuccess(JSONObject response, String vendor) {
                try {
                    // Hands the returned url and package to the listener. A reply missing either
                    // key is only logged.
                    listener.openAppOrStore(response.getString("url"),response.getString("package"));
                } catch (Exception ex) {
                    Log.e("tg-android", "Generic exception", ex);
                }
            }

            @Override
            public void onError(@Nullable VolleyError error, String data, String packageName, String traceAppTag) {
                // Acts only when a VolleyError is present, and shows the package name passed to
                // onError as the title.
                if (error != null) {
                    Log.e("tg-android", "Generic exception", error);
                    if(listener != null){
                        listener.showTitle(packageName);
                    }
                }
            }
        });

        // Cancels any pending request under the same tag first, so only the latest lookup can
        // answer.
        ClassApplication.getInstance().cancelRequests(EXTERNAL_APP_SCHEME);
        // Headers use the access token and center id captured in the constructor.
        externalAppRequest.getAsync(url, new RequestHeaders(accessToken, centerId), false, EXTERNAL_APP_SCHEME);

    }

    @Override
    public void onArrayResult(JSONArray data, String tag) {
    }

    @Override
    public void onObjectResult(JSONObject data, String tag) {
        // Replies with any other tag are ignored.
        if(tag.equals(TAG_ADD_DEVICE_TOKEN_SERVER)) {
            handleDevicePush(data);
        }

        else if(tag.equals(TAG_GET_USER_INFO)){
            handleUserInfoResponse(data);
        }
    }

    @Override
    public void onStringResult(String data, String tag) {
    }

    @Override
    public boolean isOnboardingActive() {
        SharedPreferences preferenciaLogin = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        // Onboarding counts as active when the key is absent.
        return preferenciaLogin.getBoolean("isActiveOnboarding", true);
    }

    @Override
    public boolean isOnboardingAnswered() {
        SharedPreferences preferenciaLogin = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        // Also defaults to true, so a missing key counts as already answered.
        return preferenciaLogin.getBoolean("isAnsweredOnboarding", true);
    }

    @Override
    public void onExternalAppsLoaded(JSONObject data) {
        // If "url" is missing, the empty string is still passed to openUrl whenever a listener is
        // set.
        String url = "";

        try {
            url = data.getString("url");
        } catch (JSONException ex) {
            Log.e("tg-android", "Generic exception", ex);
        }

        if (listener != null) {
            listener.openUrl(url);
        }
    }

    @Override
    public void onExternalAppsError(String message) {
        // The error message is shown as the subtitle, and only when a listener has been set.
        if(listener != null)
            listener.showSubtitle(message);
    }

}
