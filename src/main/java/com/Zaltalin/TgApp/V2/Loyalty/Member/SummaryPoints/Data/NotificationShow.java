/*
 * Reads three booleans from a JSON object once, in the constructor, and keeps them final. Each key
 * is required: getBoolean throws JSONException when a key is missing or cannot be read as a
 * boolean. A partial object therefore yields no instance, and the caller must handle the
 * exception.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.SummaryPoints.Data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The notices that the points service asks the summary screen to show: the gamification terms,
 * the app-download question and the experience survey ("notificationShow" object).
 */
public class NotificationShow {
    private final boolean gamificationTerms;
    private final boolean appDownloadQuestion;
    private final boolean experienceSurvey;

    public NotificationShow(JSONObject json) throws JSONException {
        gamificationTerms = json.getBoolean("gamificationTerms");
        appDownloadQuestion = json.getBoolean("appDownloadQuestion");
        experienceSurvey = json.getBoolean("experienceSurvey");
    }

    public boolean getGamificationTerms() {
        return gamificationTerms;
    }

    public boolean getAppDownloadQuestion() {
        return appDownloadQuestion;
    }

    public boolean getExperienceSurvey() {
        return experienceSurvey;
    }
}
