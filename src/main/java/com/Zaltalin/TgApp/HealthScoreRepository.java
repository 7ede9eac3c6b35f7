/*
 * Loads health questionnaires from the server over Volley, fills them with the member's stored
 * answers, and sends edited answers back. There are four kinds: a health score questionnaire
 * chosen by id, PAR-Q, risk stratification and IPAQ. Opening a page or item takes two requests:
 * the questionnaire callback parses the form and starts the answers request, and the answers
 * callback fills the parsed model before handing it to the listener. Each send first cancels the
 * pending request under its own tag, then builds a JSON body and chooses PUT or POST. For PAR-Q,
 * risk and IPAQ that choice reads hasCompletedAnswers, which the latest answers load sets, so a
 * page is opened before it is sent. load() opens the Realm instance and preference listener that
 * loadDraft and sync notifications rely on, and release() closes them and clears the context that
 * every URL builder reads.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.HealthScore.Common.QuestionnaireOption;
import com.Zaltalin.TgApp.V2.HealthScore.Common.QuestionnaireQuestion;
import com.Zaltalin.TgApp.V2.HealthScore.Service.SyncHealthScoreService;
import com.android.volley.VolleyError;
import com.proyecto.mygofit.R;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance holds per-session state between calls: the Realm instance, the sync listener and
 * the completed-answers flag. Its answer and send methods are meant to be used in sequence on that
 * same instance.
 */
public class HealthScoreRepository implements
        SharedPreferences.OnSharedPreferenceChangeListener,
        SurveyContract {

    /**
     * Each tag names one kind of request. It is passed to cancelRequests before a new request of
     * that kind, and the callbacks compare it in onSuccess to pick a branch, so every tag string
     * needs to stay distinct.
     */
    private static final String HEALTH_SCORE_GET_QUESTIONNAIRE_TAG =
            "healthScoreGetQuestionnaire";

    private static final String HEALTH_SCORE_GET_ANSWERS_TAG =
            "healthScoreGetQuestionnaireAnswers";

    private static final String HEALTH_SCORE_SEND_QUESTIONNAIRE_TAG =
            "healthScoreSendQuestionnaire";

    /**
     * The PAR-Q, risk and IPAQ tags below follow the same scheme as the health score tags above,
     * one tag each for the questionnaire fetch, the answers fetch and the send.
     */
    private static final String GET_QUESTIONNAIRE_PARQ_TAG =
            "getQuestionnaireParQ";

    private static final String GET_ANSWERS_PARQ_TAG =
            "getQuestionaireAnsersParQ";

    private static final String SEND_QUESTIONNAIRE_PARQ_TAG =
            "sendQuestionaireParQ";

    private static final String GET_QUESTIONNAIRE_RISK_TAG =
            "getQuestionnaireRiskStratification";

    private static final String GET_ANSWERS_RISK_TAG =
            "getQuestionaireAnsersRiskStratification";

    private static final String SEND_QUESTIONNAIRE_RISK_TAG =
            "sendQuestionaireRiskStratification";

    private static final String GET_QUESTIONNAIRE_IPAQ_TAG =
            "getQuestionnaireIPAQ";

    private static final String GET_ANSWERS_IPAQ_TAG =
            "getQuestionaireAnswersIPAQ";

    private static final String SEND_QUESTIONNAIRE_IPAQ_TAG =
            "sendQuestionaireIPAQ";

    /**
     * The token and centre id go into the RequestHeaders of every request. They are read once in
     * the constructor, so later changes to the login preferences are not seen by this instance.
     * When the keys are missing the defaults are an empty token and -1.
     */
    private final String accessToken;
    private final int centerId;
    /**
     * Kept as a string and parsed with Integer.parseInt in most URL and body builders. An empty or
     * non-numeric value makes that parse throw NumberFormatException. In the URL builders the
     * parse runs before the try block, so that exception reaches the caller rather than the error
     * callback.
     */
    private final String memberId;
    private final boolean isActiveHealthScore;
    /**
     * Holds the value of LanguageUtils.getLanguageId(). It is used only as the second format
     * argument of the health score questionnaire URL.
     */
    private final String currentHealthScoreId;
    private Context context;
    /**
     * Shared between loading and sending. AnswersCallback.applyAnswers and
     * IpaqAnswersCallback.parseIpaqAnswers set it, and the PAR-Q, risk and IPAQ senders read it:
     * true sends PUT, false sends POST. It reflects only the most recent answers load, whichever
     * questionnaire that load was for.
     */
    private boolean hasCompletedAnswers = false;
    /**
     * Set by setSyncListener and notified from onSharedPreferenceChanged. Null means nobody is
     * told when a sync finishes.
     */
    private CancelListener listener;
    private SharedPreferences healthScorePrefs;
    private Realm realm;

    /**
     * The login values come from the application-wide context, not the one passed in. The passed
     * context is kept for resource strings and for starting the sync service.
     */
    public HealthScoreRepository(Context context) {
        this.context = context;
        SharedPreferences prefs =
                ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        this.accessToken = prefs.getString("accessToken", "");
        this.centerId = prefs.getInt("idCentro", -1);
        this.memberId = prefs.getString("idSocio", "");
        this.currentHealthScoreId = LanguageUtils.getLanguageId();
        this.isActiveHealthScore = prefs.getBoolean("isActiveHealthScore", false);
    }

    @Override
    public void load() {
        // load() must run before loadDraft, because the Realm instance opened here is what
        // loadDraft uses. release() closes it again.
        this.realm = Realm.getDefaultInstance();
        // Registering here is what makes onSharedPreferenceChanged fire. SharedPreferences keeps
        // listeners only weakly, so this instance must stay referenced for as long as it should
        // hear about syncs.
        this.healthScorePrefs =
                context.getSharedPreferences("health_score_prefs", Context.MODE_PRIVATE);
        this.healthScorePrefs.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void release() {
        // Covers the three health score tags. Pending PAR-Q, risk and IPAQ requests are cancelled
        // only when a new request of the same kind starts.
        ClassApplication.getInstance().cancelRequests(HEALTH_SCORE_GET_QUESTIONNAIRE_TAG);
        ClassApplication.getInstance().cancelRequests(HEALTH_SCORE_GET_ANSWERS_TAG);
        ClassApplication.getInstance().cancelRequests(HEALTH_SCORE_SEND_QUESTIONNAIRE_TAG);
        // The null checks let release() run even when load() never ran.
        if (healthScorePrefs != null) {
            healthScorePrefs.unregisterOnSharedPreferenceChangeListener(this);
        }
        this.healthScorePrefs = null;

        if (realm != null) {
            realm.close();
        }
        this.realm = null;

        // Once this is null, every URL builder and startSync dereference a null context, so the
        // instance is not meant for use after release().
        context = null;
    }

    @Override
    public void requestSync() {
        startSync();
    }

    @Override
    public void startSync() {
        // requestSync() and startSync() both hand work to the sync service with the current
        // context. After release() that context is null.
        SyncHealthScoreService.startSync(context);
    }

    @Override
    public String getUserName() {
        // getUserName and getUserPhotoUrl both read the InfoUsuario preferences and return an
        // empty string when the key is missing.
        SharedPreferences prefs =
                ClassApplication.getAppContext().getSharedPreferences("InfoUsuario",
                        Context.MODE_PRIVATE);

        return prefs.getString("nombre", "");
    }

    @Override
    public String getUserPhotoUrl() {
        SharedPreferences prefs =
                ClassApplication.getAppContext().getSharedPreferences("InfoUsuario",
                        Context.MODE_PRIVATE);

        return prefs.getString("fotoURL", "");
    }

    @Override
    public void loadUserInfo(TextListener listener) {
        // Runs synchronously and calls the listener on the caller's thread, with no network or
        // database access.
        listener.onUserInfoLoaded(getUserName(), getUserPhotoUrl());
    }

    @Override
    public void loadDraft(final LoadListener callback) {
        // Carries the detached copy from the background transaction thread to onSuccess. onSuccess
        // runs on the looper thread that owns the realm field.
        final AtomicReference<HealthScoreData> loaded = new AtomicReference<>(null);

        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The record with dataKey 0 is the draft. Only the first match is read.
                HealthScoreData dbDraft =
                        realm.where(HealthScoreData.class)
                                .equalTo("dataKey", 0)
                                .findFirst();

                if (dbDraft != null && dbDraft.isValid()) {
                    // copyFromRealm detaches the object, so it stays usable after the background
                    // Realm instance closes. The isValid check skips a record that is no longer
                    // valid.
                    loaded.set(realm.copyFromRealm(dbDraft));
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                HealthScoreData draft = loaded.get();

                // When no draft is stored, the listener is not called at all.
                if (draft != null) {
                    callback.onEvaluationLoaded(draft);
                }
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                // A failed read is reported through onLoading; there is no separate error
                // callback.
                callback.onLoading();
            }
        });
    }

    @Override
    public void setSyncListener(CancelListener listener) {
        // Only one listener is kept. A later call replaces it, and passing null stops sync
        // notifications.
        this.listener = listener;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                          String key) {
        // A change to "last_sync_time" means a sync finished. The registered sync listener is
        // told, if one is set.
        if ("last_sync_time".equals(key)) {
            if (this.listener != null) {
                listener.onSyncFinished();
            }
        }
    }

    // -1: PAR-Q, -2: risk stratification, anything else: health score questionnaire id
    @Override
    public void sendAnswers(int pageTypeCode, int pageId,
                            SparseArray<QuestionnaireDraft> answers,
                            NavigationListener callback) {
        // For example, pageTypeCode 12 goes to sendHealthScoreAnswers, where 12 is both the URL
        // argument and the idQuestionnaire in the body, while -1 sends the PAR-Q flags.
        if (pageTypeCode == -1) {
            sendParqAnswers(pageTypeCode, pageId, answers, callback);
        } else if (pageTypeCode == -2) {
            sendRiskAnswers(pageTypeCode, pageId, answers, callback);
        } else {
            sendHealthScoreAnswers(pageTypeCode, pageId, answers, callback);
        }
    }

    // -3: IPAQ
    @Override
    public void submitForm(int itemTypeCode, ListPair answers,
                           NavigationListener callback) {
        // Any other code does nothing, and the callback is never invoked.
        if (itemTypeCode == -3) {
            sendIpaqAnswers(itemTypeCode, answers, callback);
        }
    }

    @Override
    public boolean isHealthScoreActive() {
        // Fixed at construction from the isActiveHealthScore login preference, default false.
        return isActiveHealthScore;
    }

    @Override
    public void clearUserInfoCache() {
        try {
            // Removes the cached Volley entry for the user info URL (service base plus endpoint),
            // so the next fetch of that URL goes to the network. Any failure is only logged.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(
                    ClassApplication.getAppContext().getResources().getString(
                            R.string.url_base_servicios) +
                            ClassApplication.getAppContext().getResources().getString(
                                    R.string.endpoint_getinfousuario));
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void sendParqAnswers(int pageTypeCode, int pageId,
                            SparseArray<QuestionnaireDraft> answers,
                            NavigationListener callback) {
        // The endpoint is formatted with the member id parsed to an int. This parse is outside the
        // try below.
        String strUrl = context.getString(R.string.url_base_hs) +
                context.getResources().getString(R.string.url_send_questionnaire_parq,
                        Integer.parseInt(memberId));

        // Drops any earlier PAR-Q send still pending under this tag, so only the newest send can
        // report back.
        ClassApplication.getInstance().cancelRequests(SEND_QUESTIONNAIRE_PARQ_TAG);

        try {
            RequestHeaders headers = new RequestHeaders(accessToken, centerId);
            JSONObject body = buildParqBody(pageTypeCode, pageId, answers);

            // An empty body counts as nothing to save: onSave is called and no request is made.
            if (body.length() == 0) {
                callback.onSave();
            } else {
                VolleyRequest vRequest = new VolleyRequest(new SendCallback(callback));

                // PUT when the last answers load found a completed questionnaire, POST otherwise.
                if (hasCompletedAnswers) {
                    vRequest.putAsync(strUrl, body, headers,
                            false, SEND_QUESTIONNAIRE_PARQ_TAG);
                } else {
                    vRequest.postAsync(strUrl, body, headers,
                            false, SEND_QUESTIONNAIRE_PARQ_TAG);
                }
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onSaveError();
        }
    }

    /**
     * Reduces every edited question to one yes/no flag by its position. For each draft, the j-th
     * entry of the edited SparseArray (ascending key order) writes value[j], so the position
     * follows key order, not question id, and a later draft overwrites the same positions. For
     * example, edited keys {3, 5} whose first options carry idMemberResponse 0 and 7 give
     * value[0]=true and value[1]=false, and positions 2 to 6 stay false. An eighth question throws
     * ArrayIndexOutOfBoundsException, which the caller turns into onSaveError.
     */
    private JSONObject buildParqBody(int pageTypeCode, int pageId,
                                     SparseArray<QuestionnaireDraft> answers) throws Exception {
        boolean[] value = new boolean[7];
        List<JSONObject> items = new ArrayList<>();

        for (int i = 0; i < answers.size(); i++) {
            QuestionnaireDraft draft = answers.valueAt(i);
            SparseArray<QuestionnaireQuestion> questions = draft.edited;

            for (int j = 0; j < questions.size(); j++) {
                QuestionnaireQuestion question = questions.get(questions.keyAt(j));

                // Only the first option is inspected, so each question needs at least one option.
                // An idMemberResponse of 0 reads as true, and any other value reads as false,
                // including the -1 that parseQuestionnaire starts with.
                if (question.options.get(0).idMemberResponse == 0) {
                    value[j] = true;
                } else {
                    value[j] = false;
                }
            }
        }

        // idMember goes in as an int. Each flag slot that no edited question reached is sent as
        // false.
        JSONObject body = new JSONObject();
        body.put("idMember", Integer.parseInt(memberId));
        body.put("firstQuestion", value[0]);
        body.put("secondQuestion", value[1]);
        body.put("thirdQuestion", value[2]);
        body.put("fourthQuestion", value[3]);
        body.put("fifthQuestion", value[4]);
        body.put("sixthQuestion", value[5]);
        body.put("seventhQuestion", value[6]);

        return body;
    }

    @Override
    public void sendRiskAnswers(int pageTypeCode, int pageId,
                           SparseArray<QuestionnaireDraft> answers,
                           NavigationListener callback) {
        // Same flow as sendParqAnswers, with the risk stratification endpoint, tag and body.
        String strUrl = context.getString(R.string.url_base_hs) +
                context.getResources().getString(R.string.url_send_questionnaire_risk_stratification,
                        Integer.parseInt(memberId));

        ClassApplication.getInstance().cancelRequests(SEND_QUESTIONNAIRE_RISK_TAG);

        try {
            RequestHeaders headers = new RequestHeaders(accessToken, centerId);
            // Holds the request body, despite its name.
            JSONObject response = buildRiskBody(pageTypeCode, pageId, answers);

            if (response.length() == 0) {
                callback.onSave();
            } else {
                VolleyRequest vRequest = new VolleyRequest(new SendCallback(callback));

                // As for PAR-Q, the PUT/POST choice depends on the last answers load having found
                // a completed questionnaire.
                if (hasCompletedAnswers) {
                    vRequest.putAsync(strUrl, response, headers,
                            false, SEND_QUESTIONNAIRE_RISK_TAG);
                } else {
                    vRequest.postAsync(strUrl, response, headers,
                            false, SEND_QUESTIONNAIRE_RISK_TAG);
                }
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onSaveError();
        }
    }

    private JSONObject buildRiskBody(int pageTypeCode, int pageId,
                                     SparseArray<QuestionnaireDraft> answers) throws Exception {
        // Same reduction as buildParqBody but with nine slots, in edited-key order. The first
        // edited question becomes ageQuestion, the second medicalHistoryQuestion, and so on up to
        // hdlQuestion. A tenth question throws and ends in onSaveError.
        boolean[] value = new boolean[9];
        List<JSONObject> items = new ArrayList<>();

        for (int i = 0; i < answers.size(); i++) {
            QuestionnaireDraft draft = answers.valueAt(i);
            SparseArray<QuestionnaireQuestion> questions = draft.edited;

            for (int j = 0; j < questions.size(); j++) {
                QuestionnaireQuestion question = questions.get(questions.keyAt(j));

                // As in PAR-Q, an idMemberResponse of 0 maps to true and anything else to false.
                if (question.options.get(0).idMemberResponse == 0) {
                    value[j] = true;
                } else {
                    value[j] = false;
                }
            }
        }

        JSONObject body = new JSONObject();
        body.put("idMember", Integer.parseInt(memberId));
        body.put("ageQuestion", value[0]);
        body.put("medicalHistoryQuestion", value[1]);
        body.put("smokeQuestion", value[2]);
        body.put("sedentaryQuestion", value[3]);
        body.put("obesityQuestion", value[4]);
        body.put("hypertensionQuestion", value[5]);
        body.put("cholesterolQuestion", value[6]);
        body.put("diabeticQuestion", value[7]);
        body.put("hdlQuestion", value[8]);

        return body;
    }

    @Override
    public void sendIpaqAnswers(int itemTypeCode, ListPair answers,
                         NavigationListener callback) {
        // Same send flow as PAR-Q and risk, with the IPAQ endpoint and a body built from the
        // loaded ListPair.
        String strUrl = context.getString(R.string.url_base_hs) +
                context.getResources().getString(R.string.url_send_questionnaire_ipaq,
                        Integer.parseInt(memberId));

        ClassApplication.getInstance().cancelRequests(SEND_QUESTIONNAIRE_IPAQ_TAG);

        try {
            RequestHeaders headers = new RequestHeaders(accessToken, centerId);
            // An empty entry list or a first entry of another type throws here, and the catch
            // below reports it through onSaveError.
            JSONObject response = buildIpaqBody(answers);

            if (response.length() == 0) {
                callback.onSave();
            } else {
                VolleyRequest vRequest = new VolleyRequest(new SendCallback(callback));

                if (hasCompletedAnswers) {
                    vRequest.putAsync(strUrl, response, headers,
                            false, SEND_QUESTIONNAIRE_IPAQ_TAG);
                } else {
                    vRequest.postAsync(strUrl, response, headers,
                            false, SEND_QUESTIONNAIRE_IPAQ_TAG);
                }
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onSaveError();
        }
    }

    private JSONObject buildIpaqBody(ListPair answers) throws JSONException {
        // Only the first entry is read. loadIpaqAnswers/parseIpaqAnswers always store exactly one
        // PhysicalActivityQuestionnaire there, so the cast holds after a successful load.
        PhysicalActivityQuestionnaire questionnaire =
                (PhysicalActivityQuestionnaire) answers.getEntries().get(0);
        JSONObject response = new JSONObject();
        response.put("idMember", memberId);

        // When the number of days per week is marked unknown, 0 is sent in place of the stored
        // count. The per-day fields below are sent with both their value and their unknown flag.
        if (questionnaire.isUnknownVigorousAweek()) {
            response.put("vigorousAweekQuestion", 0);
        } else {
            response.put("vigorousAweekQuestion", questionnaire.getVigorousAweekQuestion());
        }

        response.put("vigorousAdayQuestion", questionnaire.getVigorousAdayQuestion());
        response.put("unknownVigorousAday", questionnaire.isUnknownVigorousAday());

        if (questionnaire.isUnknownModerateAweek()) {
            response.put("moderateAweekQuestion", 0);
        } else {
            response.put("moderateAweekQuestion", questionnaire.getModerateAweekQuestion());
        }

        response.put("moderateAdayQuestion", questionnaire.getModerateAdayQuestion());
        response.put("unknownModerateAday", questionnaire.isUnknownModerateAday());

        if (questionnaire.isUnknownWalkAweek()) {
            response.put("walkAweekQuestion", 0);
        } else {
            response.put("walkAweekQuestion", questionnaire.getWalkAweekQuestion());
        }

        response.put("walkAdayQuestion", questionnaire.getWalkAdayQuestion());
        response.put("unknownWalkAday", questionnaire.isUnknownWalkAday());
        // Sitting has only a per-day question, with no weekly count.
        response.put("sitAdayQuestion", questionnaire.getSitAdayQuestion());
        response.put("unknownSitAday", questionnaire.isUnknownSitAday());

        return response;
    }

    @Override
    public void sendHealthScoreAnswers(int pageTypeCode, int pageId,
                             SparseArray<QuestionnaireDraft> answers,
                             NavigationListener callback) {
        // The endpoint is formatted with the questionnaire id itself, not with the member id.
        String strUrl = context.getString(R.string.url_base_hs) +
                context.getResources().getString(R.string.url_health_score_send_questionnaire, pageTypeCode);

        ClassApplication.getInstance()
                .cancelRequests(HEALTH_SCORE_SEND_QUESTIONNAIRE_TAG);

        try {
            RequestHeaders headers = new RequestHeaders(accessToken, centerId);
            JSONObject body = buildHealthScoreBody(pageTypeCode, pageId, answers);

            // Without any changed responses there is nothing to send. An exception thrown by
            // onSave is caught here, so it does not reach the outer catch and also trigger
            // onSaveError.
            if (body.getJSONArray("memberResponses").length() == 0) {
                try {
                    callback.onSave();
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                }
            } else {
                VolleyRequest vRequest = new VolleyRequest(new SendCallback(callback));

                // A positive pageId names an existing member questionnaire and is updated with
                // PUT; otherwise POST creates one. Unlike the other senders, this choice does not
                // read hasCompletedAnswers.
                if (pageId > 0) {
                    vRequest.putAsync(strUrl, body, headers,
                            false, HEALTH_SCORE_SEND_QUESTIONNAIRE_TAG);
                } else {
                    vRequest.postAsync(strUrl, body, headers,
                            false, HEALTH_SCORE_SEND_QUESTIONNAIRE_TAG);
                }
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onSaveError();
        }
    }

    private JSONObject buildHealthScoreBody(int pageTypeCode, int pageId,
                                            SparseArray<QuestionnaireDraft> answers) throws Exception {
        // Zero or negative page ids become 0. For example, pageId -1 gives id 0 in the body and in
        // every response item.
        int memberQuestionnaireId = pageId > 0 ? pageId : 0;
        JSONObject body = new JSONObject();
        body.put("id", memberQuestionnaireId);
        body.put("idQuestionnaire", pageTypeCode);
        body.put("idMember", Integer.parseInt(memberId));
        body.put("score", 0);
        // With org.json, putting null removes the key, so completedOn is left out of the body
        // rather than sent as null.
        body.put("completedOn", null);
        JSONArray memberResponses = new JSONArray();

        for (int i = 0; i < answers.size(); i++) {
            QuestionnaireDraft draft = answers.valueAt(i);

            // getChanges pairs each original question with its edited copy, and every pair is
            // diffed into response items.
            for (Map.Entry<QuestionnaireQuestion, QuestionnaireQuestion> entry :
                    draft.getChanges().entrySet()) {
                addResponseDiffs(memberQuestionnaireId, entry.getKey(),
                        entry.getValue(), memberResponses);
            }
        }

        body.put("memberResponses", memberResponses);

        return body;
    }

    /**
     * Compares options by index and turns each difference into one response item. Equal options
     * are skipped. A stored option (idMemberResponse > 0) that is now deleted gives a deletion
     * item. A stored option still present gives an edit with the same id and the new text. An
     * unstored option now present gives a new item with id 0. An unstored option that is deleted
     * gives nothing. For example, an original option with response 41 and a deleted draft copy
     * gives an item with id 41 and isDeleted true.
     */
    private void addResponseDiffs(int memberQuestionnaireId,
                                  QuestionnaireQuestion original,
                                  QuestionnaireQuestion draft,
                                  JSONArray responses) throws JSONException {
        List<JSONObject> addedResponses = new ArrayList<>();
        List<JSONObject> editedResponses = new ArrayList<>();

        // Pairing stops at the shorter list, so options beyond it are ignored. Both lists must
        // keep the same order for index i to mean the same option.
        for (int i = 0; i < original.options.size() && i < draft.options.size(); i++) {
            QuestionnaireOption originalOption = original.options.get(i);
            QuestionnaireOption draftOption = draft.options.get(i);

            // Equality is whatever QuestionnaireOption.equals defines. Options equal under it
            // produce no item.
            if (originalOption.equals(draftOption)) {
                continue;
            }

            if (originalOption.idMemberResponse > 0) {
                if (draftOption.isDeleted) {
                    addedResponses.add(buildDeletedResponse(memberQuestionnaireId,
                            originalOption.idMemberResponse, originalOption.id));
                } else {
                    editedResponses.add(buildResponse(memberQuestionnaireId,
                            originalOption.idMemberResponse, originalOption.id,
                            draftOption.answeredText));
                }
            } else if (!draftOption.isDeleted) {
                editedResponses.add(buildResponse(memberQuestionnaireId, 0,
                        originalOption.id, draftOption.answeredText));
            }
        }

        // Within one question, deletion items are appended before edits and new answers.
        for (JSONObject response : addedResponses) {
            responses.put(response);
        }

        for (JSONObject response : editedResponses) {
            responses.put(response);
        }
    }

    /**
     * The deletion item carries the stored response id both at top level and in the comment, with
     * empty text and score 0.
     */
    private JSONObject buildDeletedResponse(int memberQuestionnaireId,
                                            int memberResponseId,
                                            int optionId) throws JSONException {
        JSONObject item = new JSONObject();
        item.put("id", memberResponseId);
        item.put("idMemberQuestionnaire", memberQuestionnaireId);
        item.put("idOption", optionId);
        item.put("score", 0);
        item.put("isDeleted", true);
        JSONObject comment = new JSONObject();
        comment.put("idMemberResponse", memberResponseId);
        comment.put("text", "");
        item.put("comment", comment);

        return item;
    }

    /**
     * A memberResponseId of 0 marks a new answer. The text is the option's answeredText, which
     * stays empty for options without a stored comment.
     */
    private JSONObject buildResponse(int memberQuestionnaireId,
                                     int memberResponseId,
                                     int optionId,
                                     String memberResponseText) throws JSONException {
        JSONObject item = new JSONObject();
        item.put("id", memberResponseId);
        item.put("idMemberQuestionnaire", memberQuestionnaireId);
        item.put("idOption", optionId);
        item.put("score", 0);
        item.put("isDeleted", false);
        JSONObject comment = new JSONObject();
        comment.put("idMemberResponse", memberResponseId);
        comment.put("text", memberResponseText);
        item.put("comment", comment);

        return item;
    }

    // -3: IPAQ
    @Override
    public void openItem(int itemTypeCode,
                         ItemSelectListener callback) {
        // Any other code is ignored, and the callback is never invoked.
        if (itemTypeCode == -3) {
            loadIpaqQuestionnaire(itemTypeCode, callback);
        }
    }

    // -1: PAR-Q, -2: risk stratification, anything else: health score questionnaire id
    @Override
    public void openPage(int pageTypeCode,
                         PageSelectListener callback) {
        // For example, -2 fetches the risk form by centre id, while 7 fetches health score
        // questionnaire 7 together with the language value.
        if (pageTypeCode == -1) {
            loadParqQuestionnaire(pageTypeCode, callback);
        } else if (pageTypeCode == -2) {
            loadRiskQuestionnaire(pageTypeCode, callback);
        } else {
            fetchHealthScoreQuestionnaire(pageTypeCode, callback);
        }
    }

    @Override
    public void loadParqQuestionnaire(int pageTypeCode,
                           PageSelectListener callback) {
        // The questionnaire URL is formatted with the centre id; pageTypeCode does not appear in
        // it.
        int typeCode = centerId;
        String strUrl = context.getString(R.string.url_base_hs) +
                context.getResources().getString(R.string.url_get_questionnaire_parq,
                        typeCode);

        ClassApplication.getInstance().cancelRequests(GET_QUESTIONNAIRE_PARQ_TAG);

        try {
            RequestHeaders headers = new RequestHeaders(accessToken, centerId);
            // On success QuestionnaireCallback parses the form and calls loadParqAnswers with it,
            // so the listener hears only after both requests.
            new VolleyRequest(new QuestionnaireCallback(callback))
                    .getAsync(strUrl, headers, false, GET_QUESTIONNAIRE_PARQ_TAG);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onPageLoadError();
        }
    }

    @Override
    public void loadParqAnswers(SectionGroup group,
                         PageSelectListener callback) {
        String strUrl = context.getString(R.string.url_base_hs) +
                context.getResources().getString(R.string.url_get_questionnaire_parq_answers,
                        Integer.parseInt(memberId));

        ClassApplication.getInstance().cancelRequests(GET_ANSWERS_PARQ_TAG);
        // The cached copy is removed so the answers always come from the network; otherwise a
        // recent send would not show up in the reloaded answers.
        ClassApplication.getInstance().getRequestQueue().getCache().remove(strUrl);

        try {
            RequestHeaders headers = new RequestHeaders(accessToken, centerId);
            // AnswersCallback writes the stored answers into the group's options in place and then
            // passes the same group to the listener.
            new VolleyRequest(new AnswersCallback(group, callback))
                    .getAsync(strUrl, headers, false, GET_ANSWERS_PARQ_TAG);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onPageLoadError();
        }
    }

    @Override
    public void loadRiskQuestionnaire(int pageTypeCode,
                           PageSelectListener callback) {
        // The risk form is also fetched by centre id and goes through the same two-request chain
        // as PAR-Q.
        int typeCode = centerId;
        String strUrl = context.getString(R.string.url_base_hs) +
                context.getResources().getString(R.string.url_get_questionnaire_risk_stratification,
                        typeCode);

        ClassApplication.getInstance().cancelRequests(GET_QUESTIONNAIRE_RISK_TAG);

        try {
            RequestHeaders headers = new RequestHeaders(accessToken, centerId);
            new VolleyRequest(new QuestionnaireCallback(callback))
                    .getAsync(strUrl, headers, false, GET_QUESTIONNAIRE_RISK_TAG);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onPageLoadError();
        }
    }

    @Override
    public void loadRiskAnswers(SectionGroup group,
                         PageSelectListener callback) {
        String strUrl = context.getString(R.string.url_base_hs) +
                context.getResources().getString(R.string.url_get_questionnaire_risk_stratification_answers,
                        Integer.parseInt(memberId));

        ClassApplication.getInstance().cancelRequests(GET_ANSWERS_RISK_TAG);
        // The cache is cleared for the same reason as the PAR-Q answers: to read the current state
        // after a send.
        ClassApplication.getInstance().getRequestQueue().getCache().remove(strUrl);

        try {
            RequestHeaders headers = new RequestHeaders(accessToken, centerId);
            new VolleyRequest(new AnswersCallback(group, callback))
                    .getAsync(strUrl, headers, false, GET_ANSWERS_RISK_TAG);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onPageLoadError();
        }
    }

    @Override
    public void loadIpaqQuestionnaire(int itemTypeCode, ItemSelectListener callback) {
        // The IPAQ form is fetched by centre id. Its callback builds a ListPair and then requests
        // the answers.
        int typeCode = centerId;
        String strUrl = context.getString(R.string.url_base_hs) +
                context.getResources().getString(R.string.url_get_questionnaire_ipaq,
                        typeCode);

        ClassApplication.getInstance().cancelRequests(GET_QUESTIONNAIRE_IPAQ_TAG);

        try {
            RequestHeaders headers = new RequestHeaders(accessToken, centerId);
            new VolleyRequest(new IpaqQuestionnaireCallback(callback))
                    .getAsync(strUrl, headers, false, GET_QUESTIONNAIRE_IPAQ_TAG);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onItemLoadError();
        }
    }

    @Override
    public void loadIpaqAnswers(ListPair pair,
                         ItemSelectListener callback) {
        String strUrl = context.getString(R.string.url_base_hs) +
                context.getResources().getString(R.string.url_get_questionnaire_ipaq_answers,
                        Integer.parseInt(memberId));

        ClassApplication.getInstance().cancelRequests(GET_ANSWERS_IPAQ_TAG);
        // The cached copy is removed so the flag that parseIpaqAnswers sets matches the server's
        // current state.
        ClassApplication.getInstance().getRequestQueue().getCache().remove(strUrl);

        try {
            RequestHeaders headers = new RequestHeaders(accessToken, centerId);
            // IpaqAnswersCallback puts the single questionnaire entry into this pair and then
            // hands the pair to the listener.
            new VolleyRequest(new IpaqAnswersCallback(pair, callback))
                    .getAsync(strUrl, headers, false, GET_ANSWERS_IPAQ_TAG);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onItemLoadError();
        }
    }

    private void fetchHealthScoreQuestionnaire(int pageTypeCode,
                                               PageSelectListener callback) {
        // Unlike the other forms, the URL carries the questionnaire id and the language value
        // rather than the centre id.
        String strUrl = context.getString(R.string.url_base_hs) +
                context.getResources().getString(R.string.url_health_score_get_questionnaire,
                        pageTypeCode, currentHealthScoreId);

        ClassApplication.getInstance()
                .cancelRequests(HEALTH_SCORE_GET_QUESTIONNAIRE_TAG);

        try {
            RequestHeaders headers = new RequestHeaders(accessToken, centerId);
            new VolleyRequest(new QuestionnaireCallback(callback))
                    .getAsync(strUrl, headers, false, HEALTH_SCORE_GET_QUESTIONNAIRE_TAG);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onPageLoadError();
        }
    }

    private void fetchHealthScoreAnswers(SectionGroup group,
                                         PageSelectListener callback) {
        // Formatted with the member id as a string and the parsed group's id, so this request runs
        // only after the questionnaire is parsed.
        String strUrl = context.getString(R.string.url_base_hs) +
                context.getResources().getString(R.string.url_health_score_get_questionnaire_answers,
                        memberId, group.groupId);

        ClassApplication.getInstance()
                .cancelRequests(HEALTH_SCORE_GET_ANSWERS_TAG);

        // Removing the cached copy keeps reopened pages in step with answers that were just sent.
        ClassApplication.getInstance().getRequestQueue().getCache().remove(strUrl);

        try {
            RequestHeaders headers = new RequestHeaders(accessToken, centerId);
            new VolleyRequest(new AnswersCallback(group, callback))
                    .getAsync(strUrl, headers, false, HEALTH_SCORE_GET_ANSWERS_TAG);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onPageLoadError();
        }
    }

    /**
     * Shared by the three questionnaire fetches. The tag decides which answers request follows the
     * parse, and a tag outside the three branches leads to no callback at all.
     */
    class QuestionnaireCallback implements
            VolleyRequest.ResponseListener {
        private final PageSelectListener callback;

        private QuestionnaireCallback(PageSelectListener callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(JSONObject response,
                              String tag) {
            if (HEALTH_SCORE_GET_QUESTIONNAIRE_TAG.equals(tag)) {
                try {
                    SectionGroup group = parseQuestionnaire(response);
                    fetchHealthScoreAnswers(group, callback);
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                    callback.onPageLoadError();
                }
            } else if (GET_QUESTIONNAIRE_PARQ_TAG.equals(tag)) {
                try {
                    SectionGroup group = parseQuestionnaire(response);
                    loadParqAnswers(group, callback);
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                    callback.onPageLoadError();
                }
            } else if (GET_QUESTIONNAIRE_RISK_TAG.equals(tag)) {
                try {
                    SectionGroup group = parseQuestionnaire(response);
                    loadRiskAnswers(group, callback);
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                    callback.onPageLoadError();
                }
            }
        }

        /**
         * Any missing required key throws JSONException, and the caller reports it through
         * onPageLoadError.
         */
        private SectionGroup parseQuestionnaire(JSONObject response) throws JSONException {
            // The name, blocks and each block's id, title and questions are all required, and any
            // missing one throws.
            int questionnaireId = response.getInt("idQuestionnaire");
            String questionnaireTitle = response.getString("name");
            List<SectionItem> sections = new ArrayList<>();
            JSONArray blocks = response.getJSONArray("blocks");

            for (int i = 0; i < blocks.length(); i++) {
                JSONObject block = blocks.getJSONObject(i);
                int blockId = block.getInt("idBlock");
                String blockTitle = block.getString("title");

                ArrayList<QuestionnaireQuestion> questions = new ArrayList<>();
                JSONArray blockQuestions = block.getJSONArray("questions");

                for (int j = 0; j < blockQuestions.length(); j++) {
                    JSONObject questionData = blockQuestions.getJSONObject(j);
                    // Every question needs a type. Questions of other types are dropped without
                    // reading their other fields.
                    int questionType = questionData.getInt("type");

                    // only question types 1 to 4 are supported
                    if (questionType == 1 ||
                            questionType == 2 ||
                            questionType == 3 ||
                            questionType == 4) {
                        int questionId = questionData.getInt("idQuestion");
                        String questionTitle = questionData.getString("title");

                        List<QuestionnaireOption> options = new ArrayList<>();
                        JSONArray optionArray = questionData.getJSONArray("options");

                        for (int k = 0; k < optionArray.length(); k++) {
                            JSONObject optionData = optionArray.getJSONObject(k);
                            int optionId = optionData.getInt("idOption");
                            boolean optionCanMention = optionData.getBoolean("canBeMentioned");
                            boolean optionDeleted = optionData.getBoolean("isDeleted");
                            String optionTitle = optionData.getString("title");

                            // Options start with idMemberResponse -1 and empty text. applyAnswers
                            // replaces these when stored answers exist.
                            QuestionnaireOption option = new QuestionnaireOption(
                                    optionId, optionCanMention, optionTitle, optionDeleted,
                                    -1, "");
                            options.add(option);
                        }

                        QuestionnaireQuestion question =
                                new QuestionnaireQuestion(questionId, questionTitle,
                                        questionType, options);
                        questions.add(question);
                    }
                }

                // A block is kept even when all its questions were filtered out, so an empty
                // section is possible.
                sections.add(new SectionItem(blockId, blockTitle, questions));
            }

            return new SectionGroup(questionnaireId, questionnaireTitle, sections,
                    -1);
        }

        @Override
        public void onError(@Nullable VolleyError error,
                            String tag,
                            String errorMsg,
                            String errorCode) {
            // Any request error, whatever its tag or code, goes to onPageLoadError.
            callback.onPageLoadError();
        }
    }

    /**
     * Holds the parsed group and mutates its options in place. The listener receives the same
     * group object that the questionnaire parse produced.
     */
    class AnswersCallback implements
            VolleyRequest.ResponseListener {
        private final SectionGroup group;
        private final PageSelectListener callback;

        private AnswersCallback(SectionGroup group,
                                PageSelectListener callback) {
            this.callback = callback;
            this.group = group;
        }

        @Override
        public void onSuccess(JSONObject response,
                              String tag) {
            if (HEALTH_SCORE_GET_ANSWERS_TAG.equals(tag)) {
                try {
                    // The answers are written before onPageSelected, so the listener sees the
                    // filled group. A throw partway through can leave some options filled when
                    // onPageLoadError is called.
                    applyAnswers(response);
                    callback.onPageSelected(group);
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                    callback.onPageLoadError();
                }
            } else if (GET_ANSWERS_PARQ_TAG.equals(tag)) {
                try {
                    applyAnswers(response);
                    callback.onPageSelected(group);
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                    callback.onPageLoadError();
                }
            } else if (GET_ANSWERS_RISK_TAG.equals(tag)) {
                try {
                    applyAnswers(response);
                    callback.onPageSelected(group);
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                    callback.onPageLoadError();
                }
            }
        }

        private void applyAnswers(JSONObject response) throws JSONException {
            // The flag is reset first, so a missing or unreadable completedOn leaves it false and
            // the next PAR-Q or risk send uses POST.
            hasCompletedAnswers = false;

            // answers are only applied when the questionnaire was already completed
            try {
                // Null and empty string both count as not completed. Any read error is swallowed
                // and the flag stays false.
                final String completedOn = response.isNull("completedOn")
                        ? null : response.getString("completedOn");
                hasCompletedAnswers = !TextUtils.isEmpty(completedOn);
            } catch (Exception ignore) {
            }

            if (hasCompletedAnswers) {
                // group.position takes the stored member questionnaire id. Once completed, the id
                // and memberResponses keys are required, and a missing key throws to onSuccess.
                group.position = response.getInt("id");
                JSONArray memberResponses = response.getJSONArray("memberResponses");

                for (int i = 0; i < memberResponses.length(); i++) {
                    JSONObject memberResponse = memberResponses.getJSONObject(i);
                    int optionId = memberResponse.getInt("idOption");
                    int responseId = memberResponse.getInt("id");
                    boolean responseIsDeleted = memberResponse.getBoolean("isDeleted");

                    // Responses whose option id is not in the parsed form are skipped.
                    QuestionnaireOption option = findOption(optionId);
                    if (option != null) {
                        option.idMemberResponse = responseId;
                        option.isDeleted = responseIsDeleted;

                        // Comment text is read only for options that allow mentioning. A missing
                        // comment or text keeps the empty default.
                        if (option.canBeMentioned) {
                            try {
                                JSONObject comment = memberResponse.getJSONObject("comment");
                                option.answeredText = comment.getString("text");
                            } catch (Exception ignore) {
                            }
                        }
                    }
                }
            }
        }

        /**
         * Searches every section, question and option in order. If an option id appears twice, the
         * first match wins, and an unknown id returns null.
         */
        private QuestionnaireOption findOption(int optionId) {
            for (SectionItem section : group.sections) {
                for (QuestionnaireQuestion question : section.questions) {
                    for (QuestionnaireOption option : question.options) {
                        if (option.id == optionId) {
                            return option;
                        }
                    }
                }
            }

            return null;
        }

        @Override
        public void onError(@Nullable VolleyError error,
                            String tag,
                            String errorMsg,
                            String errorCode) {
            callback.onPageLoadError();
        }
    }

    /**
     * Handles the IPAQ questionnaire fetch. A successful parse chains straight into
     * loadIpaqAnswers with the built pair.
     */
    class IpaqQuestionnaireCallback implements
            VolleyRequest.ResponseListener {
        private final ItemSelectListener callback;

        private IpaqQuestionnaireCallback(ItemSelectListener callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(JSONObject response,
                              String tag) {
            if (GET_QUESTIONNAIRE_IPAQ_TAG.equals(tag)) {
                try {
                    ListPair result = buildIpaqQuestionnaire(response);
                    loadIpaqAnswers(result, callback);
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                    callback.onItemLoadError();
                }
            }
        }

        /**
         * Each of the seven question keys must be present, or parsing fails through onItemLoadError.
         * The header text item is always the first list entry, ahead of the questions in this
         * order.
         */
        private ListPair buildIpaqQuestionnaire(JSONObject response) throws JSONException {
            JSONObject vIntenseQuestion = response.getJSONObject("vigorousAweekQuestion");
            JSONObject vIntenseTime = response.getJSONObject("vigorousAdayQuestion");
            JSONObject mIntenseQuestion = response.getJSONObject("moderateAweekQuestion");
            JSONObject mIntenseTime = response.getJSONObject("moderateAdayQuestion");
            JSONObject walkQuestion = response.getJSONObject("walkAweekQuestion");
            JSONObject walkTime = response.getJSONObject("walkAdayQuestion");
            JSONObject sitQuestion = response.getJSONObject("sitAdayQuestion");

            ArrayList<Object> items = new ArrayList<>();
            // The header item carries the user's name, photo URL and two upper-cased resource
            // strings. The name and photo come from local preferences, not from the response.
            HealthTextItem textItem = new HealthTextItem(getUserName(), getUserPhotoUrl(),
                    ClassApplication.getAppContext().getString(R.string.txt_leyenda_detalle_actividad).toUpperCase(),
                    ClassApplication.getAppContext().getString(R.string.health_score_form_block_questions).toUpperCase());

            items.add(textItem);
            items.add(new QuestionInfo(vIntenseQuestion));
            items.add(new QuestionInfo(vIntenseTime));
            items.add(new QuestionInfo(mIntenseQuestion));
            items.add(new QuestionInfo(mIntenseTime));
            items.add(new QuestionInfo(walkQuestion));
            items.add(new QuestionInfo(walkTime));
            items.add(new QuestionInfo(sitQuestion));
            // The pair's second argument is null. The answers load later sets the entries that
            // buildIpaqBody reads.
            ListPair result = new ListPair(items, null);

            return result;
        }

        @Override
        public void onError(@Nullable VolleyError error,
                            String tag,
                            String errorMsg,
                            String errorCode) {
            // Any error on the IPAQ fetch is reported as an item load failure.
            callback.onItemLoadError();
        }
    }

    /**
     * Finishes the IPAQ open: it fills the pair built from the questionnaire and sets the flag
     * that picks PUT or POST for the next send.
     */
    class IpaqAnswersCallback implements
            VolleyRequest.ResponseListener {
        private final ItemSelectListener callback;
        private ListPair pair;

        private IpaqAnswersCallback(ListPair pair,
                                    ItemSelectListener callback) {
            this.callback = callback;
            this.pair = pair;
        }

        @Override
        public void onSuccess(JSONObject response,
                              String tag) {
            if (GET_ANSWERS_IPAQ_TAG.equals(tag)) {
                try {
                    parseIpaqAnswers(response);
                    callback.onItemSelected(pair);
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                    callback.onItemLoadError();
                }
            }
        }

        private void parseIpaqAnswers(JSONObject response) throws JSONException {
            ArrayList<PhysicalActivityQuestionnaire> questionnaires = new ArrayList<>();

            // A non-empty response means stored IPAQ answers exist, so the later send uses PUT. An
            // empty response gives a blank questionnaire and clears the flag, so the send uses POST.
            if (response.length() != 0) {
                hasCompletedAnswers = true;
                // The whole response object goes to the PhysicalActivityQuestionnaire constructor.
                // Any parsing there throws to onSuccess, which reports onItemLoadError.
                questionnaires.add(new PhysicalActivityQuestionnaire(response));
                pair.setEntries(questionnaires);
            } else {
                hasCompletedAnswers = false;
                questionnaires.add(new PhysicalActivityQuestionnaire());
                pair.setEntries(questionnaires);
            }
        }

        @Override
        public void onError(@Nullable VolleyError error,
                            String tag,
                            String errorMsg,
                            String errorCode) {
            // A failed answers load is reported the same way as a failed questionnaire fetch.
            callback.onItemLoadError();
        }
    }

    /**
     * Shared by all four senders. Any of the four send tags calls onSave, a tag outside them calls
     * nothing, and any error calls onSaveError.
     */
    class SendCallback implements
            VolleyRequest.ResponseListener {
        private final NavigationListener callback;

        private SendCallback(NavigationListener callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(JSONObject response, String tag) {
            if (HEALTH_SCORE_SEND_QUESTIONNAIRE_TAG.equals(tag)) {
                callback.onSave();
            } else if (SEND_QUESTIONNAIRE_PARQ_TAG.equals(tag)) {
                callback.onSave();
            } else if (SEND_QUESTIONNAIRE_RISK_TAG.equals(tag)) {
                callback.onSave();
            } else if (SEND_QUESTIONNAIRE_IPAQ_TAG.equals(tag)) {
                callback.onSave();
            }
        }

        @Override
        public void onError(@Nullable VolleyError error,
                            String tag,
                            String errorMsg,
                            String errorCode) {
            // The error details are not passed on. The listener only learns that the save failed.
            callback.onSaveError();
        }
    }
}
