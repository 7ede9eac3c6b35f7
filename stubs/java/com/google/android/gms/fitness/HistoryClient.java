// Stand-in for Google Fit's HistoryClient (play-services-fitness not served): aggregated reads of the recorded data, bucket by bucket.
package com.google.android.gms.fitness;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HistoryClient {
    private final GoogleSignInAccount account;

    HistoryClient(GoogleSignInAccount account) {
        this.account = account;
    }

    public Task<DataReadResponse> readData(DataReadRequest request) {
        // Only a missing account fails here, and the scopes the account granted are never checked.
        // Google Fit also refuses reads that the account has no permission for.
        if (account == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED, "The user must be signed in")));
        }
        List<DataPoint> recorded = FitnessStore.points();
        long start = request.getStartTime(TimeUnit.MILLISECONDS);
        long end = request.getEndTime(TimeUnit.MILLISECONDS);
        long length = request.getBucketDuration(TimeUnit.MILLISECONDS);
        List<Bucket> buckets = new ArrayList<>();
        for (long bucketStart = start; bucketStart < end || bucketStart == start; bucketStart += length) {
            long bucketEnd = Math.min(end, bucketStart + length);
            List<DataSet> sets = new ArrayList<>();
            for (DataType[] pair : request.getAggregates()) {
                sets.add(Aggregation.aggregate(pair[0], pair[1], recorded, bucketStart, bucketEnd));
            }
            buckets.add(new Bucket(bucketStart, bucketEnd, sets));
        }
        return Tasks.forResult(new DataReadResponse(buckets));
    }
}
