/*
 * Declares a get/set pair for each field of a health score category. The scalar fields are id,
 * progress, maxScore, name and icon. The three RealmList fields link to HealthScoreType and
 * HealthScoreQuestionnaire objects, and both of those types declare a single category link back to
 * HealthScoreCategory.
 */
package io.realm;

import com.Zaltalin.TgApp.HealthScoreQuestionnaire;
import com.Zaltalin.TgApp.HealthScoreType;

public interface HealthScoreCategoryRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$progress();
    public void realmSet$progress(int value);
    public int realmGet$maxScore();
    public void realmSet$maxScore(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$icon();
    public void realmSet$icon(int value);
    public RealmList<HealthScoreType> realmGet$types();
    public void realmSet$types(RealmList<HealthScoreType> value);
    /**
     * The same element type is held in two separate lists, pendingForms and answeredForms, and
     * each list has its own get/set pair.
     */
    public RealmList<HealthScoreQuestionnaire> realmGet$pendingForms();
    public void realmSet$pendingForms(RealmList<HealthScoreQuestionnaire> value);
    public RealmList<HealthScoreQuestionnaire> realmGet$answeredForms();
    public void realmSet$answeredForms(RealmList<HealthScoreQuestionnaire> value);
}
