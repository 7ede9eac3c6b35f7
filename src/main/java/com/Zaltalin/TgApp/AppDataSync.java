/*
 * Runs the login and start-up data flow for users, staff and centers: it sends Volley JSON
 * requests, unwraps the replies, stores their content in SharedPreferences and preference helpers,
 * and reports progress to a HomeCallback. The three requests share one reply entry,
 * onObjectResult, which routes by tag. requestStaffMenu leads to saveMenuJsonObject, loadData
 * leads to saveCentersResponse and the center list, and loginCenter leads through requestNews to
 * saveNewsResponse and the news cache. Replies report to the callback in the view field, which
 * requestStaffMenu, loadData and loadAds overwrite, so they go to whichever of these ran last.
 * User and staff logins are decided locally from stored preferences, and the cancel and clear
 * methods drop pending requests, cached replies and stored login data.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.Custom.InicioSesion.Centros;
import com.Zaltalin.TgApp.Custom.InicioSesion.Esquema;
import com.Zaltalin.TgApp.Custom.InicioSesion.Textos;
import com.Zaltalin.TgApp.Custom.PeticionObtenerItemsNoticias.ItemsNoticias_WebService;
import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Login.Data.InfoCenter;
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
 * Every reply handler below reads the shared view field rather than a parameter; requestStaffMenu,
 * loadData and loadAds store their callback there before starting work, while loginUser,
 * loginStaff, loadUserList and loadStaffList report straight to the callback they are given.
 */
public class AppDataSync implements AdsService.AdsServiceCallback, ResponseCallback2, HomeUseCase {

    /**
     * Built by saveCenterItems with one InfoCenter per parsed Centros, in server order, then
     * persisted by saveCenters.
     */
    private List<InfoCenter> infoCenters;
    /**
     * Latest ads fetcher created by loadAds; it stays null until then, which cancelAdsRequest
     * checks.
     */
    private AdsFetcher loginRequest;
    /**
     * Callback that the asynchronous replies report to; set by requestStaffMenu, loadData and
     * loadAds, and also used by requestNews when building its request fails.
     */
    private HomeUseCase.HomeCallback view;
    /**
     * Contact rows from the last news reply, replaced each time saveContactsJsonArray runs.
     */
    private ArrayList<CenterLocation> contacts;
    /**
     * centers, texts and schema hold the rows of the last parsed reply; their sizes decide in
     * saveCentersResponse whether the center list is built. Each stays null, counted as zero,
     * until its parser first runs.
     */
    private ArrayList<Object> centers;
    private ArrayList<Object> texts;
    private ArrayList<Object> schema;
    /**
     * News rows of the last news reply, handed to classifyNewsItems through getNewsItems.
     */
    private ArrayList<ItemsNoticias_WebService> newsItems;
    /**
     * menuTag, centersTag and newsTag label the three Volley requests and are matched in
     * onObjectResult to pick a handler; tgCustomUrl and newsUrl keep the last built URLs so their
     * cache entries can be removed later; premiumTag is sent to onMessage when the news flow ends.
     */
    private String menuTag = "getMenu", tgCustomUrl = "", centersTag = "taskGetListCenterPremiun",
            newsUrl = "", newsTag = "taskGetNews", tgCustomId = "378", premiumTag = "premiun";
    /**
     * Written to MenuApp by saveTgMenuEnabled; nothing in this class assigns it after this
     * declaration.
     */
    private boolean existsTg = false;
    /**
     * gamificationState holds the forced-login flag as text during loginUser; loginUserTag and
     * loginStaffTag are compared with the version argument in onAdsError, and loginStaffTag is
     * also passed to onError.
     */
    private String gamificationState = "", tempText = "", loginUserTag = "getLoginUser", loginStaffTag = "getLoginStaff";
    /**
     * Set from the argument of requestStaffMenu.
     */
    private LoginStaff staff;

    @Override
    public void loadUserList(HomeUseCase.HomeCallback view) {
        // Reads the stored user list synchronously and passes it on, possibly empty but never
        // null.
        view.onUsersLoaded(getUsers());
    }

    @Override
    public List<Usuario> getUsers() {

        List<Usuario> data = new ArrayList<>();

        data.clear();

        try {

            // DatosUsuario/ListDatosUsuario holds the whole user list as JSON text.
            SharedPreferences mainPreference = ClassApplication.getAppContext().getSharedPreferences("DatosUsuario", Context.MODE_PRIVATE);
            String userKey = mainPreference.getString("ListDatosUsuario", "");

            // If the key is missing or its text is not a JSON array, this constructor throws, the
            // catch below logs it and the empty list created above is returned.
            JSONArray array = new JSONArray(userKey);

            Gson gson = new Gson();

            // The TypeToken keeps the element type at run time so Gson builds Usuario objects
            // rather than generic maps.
            Type listType = new TypeToken<List<Usuario>>() {
            }.getType();

            data = gson.fromJson(array.toString(), listType);

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }

        return data;

    }

    @Override
    public void loadStaffList(HomeUseCase.HomeCallback view) {
        // Same as loadUserList, but for the staff list read by getStaff.
        view.onStaffListLoaded(getStaff());
    }

    /**
     * Sends the staff menu request with the token and center id saved in LOGIN_STAFF; the reply
     * comes back through onObjectResult and is handled by saveMenuJsonObject. When nothing was
     * saved, the request carries the defaults, an empty token and center 0. If building or sending
     * throws, callback.onEmpty is called.
     */
    @Override
    public void requestStaffMenu(HomeUseCase.HomeCallback callback, String version, LoginStaff staff) {

        try {

            // Vista interactuar y asignar json

            view = callback;
            this.staff = staff;

            // Obtener preferencias

            String URLApiManager = ClassApplication.getAppContext().getString(R.string.url_base_gestion_centro) + ClassApplication.getAppContext().getString(R.string.endpoint_get_menu);
            SharedPreferences pref = ClassApplication.getAppContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);

            // Both values come from LOGIN_STAFF, which clearStaffLogin empties.
            String token = pref.getString("TOKEN", "");
            int idCentro = pref.getInt("ID_CENTRO", 0);

            // Contruir objecto JSON a partir de parametros

            JSONObject objectJson = new JSONObject();
            objectJson.put("Token", token);
            objectJson.put("IdCentro", idCentro);

            // Iniciar VOLLEY

            VolleyApiClient client = new VolleyApiClient(this);
            // menuTag both labels the request for cancelMenuRequest and tells onObjectResult to
            // route the reply to saveMenuJsonObject.
            client.requestJsonObject(URLApiManager, objectJson, menuTag);

        } catch (JSONException ex) {
            Log.e("tg-android", "Generic exception", ex);
            callback.onEmpty();
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
            callback.onEmpty();
        }

    }

    /**
     * Reads STAFFDATA/LIST_STAFF_DATA the same way getUsers reads the user list; a missing or
     * non-array value yields an empty list.
     */
    @Override
    public List<LoginStaff> getStaff() {

        List<LoginStaff> data = new ArrayList<>();

        data.clear();

        try {

            SharedPreferences mainPreference = ClassApplication.getAppContext().getSharedPreferences("STAFFDATA", Context.MODE_PRIVATE);
            String userKey = mainPreference.getString("LIST_STAFF_DATA", "");

            JSONArray array = new JSONArray(userKey);

            Gson gson = new Gson();

            Type listType = new TypeToken<List<LoginStaff>>() {
            }.getType();

            data = gson.fromJson(array.toString(), listType);

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }

        return data;

    }

    /**
     * Decides the user login without any request. Worked cases, after saveUserData: a forced flag
     * of "true" gives onWarning; otherwise, with the only-loyalty menu on, stored loyaltyActive 1
     * and gamificationActive 0, getToken returns "false", so gamification is disabled and the
     * dialog and loading are shown; with both flags at 1, or with the only-loyalty menu off,
     * onWarning is called.
     */
    @Override
    public void loginUser(HomeUseCase.HomeCallback view, Usuario user, String version) {

        gamificationState = String.valueOf(user.getForzarLoginTG());

        // String.valueOf never gives null, so the else branch always runs; "true" forces the login.
        if (gamificationState == null) {
            gamificationState = "false";
        } else {

            // saveUserData saves this user's data first. isMenuOnlyLoyalty and getToken below read the values
            // it has just written.
            saveUserData(user);

            // A forced login skips both loyalty checks.
            if (gamificationState.equals("true")) {
                view.onWarning(version);
            } else {
                if (isMenuOnlyLoyalty()) {

                    // getToken reads PREFS_USER_PERMISSION_LOYALTY; if saveLoyaltyPermission could
                    // not parse this user's JSON, it sees the values stored before, or the
                    // defaults of 0, which give "false".
                    if (getToken().equals("false")) {
                        AppStartup.disableGamification();
                        view.onDialog(ClassApplication.getAppContext().getResources().getString(R.string.txt_without_gamification));
                        view.onLoading();
                    } else {
                        view.onWarning(version);
                    }

                } else {
                    view.onWarning(version);
                }
            }

        }

    }

    /**
     * Stores the staff session and crash-report details, then reports onStaffLoaded; no request is
     * made here.
     */
    @Override
    public void loginStaff(HomeUseCase.HomeCallback view, LoginStaff staff, String version) {
        setLoginStaff(staff);
        view.onStaffLoaded(version, staff);
    }

    /**
     * Handles the menu reply. The payload is wrapped twice: the reply's "d" is a JSON string whose
     * own "d" is another JSON string holding the real object, so three parses are needed. If any
     * unwrap step fails, nothing is saved and the callback gets no call. Each section below has
     * its own try, so a missing Menu, Conf_Regional or PermissionLoyalty entry skips only that
     * section.
     */
    @Override
    public void saveMenuJsonObject(JSONObject object) {

        JSONObject jsonObject = null;

        try {

            // Obtener array

            String aux = object.getString("d");
            String respuesta = new JSONObject(aux).getString("d");
            jsonObject = new JSONObject(respuesta);

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }

        if (jsonObject == null) {
            return;
        }

        // Asignar datos obtenidos en el servicio

        try {

            // Id idioma staff

            JSONObject menu = (JSONObject) jsonObject.getJSONArray("Menu").get(0);
            // Only the first Menu element is used, here and in the next block; an empty array
            // throws and skips that save.
            SessionPreferences2.saveLanguageId(menu.getInt("IdIdioma"));

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }

        // Info menu staff

        try {

            JSONObject value = (JSONObject) jsonObject.getJSONArray("Menu").get(0);
            StaffMenuPreferences.saveStaffMenu(value);

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }

        // Configuracion regional - primer dia

        try {

            JSONArray regional = jsonObject.getJSONArray("Conf_Regional");
            // PrimerDia is read from the first element of Conf_Regional.
            SessionPreferences2.saveRegionalConfiguration(regional.getJSONObject(0).getInt("PrimerDia"));

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }

        // permisos

        try {

            // json

            JSONObject value = (JSONObject) jsonObject.getJSONArray("PermissionLoyalty").get(0);
            // The permission is saved before the checks below because getMessage reads what was
            // just written to PREFS_STAFF_PERMISSION_LOYALTY. The callback is notified only from
            // this block, so a missing or empty PermissionLoyalty ends the reply without any view
            // call.
            saveStaffLoyaltyPermission(value);

            // validar

            if (isStaffMenuOnlyLoyalty()) {

                if (getMessage().equals("false")) {
                    AppStartup.disableGamification();
                    view.onDialog(ClassApplication.getAppContext().getResources().getString(R.string.txt_without_gamification));
                    view.onLoading();
                } else {
                    saveNewsJsonObject(value);
                }

            } else {
                saveNewsJsonObject(value);
            }

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }

    }

    /**
     * Ignores its argument and only sends the staff login tag "getLoginStaff" to onError of the
     * stored callback, which ends the staff menu flow when gamification is not disabled.
     */
    @Override
    public void saveNewsJsonObject(JSONObject object) {
        view.onError(loginStaffTag);
    }

    /**
     * Requests the center list; the parameter, named idioma, is the callback and becomes the view
     * field for the reply. The URL carries the current language id as idIdioma and is kept in
     * tgCustomUrl for clearTgCustomCache; the body sends the idTgCustom string resource.
     */
    @Override
    public void loadData(HomeUseCase.HomeCallback idioma) {

        try {

            // Vista interactuar y asignar json

            view = idioma;

            // Obtener preferencias

            tgCustomUrl = ClassApplication.getAppContext().getResources().getString(R.string.url_base_tgcustom) + ClassApplication.getAppContext().getResources().getString(R.string.endpoint_get_info_tg_custom) + "?idIdioma=" + LanguageUtils.getLanguageId();

            // Contruir objecto JSON a partir de parametros

            JSONObject objectJson = new JSONObject();
            objectJson.put("idTgCustom", ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));

            // Iniciar VOLLEY

            VolleyApiClient client = new VolleyApiClient(this);
            // centersTag makes onObjectResult pass the reply to saveCentersResponse and lets
            // cancelCentersRequest drop the request.
            client.requestJsonObject(tgCustomUrl, objectJson, centersTag);

        } catch (JSONException ex) {
            Log.e("tg-android", "Generic exception", ex);
            idioma.onEmpty();
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
            idioma.onEmpty();
        }

    }

    /**
     * Unwraps the same double "d" envelope as the menu reply, then parses centros, textos and
     * esquema in that order. The center list is built only when all three gave at least one row: 3
     * centers, 1 text row and 0 schema rows fail the check and show the msg_exception1_login
     * dialog. A bad envelope or missing array is only logged, arrays parsed before it stay saved,
     * and the callback gets no call.
     */
    @Override
    public void saveCentersResponse(JSONObject object) {

        try {

            String aux = object.getString("d");
            String respuesta = new JSONObject(aux).getString("d");

            JSONObject jsonObject = new JSONObject(respuesta);
            saveCentersJsonArray(jsonObject.getJSONArray("centros"));
            saveTextsJsonArray(jsonObject.getJSONArray("textos"));
            saveSchemaJsonArray(jsonObject.getJSONArray("esquema"));

            if (getCenterCount() != 0 && getTextCount() != 0 && getSchemaCount() != 0) {
                saveCenterItems(getItems());
            } else {
                view.onDialog(ClassApplication.getAppContext().getResources().getString(R.string.msg_exception1_login));
            }

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }

    }

    /**
     * Rebuilds centers from scratch and persists it through saveItems only after every row parsed;
     * a failing row leaves centers with the rows before it, which still count in getCenterCount,
     * but nothing is persisted.
     */
    @Override
    public void saveCentersJsonArray(JSONArray json) {

        try {

            centers = new ArrayList<>();

            for (int i = 0; i < json.length(); i++) {

                JSONObject row = json.getJSONObject(i);
                Centros data = new Centros(row);

                centers.add(data);

            }

            saveItems(centers);

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }

    }

    /**
     * Zero when no centers reply has been parsed yet.
     */
    @Override
    public int getCenterCount() {
        if (centers != null) {
            return centers.size();
        } else {
            return new ArrayList<>().size();
        }
    }

    /**
     * Stores the list as pretty-printed Gson JSON under ArraysCentro/ArrayListCentros; commit
     * writes synchronously, and failures are only logged.
     */
    @Override
    public void saveItems(ArrayList<Object> data) {

        try {

            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            String json = gson.toJson(data);

            SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("ArraysCentro", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();

            editor.putString("ArrayListCentros", json);
            editor.commit();

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }

    }

    /**
     * Used by both the centers and the news replies. Each row is written through setTexts to the
     * same TextosCentro keys, so after the loop they hold the last row's values; with two rows,
     * the second overwrites the first. An empty array writes nothing and leaves the earlier texts
     * in place.
     */
    @Override
    public void saveTextsJsonArray(JSONArray json) {

        try {

            texts = new ArrayList<>();

            for (int i = 0; i < json.length(); i++) {

                JSONObject row = json.getJSONObject(i);
                Textos data = new Textos(row);

                texts.add(data);

                setTexts(data);

            }

        } catch (JSONException ex) {
            Log.e("tg-android", "Generic exception", ex);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }

    }

    @Override
    public int getTextCount() {
        if (texts != null) {
            return texts.size();
        } else {
            return new ArrayList<>().size();
        }
    }

    /**
     * Copies 24 text fields into TextosCentro with one commit; every call replaces the same keys.
     */
    @Override
    public void setTexts(Textos data) {

        SharedPreferences prefCentro = ClassApplication.getAppContext().getSharedPreferences("TextosCentro", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefCentro.edit();

        editor.putString("Titulo_Sec", data.getTituloSec());
        editor.putString("Promo_Desc", data.getPromoDesc());
        editor.putString("Bienv_Titulo1", data.getBienvTitulo1());
        editor.putString("Ultimo_Desc", data.getUltimoDesc());
        editor.putString("Bienv_Titulo3", data.getBienvTitulo3());
        editor.putString("Bienv_Titulo2", data.getBienvTitulo2());
        editor.putString("Entreno_Desc", data.getEntrenoDesc());
        editor.putString("Horario_Desc", data.getHorarioDesc());
        editor.putString("TituloClub", data.getTituloClub());
        editor.putString("TituloConocenos", data.getTituloConocenos());
        editor.putString("TituloEntrenamiento", data.getTituloEntrenamiento());
        editor.putString("TituloEquipo", data.getTituloEquipo());
        editor.putString("TituloServicios", data.getTituloServicios());
        editor.putString("TituloVentajas", data.getTituloVentajas());
        editor.putString("TituloInstalaciones", data.getTituloInstalaciones());
        editor.putString("TituloPromociones2", data.getTituloPromociones2());
        editor.putString("TituloEntreno2", data.getTituloEntreno2());
        editor.putString("TituloHorario2", data.getTituloHorario2());
        editor.putString("TituloNovedades2", data.getTituloNovedades2());
        editor.putString("TituloCentros", data.getTituloCentros());
        editor.putString("TituloPreinscripcion", data.getTituloPreinscripcion());
        editor.putString("TituloContacto", data.getTituloContacto());
        editor.putString("TituloInicio", data.getTituloInicio());
        editor.putString("TituloNotificaciones", data.getTituloNotificaciones());

        editor.commit();

    }

    /**
     * As in saveTextsJsonArray, each row goes to setSchema, so ValIdiomaInicial ends as the last
     * row's language.
     */
    @Override
    public void saveSchemaJsonArray(JSONArray json) {

        try {

            schema = new ArrayList<>();

            for (int i = 0; i < json.length(); i++) {

                JSONObject row = json.getJSONObject(i);
                Esquema data = new Esquema(row);

                schema.add(data);

                setSchema(data);

            }

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }

    }

    /**
     * Zero before any schema has been parsed, which blocks the center list in saveCentersResponse.
     */
    @Override
    public int getSchemaCount() {
        if (schema != null) {
            return schema.size();
        } else {
            return new ArrayList<>().size();
        }
    }

    /**
     * Stores one language value under IdiomaInicial/ValIdiomaInicial.
     */
    @Override
    public void setSchema(Esquema data) {

        SharedPreferences prefCentro = ClassApplication.getAppContext().getSharedPreferences("IdiomaInicial", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefCentro.edit();

        editor.putString("ValIdiomaInicial", data.getIdioma());
        editor.commit();

    }

    /**
     * Pairs each center's name with the center object, keeping server order, then hands the list
     * to saveCenters, which also notifies the callback.
     */
    @Override
    public void saveCenterItems(ArrayList<Object> items) {

        infoCenters = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {

            // The cast holds because getItems returns centers, which saveCentersJsonArray fills only with
            // Centros.
            Centros data = (Centros) items.get(i);

            infoCenters.add(
                    new InfoCenter(
                            data.getNombre(),
                            data
                    )
            );

        }

        saveCenters(infoCenters);

    }

    /**
     * Persists the InfoCenter list under InfoListadoCentros/ListadoCentros before calling
     * onCentersLoaded, so the stored copy exists when the callback runs; if serializing or saving
     * throws, the callback is not called.
     */
    @Override
    public void saveCenters(List<InfoCenter> data) {

        try {

            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            String json = gson.toJson(data);

            SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("InfoListadoCentros", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();

            editor.putString("ListadoCentros", json);
            editor.commit();

            view.onCentersLoaded(data);

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }

    }

    /**
     * Returns the centers field itself, not a copy, or a new empty list when none was parsed.
     */
    @Override
    public ArrayList<Object> getItems() {
        if (centers != null) {
            return centers;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Enters a center: saves its id, name and language, writes its menu settings, then requests
     * its news. The view argument is not used; the news reply and any failure report to the view
     * field, that is, to the callback last stored by requestStaffMenu, loadData or loadAds.
     */
    @Override
    public void loginCenter(HomeUseCase.HomeCallback view, InfoCenter center, String version) {
        setInfoCenter(center);
        saveCenterMenuInfo(center);
        // The center's id becomes idCentro in the news request body.
        requestNews(center.getObjDatosCentro().getId());
    }

    /**
     * Writes the center's id, name and language to DatosCentro.
     */
    @Override
    public void setInfoCenter(InfoCenter data) {

        SharedPreferences pref = ClassApplication.getAppContext().getSharedPreferences("DatosCentro", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();

        edit.putInt("idArrayCentros", data.getObjDatosCentro().getId());
        edit.putString("nombreArrayCentros", data.getObjDatosCentro().getNombre());
        edit.putString("idioma", data.getObjDatosCentro().getIdioma());

        edit.commit();

    }

    /**
     * Calls the same MenuPrefs.saveMenuInfo as saveUserMenuInfo, with its 17 arguments in the same
     * order. Only diet integration, prizes and booking type come from the center; the other 14 are
     * fixed, for example "0" in the secondary booking type slot and 2 in the booking version slot.
     */
    @Override
    public void saveCenterMenuInfo(InfoCenter center) {

        MenuPrefs.saveMenuInfo(
                center.getObjDatosCentro().getIntegracionDieta(),
                center.getObjDatosCentro().getPremios(),
                center.getObjDatosCentro().getReservas(),
                "",
                false,
                "0",
                true,
                false,
                false,
                false,
                false,
                false,
                2,
                false,
                "",
                "",
                ""
        );

    }

    /**
     * Writes the user profile to PreferenciaLogin with one synchronous commit. isMenuOnlyLoyalty
     * and isTemporaryPassword read the isActivateMenuOnlyLoyalty and isTemporalPassword keys
     * stored here, so the checks in loginUser depend on this write.
     */
    @Override
    public void setUser(Usuario data) {

        SharedPreferences pref = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();

        //User data
        edit.putInt("idCentro", data.getIdCentro());
        edit.putString("nombre", data.getNombre());
        edit.putString("accessToken", data.getAccessToken());
        edit.putString("nombreWEB", data.getNombreWEB());
        edit.putString("idioma", data.getIdioma());
        edit.putBoolean("propia", data.getPropia());
        edit.putInt("idUnidad", data.getIdUnidad());
        edit.putInt("conEmail", data.getConEmail());
        edit.putBoolean("horarioVisible", data.getHorarioVisible());
        edit.putString("customCss", data.getCustomCss());

        edit.putBoolean("perfilApp", data.getPerfilApp());
        edit.putString("integracionDieta", data.getIntegracionDieta());
        edit.putString("chat", data.getChat());
        edit.putString("idSocio", data.getIdSocio());
        edit.putBoolean("isHideCapacityAndAvailabilityMobile", data.getIsHideCapacityAndAvailabilityMobile());
        edit.putBoolean("isActivateMenuOnlyLoyalty", data.getIsActivateMenuOnlyLoyalty());
        edit.putBoolean("isActiveHealthScore", data.getIsActiveHealthScore());
        edit.putBoolean("isActiveQuestionnaires", data.getIsActiveQuestionnaires());
        edit.putBoolean("isTemporalPassword", data.getIsTemporalPassword());

        edit.putBoolean("NEmail", data.getNEmail());
        edit.putString("email", data.getEmail());
        edit.putBoolean("aceptada_lopd", data.getAceptadaLopd());
        edit.putInt("primerDia", data.getPrimerDia());

        edit.putBoolean("isModuleHealthActive", data.getIsModuleHealthActive());
        edit.putBoolean("isActiveFitQuest", data.getIsActiveFitQuest());
        edit.putBoolean("isMindfulnessActive", data.getIsMindfulnessActive());
        edit.putBoolean("isActiveOnboarding", data.getIsActiveOnboarding());
        edit.putBoolean("isAnsweredOnboarding", data.getIsAnsweredOnboarding());

        edit.putInt("totalTasks", data.getTotalTasks());
        edit.putInt("totalCompletedTasks", data.getTotalCompletedTasks());
        edit.putInt("percentageTasks", data.getPercentageTasks());

        edit.commit();

    }

    /**
     * The user's loyalty permission arrives as a JSON string. All seven keys must be present and
     * numeric: one missing key throws before commit, so none of them is written and the previous
     * values stay.
     */
    @Override
    public void saveLoyaltyPermission(Usuario data) {

        try {

            // ob  json

            JSONObject content = new JSONObject(data.getLoyaltyPermission());

            // save

            SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("PREFS_USER_PERMISSION_LOYALTY", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();

            editor.putInt("agreedCommunityTerms", content.getInt("agreedCommunityTerms"));
            editor.putInt("agreedGamificationTerms", content.getInt("agreedGamificationTerms"));
            editor.putInt("loyaltyActive", content.getInt("loyaltyActive"));
            editor.putInt("gamificationActive", content.getInt("gamificationActive"));
            editor.putInt("experienceSurveyType", content.getInt("experienceSurveyType"));
            editor.putInt("experienceSurveyShow", content.getInt("experienceSurveyShow"));
            editor.putInt("communityActive", content.getInt("communityActive"));

            editor.commit();

        } catch (JSONException ex) {
            Log.e("tg-android", "Generic exception", ex);
        }

    }

    /**
     * Stores the user's lopd text under InfoLopd.
     */
    @Override
    public void saveUserLopd(Usuario data) {

        SharedPreferences prefLopd = ClassApplication.getAppContext().getSharedPreferences("InfoLopd", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefLopd.edit();

        editor.putString("lopd", data.getLopd());
        editor.commit();

    }

    /**
     * Hands the user's 17 menu settings to MenuPrefs in the order saveMenuInfo takes them;
     * saveCenterMenuInfo fills the same slots with fixed values.
     */
    @Override
    public void saveUserMenuInfo(Usuario data) {

        MenuPrefs.saveMenuInfo(
                data.getIntegracionDieta(),
                data.getPremios(),
                data.getTipoReserva(),
                data.getLopdDieta(),
                data.getIsQrActive(),
                data.getTipoReservaSecundaria(),
                data.getIsModuleHealthActive(),
                data.getIsActiveFitQuest(),
                data.getIsMindfulnessActive(),
                data.getIsActiveNagi(),
                data.getIsActiveBtScale(),
                data.getIsActiveGoFitPlus(),
                data.getBookingVersion(),
                data.getIsVirtualSectionActive(),
                data.getJsonVirtualSection(),
                data.getStreamingChannel(),
                data.getUrlControlCapacity()
        );

    }

    /**
     * Stores the TgBand code and name in InfoAccesoTgBand.
     */
    @Override
    public void saveTgBandInfo(Usuario data) {

        SharedPreferences pref = ClassApplication.getAppContext().getSharedPreferences("InfoAccesoTgBand", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();

        edit.putString("TgBand", data.getTgBand());
        edit.putString("NombreTgband", data.getNombreTgband());
        edit.commit();

    }

    /**
     * Attaches the staff id, name and center to crash reports, then saves the staff session.
     */
    @Override
    public void setLoginStaff(LoginStaff data) {
        CrashReporter.setStaffDetails(data.getId(), data.getNombre(), data.getIdCentro());
        SessionPreferences2.saveSession(data);
    }

    /**
     * Staff form of saveLoyaltyPermission, with five keys and no survey keys; any missing key
     * leaves PREFS_STAFF_PERMISSION_LOYALTY unchanged. getMessage reads the result.
     */
    @Override
    public void saveStaffLoyaltyPermission(JSONObject object) {

        try {

            SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("PREFS_STAFF_PERMISSION_LOYALTY", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();

            editor.putInt("agreedCommunityTerms", object.getInt("agreedCommunityTerms"));
            editor.putInt("agreedGamificationTerms", object.getInt("agreedGamificationTerms"));
            editor.putInt("loyaltyActive", object.getInt("loyaltyActive"));
            editor.putInt("gamificationActive", object.getInt("gamificationActive"));
            editor.putInt("communityActive", object.getInt("communityActive"));

            editor.commit();

        } catch (JSONException ex) {
            Log.e("tg-android", "Generic exception", ex);
        }

    }

    /**
     * Requests the news, contacts and texts of one center. The body sends the center id and an
     * empty itemsNoticias array; the URL, with the language id, is kept in newsUrl for
     * clearNewsCache. A failure while building or sending calls onEmpty on the view field.
     */
    @Override
    public void requestNews(int idCentro) {

        try {

            // Obtener preferencias

            newsUrl = ClassApplication.getAppContext().getResources().getString(R.string.url_base_tgcustom) + ClassApplication.getAppContext().getResources().getString(R.string.endpoint_get_items_noticias) + "?idIdioma=" + LanguageUtils.getLanguageId();

            // Contruir objecto JSON a partir de parametros

            JSONObject objectJson = new JSONObject();
            objectJson.put("idCentro", idCentro);
            objectJson.put("itemsNoticias", new JSONArray());

            // Iniciar VOLLEY

            VolleyApiClient client = new VolleyApiClient(this);
            // newsTag routes the reply to saveNewsResponse and lets cancelNewsRequest drop the
            // request.
            client.requestJsonObject(newsUrl, objectJson, newsTag);

        } catch (JSONException ex) {
            Log.e("tg-android", "Generic exception", ex);
            view.onEmpty();
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
            view.onEmpty();
        }

    }

    /**
     * Unwraps the double "d" envelope, then parses news, contacts and texts before classifying the
     * news. The order matters on failure: a missing contacta array skips textos and
     * classification, so notifyCompleted is never called. Row errors inside the parsers are caught
     * there and do not stop the later steps.
     */
    @Override
    public void saveNewsResponse(JSONObject object) {

        try {

            String aux = object.getString("d");
            String respuesta = new JSONObject(aux).getString("d");

            JSONObject jsonObject = new JSONObject(respuesta);
            saveNewsItemsJsonArray(jsonObject.getJSONArray("itemsNoticias"));
            saveContactsJsonArray(jsonObject.getJSONArray("contacta"));
            // Overwrites the TextosCentro values written from the centers reply.
            saveTextsJsonArray(jsonObject.getJSONArray("textos"));
            classifyNewsItems(getNewsItems());

        } catch (JSONException ex) {
            Log.e("tg-android", "Generic exception", ex);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }

    }

    /**
     * Replaces newsItems; a bad row stops the loop, and classification then runs on the rows
     * parsed before it.
     */
    @Override
    public void saveNewsItemsJsonArray(JSONArray json) {

        try {

            newsItems = new ArrayList<>();

            for (int i = 0; i < json.length(); i++) {

                JSONObject row = json.getJSONObject(i);
                ItemsNoticias_WebService data = new ItemsNoticias_WebService(row);

                newsItems.add(data);

            }

        } catch (JSONException ex) {
            Log.e("tg-android", "Generic exception", ex);
        }

    }

    @Override
    public ArrayList<ItemsNoticias_WebService> getNewsItems() {
        // Returns the field itself, or a new empty list before any news reply.
        if (newsItems != null) {
            return newsItems;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Replaces contacts and passes them to NewsCache only when every row parsed; on a bad row
     * nothing is saved.
     */
    @Override
    public void saveContactsJsonArray(JSONArray json) {

        try {

            contacts = new ArrayList<>();

            for (int i = 0; i < json.length(); i++) {

                JSONObject row = json.getJSONObject(i);
                CenterLocation data = new CenterLocation(row);

                contacts.add(data);

            }

            saveContacts(contacts);

        } catch (JSONException ex) {
            Log.e("tg-android", "Generic exception", ex);
        }

    }

    /**
     * Splits the news by getTipo into seven lists and stores each through its saveNewsType method;
     * tipos outside 1 to 7 are dropped. Example: tipos 1, 1, 6 and 9 save type 1 after each of its
     * two items and type 6 once, drop the 9, then the final saves store type 1 with two items,
     * type 6 with one and the other five as empty lists. An empty input clears the whole news
     * cache instead. Either way notifyCompleted follows, unless a save throws.
     */
    @Override
    public void classifyNewsItems(ArrayList<ItemsNoticias_WebService> items) {

        try {

            if (items.size() != 0) {

                ArrayList<Object> type1 = new ArrayList<>();
                ArrayList<Object> type2 = new ArrayList<>();
                ArrayList<Object> type3 = new ArrayList<>();
                ArrayList<Object> type4 = new ArrayList<>();
                ArrayList<Object> type5 = new ArrayList<>();
                ArrayList<Object> type6 = new ArrayList<>();
                ArrayList<Object> type7 = new ArrayList<>();

                // Each item is added to the list of its type, which is saved again
                for (int i = 0; i < items.size(); i++) {

                    ItemsNoticias_WebService item = items.get(i);

                    switch (item.getTipo()) {
                        case 1:
                            type1.add(item);
                            saveNewsType1(type1);
                            break;
                        case 2:
                            type2.add(item);
                            saveNewsType2(type2);
                            break;
                        case 3:
                            type3.add(item);
                            saveNewsType3(type3);
                            break;
                        case 4:
                            type4.add(item);
                            saveNewsType4(type4);
                            break;
                        case 5:
                            type5.add(item);
                            saveNewsType5(type5);
                            break;
                        case 6:
                            type6.add(item);
                            saveNewsType6(type6);
                            break;
                        case 7:
                            type7.add(item);
                            saveNewsType7(type7);
                            break;
                        default:
                            break;
                    }

                }

                saveNewsType1(type1);
                saveNewsType2(type2);
                saveNewsType3(type3);
                saveNewsType4(type4);
                saveNewsType5(type5);
                saveNewsType6(type6);
                saveNewsType7(type7);

            } else {
                NewsCache.clearAll();
            }

            notifyCompleted();

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }

    }

    /**
     * Types 1 to 7 map in order to the service, advantage, club, facility, team, promotion and
     * novelty lists of NewsCache.
     */
    @Override
    public void saveNewsType1(ArrayList<Object> items) {
        NewsCache.saveServiceItems(items);
    }

    @Override
    public void saveNewsType2(ArrayList<Object> items) {
        NewsCache.saveAdvantageItems(items);
    }

    @Override
    public void saveNewsType3(ArrayList<Object> items) {
        NewsCache.saveClubItems(items);
    }

    @Override
    public void saveNewsType4(ArrayList<Object> items) {
        NewsCache.saveFacilityItems(items);
    }

    @Override
    public void saveNewsType5(ArrayList<Object> items) {
        NewsCache.saveTeamItems(items);
    }

    @Override
    public void saveNewsType6(ArrayList<Object> items) {
        NewsCache.savePromotionItems(items);
    }

    @Override
    public void saveNewsType7(ArrayList<Object> items) {
        NewsCache.saveNoveltyItems(items);
    }

    /**
     * Contacts are stored in the same NewsCache as the news lists.
     */
    @Override
    public void saveContacts(ArrayList<CenterLocation> items) {
        NewsCache.saveContacts(items);
    }

    /**
     * Ends the news flow by sending the premium tag "premiun" to onMessage of the stored callback.
     */
    @Override
    public void notifyCompleted() {
        view.onMessage(premiumTag);
    }

    /**
     * Cancels queued Volley requests tagged menuTag, the tag requestStaffMenu sends; any error is
     * only logged.
     */
    @Override
    public void cancelMenuRequest() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(menuTag);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    /**
     * Removes the Volley cache entry stored under the key "getMenu".
     */
    @Override
    public void clearMenuCache() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(menuTag);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void clearStaffLogin() {
        try {
            // Removes every key in LOGIN_STAFF, including the token and center id that
            // requestStaffMenu sends.
            ClassApplication.getAppContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE)
                    .edit()
                    .clear()
                    .commit();
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    /**
     * Removes the cached reply whose key is the URL last built by loadData, including its idIdioma
     * value, so an entry cached under another language id is not touched.
     */
    @Override
    public void clearTgCustomCache() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(tgCustomUrl);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    /**
     * Cancels requests tagged centersTag, the tag loadData sends.
     */
    @Override
    public void cancelCentersRequest() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(centersTag);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void clearNewsCache() {
        try {
            // Same rule as above, using the URL built by requestNews.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(newsUrl);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    /**
     * Cancels requests tagged newsTag, the tag requestNews sends.
     */
    @Override
    public void cancelNewsRequest() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(newsTag);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    /***
     * Función para guardar menú TG
     *
     * @param value (true o false)
     */

    @Override
    public void saveTgMenuEnabled(boolean value) {

        SharedPreferences pref = ClassApplication.getAppContext().getSharedPreferences("MenuApp", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        // ExisteTg is written from existsTg, which this class never changes from false, so only
        // ActivateMenuTrainingym follows the argument.
        edit.putBoolean("ExisteTg", existsTg);
        edit.putBoolean("ActivateMenuTrainingym", value);
        edit.commit();

    }

    /**
     * Writes crash-report details, then six preference saves, each with its own commit.
     */
    @Override
    public void saveUserData(Usuario data) {

        // The order of the saves below is free, except that saveLoyaltyPermission runs last. If its JSON is
        // missing or malformed, only the loyalty preferences are skipped and the earlier saves
        // stand.
        CrashReporter.setUserDetails(data.getIdSocio(), data.getNombre(), data.getEmail(), data.getIdCentro());

        // Tg like

        saveTgMenuEnabled(data.getActivateMenuTrainingym());

        // Login

        setUser(data);
        saveUserLopd(data);
        saveUserMenuInfo(data);
        saveTgBandInfo(data);

        // Loyalty / Gamification

        saveLoyaltyPermission(data);

    }

    @Override
    public void clearUserLogin() {
        try {
            // After this, isMenuOnlyLoyalty and isTemporaryPassword return false until setUser writes
            // PreferenciaLogin again.
            ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE)
                    .edit()
                    .clear()
                    .commit();
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    /**
     * Starts an ads fetch with the current time formatted as ISO UTC and the app version; results
     * arrive in onAdsLoaded or onAdsError, which report to the callback stored here.
     */
    @Override
    public void loadAds(HomeUseCase.HomeCallback callback, String version) {

        view = callback;

        // Each call replaces the previous fetcher, so cancelAdsRequest cancels only the latest one.
        loginRequest = new AdsFetcher(this);

        loginRequest.fetchAds(
                AppUtils.formatIsoUtc(AppUtils.getCurrentDate()),
                version
        );

    }

    /**
     * Does nothing before loadAds has created a fetcher.
     */
    @Override
    public void cancelAdsRequest() {
        try {
            if (loginRequest != null) {
                loginRequest.cancelPending();
            }
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    /**
     * Reads the flag that setUser stored; false when no user has been saved.
     */
    @Override
    public boolean isTemporaryPassword() {
        return ClassApplication.getAppContext()
                .getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE)
                .getBoolean("isTemporalPassword", false);
    }

    /**
     * Reads the user flag that setUser stored; false when no user has been saved.
     */
    @Override
    public boolean isMenuOnlyLoyalty() {
        return ClassApplication.getAppContext()
                .getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE)
                .getBoolean("isActivateMenuOnlyLoyalty", false);
    }

    /**
     * Returns "true" only when both stored flags are 1; loyaltyActive 1 with gamificationActive 0
     * gives "false", and so does loyaltyActive 0 with any gamification value. Missing keys default
     * to 0, so before any permission save the result is "false".
     */
    @Override
    public String getToken() {

        SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("PREFS_USER_PERMISSION_LOYALTY", Context.MODE_PRIVATE);
        int loyaltyActive = prefs.getInt("loyaltyActive", 0);
        int gamificationActive = prefs.getInt("gamificationActive", 0);

        if (loyaltyActive == 1) {
            return gamificationActive == 1 ? "true" : "false";
        } else {
            return "false";
        }

    }

    @Override
    public boolean isStaffMenuOnlyLoyalty() {
        // Reads the staff menu preferences, not the user preferences that isMenuOnlyLoyalty reads.
        return ClassApplication.getAppContext()
                .getSharedPreferences("StaffMenu", Context.MODE_PRIVATE)
                .getBoolean("isActivateMenuOnlyLoyalty", false);
    }

    /**
     * Same rule as getToken, applied to the PREFS_STAFF_PERMISSION_LOYALTY values written by
     * saveStaffLoyaltyPermission.
     */
    @Override
    public String getMessage() {

        SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("PREFS_STAFF_PERMISSION_LOYALTY", Context.MODE_PRIVATE);
        int loyaltyActive = prefs.getInt("loyaltyActive", 0);
        int gamificationActive = prefs.getInt("gamificationActive", 0);

        if (loyaltyActive == 1) {
            return gamificationActive == 1 ? "true" : "false";
        } else {
            return "false";
        }

    }

    /**
     * Chooses how to stop the view from the version argument: only "getLoginStaff" leads to
     * onStopped, while "getLoginUser" and any other value lead to onHide. error and title are not
     * used.
     */
    @Override
    public void onAdsError(String error, String title, String version) {
        if (version.equals(loginUserTag)) {
            view.onHide();
        } else {
            if (version.equals(loginStaffTag)) {
                view.onStopped();
            } else {
                view.onHide();
            }
        }
    }

    /**
     * Passes the ads straight to the stored callback; version is not used.
     */
    @Override
    public void onAdsLoaded(Ads data, String version) {
        view.onAdsLoaded(data);
    }

    /**
     * Single entry for every JSON object reply: the tag set by each request picks the handler, and
     * an unknown tag is ignored without any view call.
     */
    @Override
    public void onObjectResult(JSONObject object, String tag) {

        if (tag.equals(menuTag)) {
            saveMenuJsonObject(object);
        } else if (tag.equals(centersTag)) {
            saveCentersResponse(object);
        } else if (tag.equals(newsTag)) {
            saveNewsResponse(object);
        }

    }

    /**
     * Shows any string reply as a dialog, whatever its tag.
     */
    @Override
    public void onStringResult(String object, String tag) {
        view.onDialog(object);
    }

    /**
     * Array replies are ignored.
     */
    @Override
    public void onArrayResult(JSONArray object, String version) {
    }

}
