/*
 * A Realm-stored entity keyed by idScoreType that links a named score to its HealthScoreCategory.
 * The realmGet$/realmSet$ pairs are the accessors its proxy interface requires, and each one reads
 * or writes the matching field directly.
 */
package com.Zaltalin.TgApp;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model of a score type within a health score category (its name and the member's score).
 */
public class HealthScoreType extends RealmObject implements io.realm.HealthScoreTypeRealmProxyInterface {
    @PrimaryKey
    public int idScoreType;
    public String name;
    public int score;
    public HealthScoreCategory category;

    public HealthScoreType() {
        // Realm needs this no-argument constructor; name starts empty rather than null for objects
        // built through it.
        this.name = "";
    }

    // Accessors Realm generated at build time for its proxies
    public int realmGet$idScoreType() { return idScoreType; }
    public void realmSet$idScoreType(int value) { this.idScoreType = value; }
    public String realmGet$name() { return name; }
    public void realmSet$name(String value) { this.name = value; }
    public int realmGet$score() { return score; }
    public void realmSet$score(int value) { this.score = value; }
    public HealthScoreCategory realmGet$category() { return category; }
    public void realmSet$category(HealthScoreCategory value) { this.category = value; }
}
