/*
 * Persists the overall health-score summary as one Realm row. The row holds total progress against
 * maxScore, metabolic age with its min and max bounds, biological age, and a list of categories,
 * each carrying its own scores and questionnaires. Every new instance gets dataKey 0, so the
 * summary lives under that single primary key. Writing a new instance with a Realm
 * update-by-primary-key call replaces the previous summary instead of adding a second row.
 */
package com.Zaltalin.TgApp;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class HealthScoreData extends RealmObject implements io.realm.HealthScoreDataRealmProxyInterface {
    /**
     * Each string equals the name of the field it refers to and must be kept in step with it.
     */
    public static final String DATA_KEY_FIELD = "dataKey";
    public static final String PROGESS_FIELD = "progress";
    public static final String MAX_SCORE_FIELD = "maxScore";
    public static final String METABOLIC_AGE_FIELD = "metabolicAge";
    public static final String MAX_METABOLIC_AGE_FIELD = "maxMetabolicAge";
    public static final String MIN_METABOLIC_AGE_FIELD = "minMetabolicAge";
    public static final String BIOLOGICAL_AGE_FIELD = "biologicalAge";
    public static final String CATEGORIES_FIELD = "categories";
    /**
     * Fixed primary key given to every new instance, so a lookup by 0 finds the one stored
     * summary.
     */
    public static final int SINGLETON_DATA_KEY = 0;

    @PrimaryKey
    public int dataKey;
    public int progress;
    public int maxScore;
    public int metabolicAge;
    public int biologicalAge;
    /**
     * Starts as an empty unmanaged list; the setter below swaps the list reference instead of
     * adding items to it.
     */
    public RealmList<HealthScoreCategory> categories;
    /**
     * Bounds around metabolicAge; the constructor sets both to 0, and nothing here checks that min
     * ≤ metabolicAge ≤ max.
     */
    public int maxMetabolicAge;
    public int minMetabolicAge;

    public HealthScoreData() {
        this.dataKey = SINGLETON_DATA_KEY;
        this.progress = 0;
        this.maxScore = 0;
        this.metabolicAge = 0;
        this.biologicalAge = 0;
        this.categories = new RealmList<>();
        this.maxMetabolicAge = 0;
        this.minMetabolicAge = 0;

    }


    // Accessors Realm generated at build time for its proxies
    public int realmGet$dataKey() { return dataKey; }
    public void realmSet$dataKey(int value) { this.dataKey = value; }
    public int realmGet$metabolicAge() { return metabolicAge; }
    public void realmSet$metabolicAge(int value) { this.metabolicAge = value; }
    public int realmGet$biologicalAge() { return biologicalAge; }
    public void realmSet$biologicalAge(int value) { this.biologicalAge = value; }
    public int realmGet$maxMetabolicAge() { return maxMetabolicAge; }
    public void realmSet$maxMetabolicAge(int value) { this.maxMetabolicAge = value; }
    public int realmGet$minMetabolicAge() { return minMetabolicAge; }
    public void realmSet$minMetabolicAge(int value) { this.minMetabolicAge = value; }
    public int realmGet$progress() { return progress; }
    public void realmSet$progress(int value) { this.progress = value; }
    public int realmGet$maxScore() { return maxScore; }
    public void realmSet$maxScore(int value) { this.maxScore = value; }
    public RealmList<HealthScoreCategory> realmGet$categories() { return categories; }
    public void realmSet$categories(RealmList<HealthScoreCategory> value) { this.categories = value; }
}
