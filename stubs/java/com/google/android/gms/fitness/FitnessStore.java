// Part of the Google Fit stand-in (play-services-fitness not served): the fitness data the user's device (or a test) recorded, which the history and sessions clients read.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Session;

import java.util.ArrayList;
import java.util.List;

public final class FitnessStore {
    /**
     * The points and sessions are shared by the whole process rather than kept per account, so
     * every signed-in account reads the same data. Google Fit keeps each account's data apart.
     */
    private static final List<DataPoint> points = new ArrayList<>();
    private static final List<Session> sessions = new ArrayList<>();

    private FitnessStore() {
    }

    // Records one value of a one-field type (steps, distance, heart rate, activity segment...) over [start, end).
    public static synchronized DataPoint record(DataType type, long startMillis, long endMillis, Field field, Object value) {
        DataPoint point = new DataPoint(type, startMillis, endMillis).setValue(field, value);
        points.add(point);
        return point;
    }

    public static synchronized Session recordSession(String name, String activity, long startMillis, long endMillis) {
        Session session = new Session(name, activity, startMillis, endMillis);
        sessions.add(session);
        return session;
    }

    public static synchronized void clear() {
        points.clear();
        sessions.clear();
    }

    static synchronized List<DataPoint> points() {
        return new ArrayList<>(points);
    }

    static synchronized List<Session> sessions() {
        return new ArrayList<>(sessions);
    }
}
