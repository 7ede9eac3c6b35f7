// Stand-in for Google Fit's DataReadRequest (play-services-fitness not served): which types to aggregate, over what time, in buckets of what length.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DataReadRequest {
    private final List<DataType[]> aggregates;
    private final long startMillis;
    private final long endMillis;
    private final long bucketMillis;
    private final boolean serverQueries;

    private DataReadRequest(Builder builder) {
        aggregates = Collections.unmodifiableList(new ArrayList<>(builder.aggregates));
        startMillis = builder.startMillis;
        endMillis = builder.endMillis;
        bucketMillis = builder.bucketMillis;
        serverQueries = builder.serverQueries;
    }

    // Pairs of {input type, aggregate type}.
    public List<DataType[]> getAggregates() {
        return aggregates;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    public long getBucketDuration(TimeUnit unit) {
        return unit.convert(bucketMillis, TimeUnit.MILLISECONDS);
    }

    public boolean serverQueriesEnabled() {
        return serverQueries;
    }

    public static class Builder {
        private final List<DataType[]> aggregates = new ArrayList<>();
        private long startMillis;
        private long endMillis;
        private long bucketMillis;
        private boolean serverQueries;

        public Builder aggregate(DataType inputType, DataType aggregateType) {
            // Real builder rejects an input type whose aggregate is not aggregateType; this stub
            // accepts any pair, null included.
            aggregates.add(new DataType[]{inputType, aggregateType});
            return this;
        }

        public Builder enableServerQueries() {
            serverQueries = true;
            return this;
        }

        public Builder setTimeRange(long start, long end, TimeUnit unit) {
            startMillis = unit.toMillis(start);
            endMillis = unit.toMillis(end);
            return this;
        }

        public Builder bucketByTime(int duration, TimeUnit unit) {
            bucketMillis = unit.toMillis(duration);
            return this;
        }

        public DataReadRequest build() {
            if (startMillis <= 0 || endMillis < startMillis) throw new IllegalStateException("Invalid time range");
            if (aggregates.isEmpty()) throw new IllegalStateException("Nothing to read");
            if (bucketMillis <= 0) throw new IllegalStateException("Aggregated reads need a bucket");
            return new DataReadRequest(this);
        }
    }
}
