// Stand-in for Google Fit's DataPoint (play-services-fitness not served): the field values of one data type over a time interval.
package com.google.android.gms.fitness.data;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class DataPoint {
    private final DataType dataType;
    private final long startMillis;
    private final long endMillis;
    private final Map<Field, Value> values = new HashMap<>();

    public DataPoint(DataType dataType, long startMillis, long endMillis) {
        this.dataType = dataType;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    // Sets a field; the value must be an Integer, Float or String as the field's format says.
    public DataPoint setValue(Field field, Object value) {
        if (!dataType.getFields().contains(field)) throw new IllegalArgumentException(field + " is not a field of " + dataType);
        boolean fits = field.getFormat() == Field.FORMAT_INT32 ? value instanceof Integer
                : field.getFormat() == Field.FORMAT_FLOAT ? value instanceof Float : value instanceof String;
        if (!fits) throw new IllegalArgumentException("Wrong value for " + field + ": " + value);
        values.put(field, new Value(field, value));
        return this;
    }

    public DataType getDataType() {
        return dataType;
    }

    public Value getValue(Field field) {
        Value value = values.get(field);
        // A field of the type that was never set throws here. Google Fit throws only for a field
        // outside the data type, and otherwise returns a value that is marked as not set.
        if (value == null) throw new IllegalArgumentException(field + " is not set in " + dataType);
        return value;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }
}
