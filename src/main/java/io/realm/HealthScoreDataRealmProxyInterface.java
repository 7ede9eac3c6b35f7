/*
 * Declares get/set pairs for a health score data record. It holds an int dataKey, metabolic and
 * biological ages, a minimum and maximum metabolic age, progress and maxScore. It also holds a
 * RealmList of HealthScoreCategory links, so one record can reach many categories.
 */
package io.realm;

import com.Zaltalin.TgApp.HealthScoreCategory;

public interface HealthScoreDataRealmProxyInterface {
    public int realmGet$dataKey();
    public void realmSet$dataKey(int value);
    public int realmGet$metabolicAge();
    public void realmSet$metabolicAge(int value);
    public int realmGet$biologicalAge();
    public void realmSet$biologicalAge(int value);
    public int realmGet$maxMetabolicAge();
    public void realmSet$maxMetabolicAge(int value);
    public int realmGet$minMetabolicAge();
    public void realmSet$minMetabolicAge(int value);
    public int realmGet$progress();
    public void realmSet$progress(int value);
    public int realmGet$maxScore();
    public void realmSet$maxScore(int value);
    /**
     * This is the only non-scalar field here; its element type in turn holds lists of types and
     * questionnaires.
     */
    public RealmList<HealthScoreCategory> realmGet$categories();
    public void realmSet$categories(RealmList<HealthScoreCategory> value);
}
