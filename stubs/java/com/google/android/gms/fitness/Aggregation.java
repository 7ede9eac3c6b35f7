// Part of the Google Fit stand-in (play-services-fitness not served): sums, averages and per-activity totals of recorded points over a time slice.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

final class Aggregation {

    private Aggregation() {
    }

    static DataSet aggregate(DataType input, DataType output, List<DataPoint> all, long start, long end) {
        List<DataPoint> in = new ArrayList<>();
        for (DataPoint p : all) {
            if (!p.getDataType().equals(input)) continue;
            long s = p.getStartTime(TimeUnit.MILLISECONDS);
            long e = p.getEndTime(TimeUnit.MILLISECONDS);
            boolean instant = s == e;
            if (instant ? (s >= start && s < end) : (s < end && e > start)) in.add(p);
        }
        if (in.isEmpty()) return new DataSet(output, Collections.<DataPoint>emptyList());
        List<DataPoint> out = new ArrayList<>();
        if (input.equals(DataType.TYPE_HEART_RATE_BPM)) {
            float sum = 0f;
            for (DataPoint p : in) sum += p.getValue(Field.FIELD_BPM).asFloat();
            // Only FIELD_AVERAGE is set here, so reading FIELD_MAX or FIELD_MIN of this point
            // throws in getValue. Google Fit's heart-rate summary fills in the average, maximum
            // and minimum.
            out.add(new DataPoint(output, start, end).setValue(Field.FIELD_AVERAGE, sum / in.size()));
        } else if (input.equals(DataType.TYPE_ACTIVITY_SEGMENT) && output.equals(DataType.AGGREGATE_ACTIVITY_SUMMARY)) {
            Map<String, Long> durations = new LinkedHashMap<>();
            for (DataPoint p : in) {
                long s = Math.max(start, p.getStartTime(TimeUnit.MILLISECONDS));
                long e = Math.min(end, p.getEndTime(TimeUnit.MILLISECONDS));
                String activity = p.getValue(Field.FIELD_ACTIVITY).asActivity();
                Long before = durations.get(activity);
                durations.put(activity, (before == null ? 0L : before) + Math.max(0L, e - s));
            }
            for (Map.Entry<String, Long> entry : durations.entrySet()) {
                // Only the activity and the duration are set here. Google Fit's activity summary
                // also carries the number of segments (FIELD_NUM_SEGMENTS), and reading it here
                // throws.
                out.add(new DataPoint(output, start, end)
                        .setValue(Field.FIELD_ACTIVITY, entry.getKey())
                        .setValue(Field.FIELD_DURATION, (int) Math.min(Integer.MAX_VALUE, entry.getValue())));
            }
        } else if (input.equals(output) && input.getFields().size() == 1) {
            Field field = input.getFields().get(0);
            if (field.getFormat() == Field.FORMAT_INT32) {
                long sum = 0;
                for (DataPoint p : in) sum += p.getValue(field).asInt();
                out.add(new DataPoint(output, start, end).setValue(field, (int) sum));
            } else if (field.getFormat() == Field.FORMAT_FLOAT) {
                float sum = 0f;
                for (DataPoint p : in) sum += p.getValue(field).asFloat();
                out.add(new DataPoint(output, start, end).setValue(field, sum));
            } else {
                out.addAll(in);
            }
        } else {
            out.addAll(in);
        }
        return new DataSet(output, out);
    }
}
