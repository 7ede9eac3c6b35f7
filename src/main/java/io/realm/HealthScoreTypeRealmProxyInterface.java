/*
 * Declares get/set pairs for a score type's idScoreType, name and score, plus one
 * HealthScoreCategory link.
 */
package io.realm;

import com.Zaltalin.TgApp.HealthScoreCategory;

public interface HealthScoreTypeRealmProxyInterface {
    public int realmGet$idScoreType();
    public void realmSet$idScoreType(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$score();
    public void realmSet$score(int value);
    /**
     * This is a single category reference; categories reach these objects through their types
     * list.
     */
    public HealthScoreCategory realmGet$category();
    public void realmSet$category(HealthScoreCategory value);
}
