// Stand-in for Google Fit's FitnessActivities (play-services-fitness not served): activity names.
package com.google.android.gms.fitness;

public final class FitnessActivities {
    public static final String SLEEP = "sleep";

    private FitnessActivities() {
    }
}
