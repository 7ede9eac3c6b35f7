/*
 * Downloads the member's health score from the server and replaces the copy kept in Realm, or
 * deletes that copy on request. startSync and startClear queue an intent, and onHandleIntent
 * handles it on the IntentService worker thread: it opens the default Realm, calls syncData or
 * clearData, and closes Realm. syncData runs fetchAndStore inside one transaction. fetchAndStore
 * does a GET, builds a HealthScoreData tree through parseCategory, parseQuestionnaire and
 * parseScoreType, deletes the old rows and copies in the new tree. The last sync time in
 * HealthScorePrefs changes only after a commit, and a failed sync posts a toast through the
 * main-thread handler.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.RequestHeaders;
import com.Zaltalin.TgApp.VolleyRequest;
import com.Zaltalin.TgApp.HealthScoreCategory;
import com.Zaltalin.TgApp.HealthScoreData;
import com.Zaltalin.TgApp.HealthScorePrefs;
import com.Zaltalin.TgApp.HealthScoreQuestionnaire;
import com.Zaltalin.TgApp.HealthScoreType;
import com.proyecto.mygofit.R;

import io.realm.Realm;

import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Servicio encargado sincronizar en Realm los datos de Health Score del usuario
 */

public class SyncHealthScoreService extends IntentService {

    private static final String LOG_TAG = "SyncHealthScoreService";
    private static final String SERVICE_NAME = "SyncHealthScoreService";

    private static final String ACTION_SYNC = "sync";
    private static final String ACTION_CLEAR = "clear";
    private static final String ACTION_GET_SCORE = "healthScoreGetScore";

    private static final long SYNC_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(15);

    /**
     * Created in onCreate and set to null in onDestroy; showToast reads it to reach the UI thread
     * from the worker thread.
     */
    private Handler mainHandler;

    public static void startSync(Context context) {
        Intent intent = new Intent(context, SyncHealthScoreService.class);
        intent.setAction(ACTION_SYNC);
        context.startService(intent);
    }

    public static void startClear(Context context) {
        Intent intent = new Intent(context, SyncHealthScoreService.class);
        intent.setAction(ACTION_CLEAR);
        context.startService(intent);
    }

    public SyncHealthScoreService() {
        super(SERVICE_NAME);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onDestroy() {
        mainHandler = null;
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // A null intent, or one with any other action, leaves both flags false and returns before
        // Realm is opened.
        boolean startSync = intent != null && ACTION_SYNC.equals(intent.getAction());
        boolean startClear = intent != null && ACTION_CLEAR.equals(intent.getAction());
        if (!startSync && !startClear) {
            return;
        }

        Realm realm = null;
        // The finally block closes the Realm instance on every path, including when syncData or
        // clearData throws.
        try {
            realm = Realm.getDefaultInstance();
            if (startSync) {
                syncData(realm);
            } else if (startClear) {
                clearData(realm);
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    private void clearData(Realm realm) {
        try {
            realm.beginTransaction();
            // Borrar todos los datos guardados
            deleteAllData(realm);
            realm.commitTransaction();
            // Resetear el tiempo de ultima sincronización
            HealthScorePrefs.setLastSyncTime(0);
            Log.d(LOG_TAG, "Health score data cleared");
        } catch (Exception e) {
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            Log.e(LOG_TAG, "Error clearing health score data", e);
        }
    }

    /**
     * Must run inside an open transaction; each caller begins one first.
     */
    private void deleteAllData(Realm realm) throws Exception {
        realm.where(HealthScoreData.class).findAll().deleteAllFromRealm();
        realm.where(HealthScoreCategory.class).findAll().deleteAllFromRealm();
        realm.where(HealthScoreQuestionnaire.class).findAll().deleteAllFromRealm();
        realm.where(HealthScoreType.class).findAll().deleteAllFromRealm();
    }

    private void syncData(Realm realm) {
        try {
            // Fetching, deleting and copying all happen in this single transaction, so any
            // exception cancels it and the previously stored data stays.
            realm.beginTransaction();
            fetchAndStore(realm);
            realm.commitTransaction();
            // Actualizar el tiempo de ultima sincronización
            HealthScorePrefs.setLastSyncTime(System.currentTimeMillis());
            Log.d(LOG_TAG, "Health score data synchronized");
        } catch (Exception e) {
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            Log.e(LOG_TAG, "Error synchronizing health score data", e);
            // A sync error is shown to the user, while a clear error is only logged.
            showToast(R.string.health_score_sync_data_error);
        }
    }

    private void fetchAndStore(Realm realm) throws Exception {
        /* ---------------------- PreferenceLogin --------------------------- */
        SharedPreferences preferences = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        // Missing login values fall back to an empty token, gym id -1 and an empty member id; the
        // request is still sent with these values.
        String accessToken = preferences.getString("accessToken", "");
        int gymId = preferences.getInt("idCentro", -1);
        String memberId = preferences.getString("idSocio", "");
        String baseUrl = getString(R.string.url_base_hs);

        HealthScoreData healthScoreData = new HealthScoreData();
        int maxScoreRef = 0;  // referencia base para score

        String url = getString(R.string.url_health_score_get_score, memberId);
        // Called with the same tag that is then passed to get, so requests are grouped under
        // ACTION_GET_SCORE.
        ClassApplication.getInstance().cancelRequests(ACTION_GET_SCORE);
        VolleyRequest hsGetScore = new VolleyRequest();
        RequestHeaders headerHs = new RequestHeaders(accessToken, gymId);
        // The response is used straight away as a JSONObject, so this call blocks the worker
        // thread until the reply arrives.
        JSONObject response = hsGetScore.get(baseUrl + url, headerHs, false, ACTION_GET_SCORE);
        // Atributos raíz
        int biologicalAge = response.getInt("biologicalAge");
        healthScoreData.realmSet$biologicalAge(biologicalAge);
        // The response is not read for metabolic age; all three metabolic fields are always stored
        // as 0.
        healthScoreData.realmSet$metabolicAge(0);
        healthScoreData.realmSet$minMetabolicAge(0);
        healthScoreData.realmSet$maxMetabolicAge(0);
        // Categories
        maxScoreRef = response.getInt("maxScore");
        healthScoreData.realmSet$maxScore(maxScoreRef);
        JSONArray categories = response.getJSONArray("categories");
        for (int j = 0; j < categories.length(); j++) {
            HealthScoreCategory category = parseCategory(categories.getJSONObject(j));
            // The overall progress is the running sum of category progress; for example,
            // categories scoring 30 and 45 raise it by 75.
            healthScoreData.realmSet$progress(healthScoreData.realmGet$progress() + category.realmGet$progress());
            healthScoreData.realmGet$categories().add(category);
        }
        // Borrar los datos anteriores
        deleteAllData(realm);
        // Empezar a copiar el objeto padre, todos los otros objetos relacionados se
        // copian automáticamente.
        realm.copyToRealmOrUpdate(healthScoreData);
    }

    private HealthScoreCategory parseCategory(JSONObject category) throws Exception {
        HealthScoreCategory itemCategory = new HealthScoreCategory();
        itemCategory.realmSet$id(category.getInt("idCategory"));
        itemCategory.realmSet$name(category.getString("categoryName"));
        itemCategory.realmSet$maxScore(category.getInt("categoryMaxScore"));
        itemCategory.realmSet$progress(category.getInt("categoryMemberResultScore"));
        itemCategory.realmSet$icon(HealthScoreCategory.parseIcon(category.getString("icon")));
        JSONObject sources = category.getJSONObject("sources");
        // The questionnaires and types arrays are both required; if either is missing,
        // getJSONArray throws and the sync fails.
        JSONArray questionnaires = sources.getJSONArray("questionnaires");
        // questionnaires
        for (int k = 0; k < questionnaires.length(); k++) {
            parseQuestionnaire(questionnaires.getJSONObject(k), itemCategory);
        }
        // Types
        JSONArray types = sources.getJSONArray("types");
        for (int k = 0; k < types.length(); k++) {
            parseScoreType(types.getJSONObject(k), itemCategory);
        }
        return itemCategory;
    }

    private void parseQuestionnaire(JSONObject questionnaire, HealthScoreCategory itemCategory) throws Exception {
        HealthScoreQuestionnaire itemQuestionnaire = new HealthScoreQuestionnaire();
        itemQuestionnaire.realmSet$id(questionnaire.getInt("idQuestionnaire"));
        itemQuestionnaire.realmSet$title(questionnaire.getString("name"));
        itemQuestionnaire.realmSet$progress(questionnaire.getInt("score"));
        itemQuestionnaire.realmSet$maxScore(questionnaire.getInt("maxScore"));
        // Each questionnaire keeps a link to its parent category as well as being added to one of
        // the category's two lists.
        itemQuestionnaire.realmSet$category(itemCategory);
        boolean answered = false;
        try {
            if (questionnaire.has("completedOn")) {
                String completedOn = questionnaire.getString("completedOn");
                // A completedOn value that is present, not empty, and not the text "null" in any
                // letter case marks the questionnaire as answered.
                if (!TextUtils.isEmpty(completedOn) && !"null".equalsIgnoreCase(completedOn)) {
                    answered = true;
                }
            }
        } catch (Exception e) {
        }
        if (answered) {
            itemCategory.realmGet$answeredForms().add(itemQuestionnaire);
        } else {
            itemCategory.realmGet$pendingForms().add(itemQuestionnaire);
        }
    }

    private void parseScoreType(JSONObject types, HealthScoreCategory itemCategory) throws Exception {
        HealthScoreType itemType = new HealthScoreType();
        itemType.realmSet$idScoreType(types.getInt("idScoreType"));
        itemType.realmSet$name(types.getString("scoreTypeName"));
        itemType.realmSet$score(types.getInt("memberScore"));
        itemType.realmSet$category(itemCategory);
        // Types are added in the order of the JSON array, and each one keeps a link back to its
        // category.
        itemCategory.realmGet$types().add(itemType);
    }

    private void showToast(@StringRes final int messageResId) {
        Handler handler = mainHandler;
        // If the service has already been destroyed, mainHandler is null and the toast is dropped.
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Posted to the main looper because onHandleIntent runs on a worker thread and
                    // the Toast has to be shown from the UI thread.
                    Toast.makeText(SyncHealthScoreService.this, messageResId, Toast.LENGTH_LONG).show();
                }
            });
        }
    }
}
