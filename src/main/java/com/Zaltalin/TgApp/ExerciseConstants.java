/*
 * Upper bounds for heart rate, distance, repetitions and duration plus six parameter labels,
 * shared as static fields any code can reassign.
 */
package com.Zaltalin.TgApp;

/**
 * Static limits and labels for exercise parameters.
 */
public class ExerciseConstants {

    public static int HEART_LIMIT = 230;
    public static int DISTANCE_LIMIT = 99;
    public static int REPETITIONS_LIMIT = 99;
    public static int DURATION_LIMIT = 999;

    /**
     * Load and rest have labels here but no matching limit.
     */
    public static String HEART_LABEL = "HEART";
    public static String DISTANCE_LABEL = "DISTANCE";
    public static String REPETITIONS_LABEL = "REPETITIONS";
    public static String LOAD_LABEL = "LOAD";
    public static String REST_LABEL = "REST";
    public static String DURATION_LABEL = "DURATION";

}
