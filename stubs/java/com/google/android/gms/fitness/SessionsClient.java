// Stand-in for Google Fit's SessionsClient (play-services-fitness not served): reads the recorded sessions of an interval with their data.
package com.google.android.gms.fitness;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionReadRequest;
import com.google.android.gms.fitness.result.SessionReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SessionsClient {
    private final GoogleSignInAccount account;

    SessionsClient(GoogleSignInAccount account) {
        this.account = account;
    }

    // Sessions that overlap the interval; each with the requested types summed over the session.
    public Task<SessionReadResponse> readSession(SessionReadRequest request) {
        if (account == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED, "The user must be signed in")));
        }
        long start = request.getStartTime(TimeUnit.MILLISECONDS);
        long end = request.getEndTime(TimeUnit.MILLISECONDS);
        List<DataPoint> recorded = FitnessStore.points();
        List<Session> found = new ArrayList<>();
        Map<Session, List<DataSet>> data = new HashMap<>();
        for (Session session : FitnessStore.sessions()) {
            long s = session.getStartTime(TimeUnit.MILLISECONDS);
            long e = session.getEndTime(TimeUnit.MILLISECONDS);
            if (s >= end || e <= start) continue;
            found.add(session);
            List<DataSet> sets = new ArrayList<>();
            for (DataType type : request.getDataTypes()) {
                // Google Fit returns the session's raw points for each requested type. Here they
                // are aggregated over the session instead, with one-field numbers summed and heart
                // rate averaged.
                sets.add(Aggregation.aggregate(type, type, recorded, s, e));
            }
            data.put(session, sets);
        }
        return Tasks.forResult(new SessionReadResponse(found, data));
    }
}
