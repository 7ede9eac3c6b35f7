/*
 * Persists one health-score questionnaire in Realm with its title, its progress against maxScore
 * and a link to the category it belongs to. Categories hold these questionnaires in their pending
 * and answered lists.
 */
package com.Zaltalin.TgApp;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class HealthScoreQuestionnaire extends RealmObject implements io.realm.HealthScoreQuestionnaireRealmProxyInterface {
    public static final String ID_FIELD = "id";
    public static final String TITLE_FIELD = "title";
    public static final String PROGRESS_FIELD = "progress";
    public static final String MAX_SCORE_FIELD = "maxScore";
    public static final String CATEGORY_FIELD = "category";

    /**
     * Default id until a real one is set; id is the primary key, so stored questionnaires need
     * distinct ids.
     */
    public static final int NULL_FORM_ID = -1;

    @PrimaryKey
    public int id;
    public String title;
    public int progress;
    public int maxScore;
    /**
     * Starts null, so code reading a new questionnaire's category has to handle a missing link.
     */
    public HealthScoreCategory category;

    public HealthScoreQuestionnaire() {
        this.id = NULL_FORM_ID;
        this.title = "";
        this.progress = 0;
        this.maxScore = 0;
        this.category = null;
    }



    // Accessors Realm generated at build time for its proxies
    public int realmGet$id() { return id; }
    public void realmSet$id(int value) { this.id = value; }
    public String realmGet$title() { return title; }
    public void realmSet$title(String value) { this.title = value; }
    public int realmGet$progress() { return progress; }
    public void realmSet$progress(int value) { this.progress = value; }
    public int realmGet$maxScore() { return maxScore; }
    public void realmSet$maxScore(int value) { this.maxScore = value; }
    public HealthScoreCategory realmGet$category() { return category; }
    public void realmSet$category(HealthScoreCategory value) { this.category = value; }
}
