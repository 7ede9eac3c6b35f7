/*
 * Static-only helper with a private constructor.
 */
package com.Zaltalin.TgApp;

/**
 * Calories still left of the day's diet target.
 */
public final class CalorieCalculator {

    private CalorieCalculator() {
    }

    /**
     * The target minus what was consumed; below zero when the member ate more than the target.
     */
    public static int calculate(int targetKcal, float consumedKcal) {
        // The float difference is cut toward zero: 2000 − 1500.7 gives 499, and 2000 − 2100.5
        // gives −100.
        return (int) (targetKcal - consumedKcal);
    }
}
