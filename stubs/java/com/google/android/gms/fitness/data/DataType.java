// Stand-in for Google Fit's DataType (play-services-fitness not served): the kinds of data the app reads, with their fields; an aggregate of a summed type is the type itself.
package com.google.android.gms.fitness.data;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class DataType {
    static final String ACTIVITY_SCOPE = "https://www.googleapis.com/auth/fitness.activity";
    static final String LOCATION_SCOPE = "https://www.googleapis.com/auth/fitness.location";
    static final String BODY_SCOPE = "https://www.googleapis.com/auth/fitness.body";
    static final String NUTRITION_SCOPE = "https://www.googleapis.com/auth/fitness.nutrition";

    public static final DataType TYPE_MOVE_MINUTES = new DataType("com.google.active_minutes", ACTIVITY_SCOPE, Field.FIELD_DURATION);
    public static final DataType TYPE_STEP_COUNT_DELTA = new DataType("com.google.step_count.delta", ACTIVITY_SCOPE, Field.FIELD_STEPS);
    public static final DataType TYPE_DISTANCE_DELTA = new DataType("com.google.distance.delta", LOCATION_SCOPE, Field.FIELD_DISTANCE);
    public static final DataType TYPE_HEART_RATE_BPM = new DataType("com.google.heart_rate.bpm", BODY_SCOPE, Field.FIELD_BPM);
    public static final DataType TYPE_ACTIVITY_SEGMENT = new DataType("com.google.activity.segment", ACTIVITY_SCOPE, Field.FIELD_ACTIVITY);
    public static final DataType TYPE_CALORIES_EXPENDED = new DataType("com.google.calories.expended", ACTIVITY_SCOPE, Field.FIELD_CALORIES);
    /**
     * Real TYPE_WORKOUT_EXERCISE has exercise, repetitions, duration and resistance fields, not an
     * activity field.
     */
    public static final DataType TYPE_WORKOUT_EXERCISE = new DataType("com.google.activity.exercise", ACTIVITY_SCOPE, Field.FIELD_ACTIVITY);

    public static final DataType AGGREGATE_MOVE_MINUTES = TYPE_MOVE_MINUTES;
    public static final DataType AGGREGATE_STEP_COUNT_DELTA = TYPE_STEP_COUNT_DELTA;
    public static final DataType AGGREGATE_DISTANCE_DELTA = TYPE_DISTANCE_DELTA;
    public static final DataType AGGREGATE_CALORIES_EXPENDED = TYPE_CALORIES_EXPENDED;
    /**
     * Real heart-rate summary also has max and min fields.
     */
    public static final DataType AGGREGATE_HEART_RATE_SUMMARY = new DataType("com.google.heart_rate.summary", BODY_SCOPE, Field.FIELD_AVERAGE);
    /**
     * Real activity summary also has a segment-count field.
     */
    public static final DataType AGGREGATE_ACTIVITY_SUMMARY = new DataType("com.google.activity.summary", ACTIVITY_SCOPE, Field.FIELD_ACTIVITY, Field.FIELD_DURATION);
    /**
     * Real nutrition summary has nutrients and meal-type fields; this one has none.
     */
    public static final DataType AGGREGATE_NUTRITION_SUMMARY = new DataType("com.google.nutrition.summary", NUTRITION_SCOPE);

    private final String name;
    private final String scope;
    private final List<Field> fields;

    private DataType(String name, String scope, Field... fields) {
        this.name = name;
        this.scope = scope;
        this.fields = Collections.unmodifiableList(Arrays.asList(fields));
    }

    public String getName() {
        return name;
    }

    public List<Field> getFields() {
        return fields;
    }

    // OAuth scope that reading (or, with write, writing) this type needs.
    public String getScope(boolean write) {
        return scope + (write ? ".write" : ".read");
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DataType && ((DataType) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
