/*
 * Declares get/set pairs for a questionnaire's id, title, progress and maxScore, plus one
 * HealthScoreCategory link.
 */
package io.realm;

import com.Zaltalin.TgApp.HealthScoreCategory;

public interface HealthScoreQuestionnaireRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public int realmGet$progress();
    public void realmSet$progress(int value);
    public int realmGet$maxScore();
    public void realmSet$maxScore(int value);
    /**
     * This is a single reference rather than a list, so each questionnaire points to at most one
     * category, while a category can list many questionnaires.
     */
    public HealthScoreCategory realmGet$category();
    public void realmSet$category(HealthScoreCategory value);
}
