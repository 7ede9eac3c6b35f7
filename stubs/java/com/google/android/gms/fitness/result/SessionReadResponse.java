// Stand-in for Google Fit's SessionReadResponse (play-services-fitness not served): the sessions read and the data sets of each.
package com.google.android.gms.fitness.result;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Session;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class SessionReadResponse {
    private final List<Session> sessions;
    private final Map<Session, List<DataSet>> dataSets;

    public SessionReadResponse(List<Session> sessions, Map<Session, List<DataSet>> dataSets) {
        this.sessions = Collections.unmodifiableList(sessions);
        this.dataSets = dataSets;
    }

    public List<Session> getSessions() {
        return sessions;
    }

    // The data sets of the session that have this type; empty when the type was not read.
    public List<DataSet> getDataSet(Session session, DataType dataType) {
        List<DataSet> result = new ArrayList<>();
        List<DataSet> ofSession = dataSets.get(session);
        // Real getDataSet throws IllegalArgumentException for a session the response did not
        // return; this stub gives an empty list.
        if (ofSession == null) return result;
        for (DataSet set : ofSession) {
            if (set.getDataType().equals(dataType)) result.add(set);
        }
        return result;
    }
}
