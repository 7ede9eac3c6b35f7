// Stand-in for Google Fit's Session (play-services-fitness not served): a named workout of one activity over a time interval.
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

public final class Session {
    private final String name;
    private final String activity;
    private final long startMillis;
    private final long endMillis;

    /**
     * Real Session is built with Session.Builder and has no such public constructor.
     */
    public Session(String name, String activity, long startMillis, long endMillis) {
        this.name = name;
        this.activity = activity;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    public String getName() {
        return name;
    }

    public String getActivity() {
        return activity;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }
}
