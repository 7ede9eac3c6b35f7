/*
 * Serves as the main screen's model. It owns several request helpers, each started by a fetch or
 * send method and stopped by a matching cancel method, and it receives their results through the
 * callback interfaces it implements, forwarding each outcome to the MainViewListener. The
 * user-info response is unpacked into SessionPreferences, the survey preferences, the external-app
 * list and two filtered menu lists, which the getters then return. Most other getters read
 * SharedPreferences files ("PreferenciaLogin", "Encuesta", the loyalty permissions, the units) on
 * each call instead of holding state. Login credentials are read once, in the constructor.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Induction.Data.InductionInformation;
import com.Zaltalin.TgApp.V2.Main.Data.ExternalApp;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.IdOptionMenu;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.LastWeight;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.MenuV2;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.Training;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.proyecto.mygofit.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainMenuModelImpl
        implements
        ExternalAppCallback,
        MainView2,
        LopdCallback,
        NotificationPreferenceCallback,
        UserInfoCallback,
        LastWeightCallback,
        TrainingSessionCallback,
        AcceptLopdCallback,
        AdsService.AdsServiceCallback {

    /**
     * One tag is shared by the scheme GET and by both cancel paths, the one in
     * cancelExternalAppSchemeRequest and the one inside fetchExternalAppScheme.
     */
    private static final String EXTERNAL_APP_SCHEME_KEY = "externalAppScheme";
    /**
     * May be null; most callbacks check it before forwarding.
     */
    private MainView2.MainViewListener view;
    /**
     * Each helper below is created once in the constructor and used by one fetch or send method
     * and one cancel method.
     */
    private UserInfoFetcher loginPresenter;
    private AdsFetcher sessionPresenter;
    private NotificationPreferenceRequest surveyDialogPresenter;
    private LopdAcceptRequest menuPresenter;
    private LopdTaskImpl onboardingPresenter;
    private LastWeightTaskImpl surveyPresenter;
    private ExternalAppRequester tabsPresenter;
    private TrainingSessionTaskImpl notificationsPresenter;
    /**
     * Empty when absent. It is used, together with centerId, only for the headers of the scheme
     * request.
     */
    private final String accessToken;
    /**
     * -1 when no idCentro is stored.
     */
    private final int centerId;
    /**
     * Empty when absent; formatted into the scheme request URL.
     */
    private final String memberId;
    private Gson gson;
    /**
     * Each user-info load replaces this list rather than refilling it, so a list handed out
     * earlier by getMenuItems is emptied by clear() and never receives the new items.
     */
    private ArrayList<MenuV2> highlightMenus;
    private java.lang.reflect.Type listType;
    private ArrayList<MenuV2> secondaryMenus;
    private LastWeight lastWeight;
    /**
     * Null until the first user-info load parses it.
     */
    private List<ExternalApp> externalApps;

    public MainMenuModelImpl(MainView2.MainViewListener view) {
        this.view = view;
        SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        this.accessToken = prefs.getString("accessToken", "");
        this.centerId = prefs.getInt("idCentro", -1);
        this.memberId = prefs.getString("idSocio", "");
        loginPresenter = new UserInfoRequest();
        // sessionPresenter is the only helper given this at construction; the others receive this
        // per call, except the ads fetch.
        sessionPresenter = new AdsFetcher(this);
        surveyDialogPresenter = new NotificationPreferenceRequest();
        menuPresenter = new LopdAcceptRequest();
        onboardingPresenter = new LopdTaskImpl();
        surveyPresenter = new LastWeightTaskImpl();
        tabsPresenter = new ExternalAppRequester();
        notificationsPresenter = new TrainingSessionTaskImpl();
        gson = new Gson();
        highlightMenus = new ArrayList<>();
        secondaryMenus = new ArrayList<>();

    }

    @Override
    public void fetchUserInfo() {
        if (loginPresenter != null)
            loginPresenter.fetchUserInfo(this);
    }

    @Override
    public void cancelUserInfoRequest() {
        if (loginPresenter != null)
            loginPresenter.cancelRequest();
    }

    @Override
    public void onUserInfoLoaded(JSONObject response) {
        loadUserData(response);
    }

    /**
     * Writes happen in the order the fields are read, so a missing key stops the method midway.
     * The earlier SessionPreferences writes are kept, and onMenuLoaded is never called.
     */
    private void loadUserData(JSONObject response) {
        try {
            // The payload is a JSON string nested twice under "d"
            response = new JSONObject(response.getString("d"));
            // For {"d":"{\"d\":\"{...}\"}"}, response now holds the first unwrapped object and
            // user holds the second.
            JSONObject user = new JSONObject(response.getString("d"));
            JSONObject members = user.getJSONObject("socio");
            SessionPreferences.saveUserInfo(members, user);
            // Both booleans are required keys; if either is missing, getBoolean throws.
            SessionPreferences.saveTrainingPermissions(user.getBoolean("tactilEntrenoSocio"), user.getBoolean("canMemberAssignWorkout"));
            SessionPreferences.saveHealthScore(members);
            SessionPreferences.saveMenuInfo(user, members);
            // All four training fields are read as strings; a missing one throws before
            // saveTrainingInformation runs.
            JSONObject trainingInfo = user.getJSONObject("infoEntreno");
            Training training = new Training();
            training.setCaloriesTraining(trainingInfo.getString("caloriasConsumidas"));
            training.setObjetive(trainingInfo.getString("objetivo"));
            training.setImgObjectiveURL(trainingInfo.getString("imagenObjetivoURL"));
            training.setIdObjective(trainingInfo.getString("idObjetivo"));
            SessionPreferences.saveTrainingInformation(training);
            // External apps are parsed before the survey and menus, so a later menu failure still
            // leaves externalApps set.
            loadExternalApps(members);
            // This parses the same inner string as user, so "encuesta" is read from the user
            // object.
            JSONObject response3 = new JSONObject(response.getString("d"));
            String resultado = response3.getString("encuesta");
            // An empty string or the literal text "null" counts as no survey; in both cases the
            // raw string is still stored.
            if (!TextUtils.isEmpty(resultado) && !resultado.equals("null")) {
                saveSurvey(true, resultado);
            } else {
                saveSurvey(false, resultado);
            }
            highlightMenus.clear();
            JSONObject menus = user.getJSONObject("menu");
            JSONArray menu1 = menus.getJSONArray("highlightMenu");
            listType = new TypeToken<List<MenuV2>>() {
            }.getType();
            highlightMenus = gson.fromJson(menu1.toString(), listType);
            secondaryMenus.clear();
            JSONArray menu2 = menus.getJSONArray("secondaryMenu");
            listType = new TypeToken<List<MenuV2>>() {
            }.getType();
            secondaryMenus = gson.fromJson(menu2.toString(), listType);
            // Both lists are filtered against IdOptionMenu.menuOptions after parsing, so the view
            // receives only known option ids.
            removeMenusNotIn(highlightMenus, IdOptionMenu.menuOptions);
            removeMenusNotIn(secondaryMenus, IdOptionMenu.menuOptions);
            if (view != null)
                view.onMenuLoaded(highlightMenus, secondaryMenus, this.externalApps);
        } catch (JSONException ex) {
            Log.e("tg-android", "Generic exception", ex);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Without autologinApps, an empty string is passed to parseList. Anything it throws propagates
     * to loadUserData's catch.
     */
    private void loadExternalApps(JSONObject members) throws Exception {
        externalApps = ExternalApp.parseList(members.has("autologinApps") ?
            members.getJSONArray("autologinApps").toString() :
            "");
    }

    /**
     * Stores the survey flag and its raw JSON. dispatchSurvey and isPremium read them back later.
     */
    @Override
    public void saveSurvey(boolean hasSurvey, String surveyJson) {
        // The "Encuesta" file holds both the flag and the raw JSON; isPremium reads the flag, and
        // dispatchSurvey reads the JSON.
        SharedPreferences.Editor editor = ClassApplication.getAppContext().getSharedPreferences("Encuesta", Context.MODE_PRIVATE)
                .edit();
        editor.putBoolean("TieneEncuesta", hasSurvey);
        editor.putString("Encuesta", surveyJson);
        editor.apply();
    }

    @Override
    public void dispatchSurvey(MainView2.MainViewCallback callback) {
        try {
            String surveyJson = getSurveyJson();
            // An empty stored string makes this throw; the error is logged and no survey is
            // opened.
            JSONObject json = new JSONObject(surveyJson);
            String idType = json.getString("idTipoEncuesta");
            String followText = json.getString("seguirParticipando");
            String type = json.getString("tipoEncuesta");
            // Every branch requires seguirParticipando to be "true". Ids 32 and 33 open the same
            // class-opinion survey, and id 0 branches on tipoEncuesta: 0 opens the generic survey,
            // 1 the monitor list. Any other combination, for example id 35 with "false", opens
            // nothing.
            if (idType.equals("35") && followText.equals("true"))
                callback.openScoreSurvey(surveyJson);
            else if (idType.equals("32") && followText.equals("true"))
                callback.openClassOpinionSurvey(surveyJson);
            else if (idType.equals("33") && followText.equals("true"))
                callback.openClassOpinionSurvey(surveyJson);
            else if (idType.equals("0") && followText.equals("true") && type.equals("0"))
                callback.openGenericSurvey(surveyJson, "0");
            else if (idType.equals("0") && followText.equals("true") && type.equals("1"))
                callback.openMonitorListSurvey(surveyJson);
        } catch (JSONException ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    private String getSurveyJson() {
        SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("Encuesta", Context.MODE_PRIVATE);
        String json = prefs.getString("Encuesta", "");
        return json;
    }

    @Override
    public boolean isCustomApp() {
        // Both stored ints must be exactly 1; a missing key defaults to 0 and gives false.
        return this.getGamificationTermsAgreed() == 1 && this.getExperienceSurveyShown() == 1;
    }

    private int getGamificationTermsAgreed() {
        final SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("PREFS_USER_PERMISSION_LOYALTY", Context.MODE_PRIVATE);
        return prefs.getInt("agreedGamificationTerms", 0);
    }

    private int getExperienceSurveyShown() {
        final SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("PREFS_USER_PERMISSION_LOYALTY", Context.MODE_PRIVATE);
        return prefs.getInt("experienceSurveyShow", 0);
    }

    @Override
    public boolean isPremium() {
        SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("Encuesta", Context.MODE_PRIVATE);
        // False until saveSurvey has stored a survey, for example before any user-info load.
        boolean showSurvey = prefs.getBoolean("TieneEncuesta", false);
        return showSurvey;
    }

    @Override
    public ArrayList<MenuV2> getMenuItems() {
        return highlightMenus;
    }

    @Override
    public ArrayList<MenuV2> getExternalMenuItems() {
        return secondaryMenus;
    }

    @Override
    public MenuV2 getMenuItem(ArrayList<MenuV2> menuItems, int id) {
        // Linear scan that returns the first item with a matching id, or null for no match or an
        // empty list.
        MenuV2 menu = null;
        for (MenuV2 item : menuItems) {
            if (item.getIdOption() == id) {
                menu = item;
                break;
            }
        }
        return menu;
    }

    // Keeps only the menus whose option id appears in validMenuIds
    private void removeMenusNotIn(ArrayList<MenuV2> menus, int[] validMenuIds) {
        // Removing through the iterator avoids the ConcurrentModificationException that removing
        // from the list inside the loop would raise.
        Iterator<MenuV2> iter = menus.iterator();
        while (iter.hasNext()) {
            if (!containsId(validMenuIds, iter.next().getIdOption())) {
                iter.remove();
            }
        }
    }

    private boolean containsId(int[] menuLabels, int menuId) {
        // binarySearch is defined only for an ascending array. With {1,3,5}, id 3 returns 1 and is
        // kept, while id 4 returns -3 and is removed.
        return Arrays.binarySearch(menuLabels, menuId) >= 0;
    }

    @Override
    public void onAcceptLopdError(String title, String message) {
        if (view != null)
            view.onLopdAcceptanceError(title, message);
    }

    @Override
    public boolean isLopdAccepted() {
        return SessionPreferences.isLopdAccepted();
    }

    @Override
    public String getLopdText() {
        return SessionPreferences.getLopdText();
    }

    @Override
    public String getBookingUrl() {
        return MenuPrefs.getURLReserva();
    }

    @Override
    public String getSecondaryBookingUrl() {
        return MenuPrefs.getURLReservaSecundaria();
    }

    @Override
    public ImageCard getUserSummary() {
        return SessionPreferences.getUserSummary();
    }

    @Override
    public boolean hasInduction() {
        SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        // Defaults to true when no onboarding flag is stored.
        return prefs.getBoolean("isActiveOnboarding", true);
    }

    @Override
    public int getTotalTasks() {
        SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        int totalTasks = prefs.getInt("totalTasks", 0);
        return totalTasks;
    }

    @Override
    public int getCompletedTasks() {
        SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        int totalTaskCompleted = prefs.getInt("totalCompletedTasks", 0);
        return totalTaskCompleted;
    }

    @Override
    public int getTasksPercentage() {
        SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        int percentageTasks = prefs.getInt("percentageTasks", 0);
        return percentageTasks;
    }

    @Override
    public InductionInformation getInductionInformation() {
        SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        // Same three keys and zero defaults as the three getters above, combined into one object.
        return new InductionInformation(prefs.getInt("totalTasks", 0),
                prefs.getInt("totalCompletedTasks", 0),
                prefs.getInt("percentageTasks", 0));
    }

    @Override
    public boolean isOnboardingAnswered() {
        SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        // Defaults to true when the key is absent.
        boolean isAnsweredOnboarding = prefs.getBoolean("isAnsweredOnboarding", true);
        return isAnsweredOnboarding;
    }

    @Override
    public void fetchAds() {
        if (sessionPresenter != null)
            sessionPresenter.fetchAds(AppUtils.formatIsoUtc(AppUtils.getCurrentDate()),"");
    }

    @Override
    public void cancelAdsRequest() {
        if (sessionPresenter != null)
            sessionPresenter.cancelPending();
    }

    @Override
    public void sendNotificationPreference(boolean setGamificationTerms) {
        // This object is passed as the callback, and its result leads to onNoData or onRetry on
        // the view.
        if (surveyDialogPresenter != null)
            surveyDialogPresenter.setNotificationPreference(this, setGamificationTerms);
    }

    @Override
    public void cancelNotificationPreferenceRequest() {
        if (surveyDialogPresenter != null)
            surveyDialogPresenter.cancelRequest();
    }

    @Override
    public void sendLopdAcceptance() {
        if (menuPresenter != null)
            menuPresenter.acceptLopd(this);
    }

    @Override
    public void cancelLopdAcceptanceRequest() {
        if (menuPresenter != null)
            menuPresenter.cancelRequest();
    }

    @Override
    public void saveLopdAccepted() {
        SessionPreferences.acceptLopd();
    }

    @Override
    public void postAcceptLopd() {
        if (onboardingPresenter != null)
            onboardingPresenter.postAcceptLopd(this);
    }

    @Override
    public void cancelPostAcceptLopdRequest() {
        if (onboardingPresenter != null)
            onboardingPresenter.cancelRequests();
    }

    @Override
    public void fetchLastWeight() {
        if (surveyPresenter != null)
            surveyPresenter.fetchLastWeight(this);
    }

    @Override
    public void cancelLastWeightRequest() {
        if (surveyPresenter != null)
            surveyPresenter.cancelRequests();
    }

    @Override
    public boolean isBtScaleActive() {
        return SessionPreferences.isBtScaleActive();
    }

    @Override
    public boolean isHealthModuleActive() {
        return SessionPreferences.isHealthModuleActive();
    }

    @Override
    public LastWeight getLastWeight() {
        return lastWeight;
    }

    @Override
    public String getAnalysisTitle() {
        return SessionPreferences.getAnalysisTitle();
    }

    @Override
    public MembershipInfo getMembership() {
        SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("InfoUnidades", Context.MODE_PRIVATE);
        // Defaults of "m", "m/Km" and "Kg" are used when InfoUnidades has no stored units.
        return new MembershipInfo(prefs.getString("UnidadM", "m"), prefs.getString("UnidadKh", "m/Km"),
                prefs.getString("UnidadKg", "Kg"));
    }

    @Override
    public String getTrainingObjective() {
        return SessionPreferences.getTrainingObjective();
    }

    @Override
    public boolean canMemberAssignWorkout() {
        return SessionPreferences.canMemberAssignWorkout();
    }

    @Override
    public void onLastWeightLoaded(JSONObject response) {
        // The whole response is mapped by Gson and kept for getLastWeight; the view also receives
        // the current scale flag.
        lastWeight = gson.fromJson(response.toString(), LastWeight.class);
        if (view != null)
            view.onWeightLoaded(lastWeight, isBtScaleActive());
    }

    @Override
    public void fetchExternalApp() {
        if (tabsPresenter != null)
            tabsPresenter.fetchExternalApp(this, AppConstants.PRODUCT_NAME);
    }

    @Override
    public void cancelExternalAppRequest() {
        if (tabsPresenter != null)
            tabsPresenter.cancelRequests();
    }

    @Override
    public void onExternalAppsLoaded(JSONObject response) {
        String url = "";
        try {
            url = response.getString("url");
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            // A missing url still reaches the view, as an empty string.
            url = "";
        }
        if (view != null)
            view.onUrl(url);

    }

    @Override
    public void onExternalAppsError(String errorMessage) {
        if (view != null)
            view.onMessage(errorMessage);
    }

    @Override
    public void fetchTrainingSession() {
        if (notificationsPresenter != null)
            notificationsPresenter.fetchTrainingSession(this);
    }

    @Override
    public void cancelTrainingSessionRequest() {
        if (notificationsPresenter != null)
            notificationsPresenter.cancelRequests();
    }

    @Override
    public void onSessionLoaded(JSONObject response) {
        // The response content is not read; only its arrival is signalled.
        if (view != null)
            view.onDailyTrainingAvailable();
    }

    @Override
    public void onSessionError(String errorMessage, String error) {
        if (view != null)
            view.onAlert(errorMessage, error);
    }

    @Override
    public void cancelExternalAppSchemeRequest() {
        try {
            // Cancels the scheme requests tagged with EXTERNAL_APP_SCHEME_KEY, the same tag that
            // fetchExternalAppScheme uses.
            ClassApplication.getInstance().getRequestQueue().cancelAll(EXTERNAL_APP_SCHEME_KEY);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void fetchExternalAppScheme(String scheme) {
        // The URL is the members base followed by the scheme path formatted with memberId and
        // scheme.
        String host = ClassApplication.getAppContext().getString(R.string.url_base_tg_members) +
                ClassApplication.getAppContext().getString(R.string.url_external_app_scheme, String.valueOf(this.memberId), scheme);
        VolleyRequest request = new VolleyRequest(
                new VolleyRequest.ResponseListener() {
                    @Override
                    public void onSuccess(JSONObject response, String tag) {
                        try {
                            // A missing url or package is logged, and the view is not called.
                            if (view != null)
                                view.openAppOrStore(response.getString("url"), response.getString("package"));
                        } catch (Exception e) {
                            Log.e("tg-android", "Generic exception", e);
                        }
                    }

                    @Override
                    public void onError(@Nullable VolleyError error, String objScheme, String url, String packageUrl) {
                        // A null error is ignored; otherwise the view falls back to opening the
                        // url supplied with the error.
                        if (error != null) {
                            Log.e("tg-android", "Generic exception", error);
                            if (view != null)
                                view.onOpenUrl(url);
                        }
                    }
                });

        // Cancels by the same tag before the new GET is sent with that tag.
        ClassApplication.getInstance().cancelRequests(EXTERNAL_APP_SCHEME_KEY);
        request.getAsync(host, new RequestHeaders(accessToken, centerId), false, EXTERNAL_APP_SCHEME_KEY);
    }

    @Override
    public void onLastWeightError(String titleError, String msgError) {

    }

    @Override
    public void onLopdAccepted(JSONObject response) {
        // The response is unused; acceptance leads straight to refreshCaches.
        onLoadComplete(response);
    }

    private void onLoadComplete(JSONObject response) {
        refreshCaches();
    }

    /**
     * Runs after the consent step succeeds. It re-runs startup and revokes Google Fit access
     * before the view is told daily training is available.
     */
    public void refreshCaches() {
        try {
            AppStartup.reset();
            FitnessPermissions.revokeGoogleFitAccess();
            if (view != null)
                view.onDailyTrainingAvailable();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onUserInfoError(String errorCode, String errorDescription) {
        // The error details are dropped; the view is only told to show its loading state.
        if (view != null)
            view.onLoading();
    }

    @Override
    public void onAcceptLopdSuccess(JSONObject response) {
        // Success from the acceptance request is reported to the view as onLopdAccepted.
        if (view != null)
            view.onLopdAccepted();
    }

    @Override
    public void onLopdError(String errorMessage, String error) {
        // A consent error restarts the view through onStart; the message is not passed on.
        if (view != null)
            view.onStart();
    }

    @Override
    public void onAdsLoaded(Ads ads, String cacheKey) {
        // Ads whose id equals the saved one are skipped; for example, a saved id of 7 and a loaded
        // id of 7 show nothing.
        if (ads.getId() != AdsPreferences.getSavedAdId())
            view.onAdsLoaded(ads);
    }

    @Override
    public void onAdsError(String errorMessage, String error, String cacheKey) {

    }

    @Override
    public void onPreferenceSet(JSONObject response) {
        // A successful preference call is reported as onNoData; the response is not read.
        if (view != null)
            view.onNoData();
    }

    @Override
    public void onPreferenceError(String errorMessage, String error) {
        // A failed preference call asks the view to retry; the error text is dropped.
        if (view != null)
            view.onRetry();
    }

}
