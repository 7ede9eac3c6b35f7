// Stand-in for Google Fit's Value (play-services-fitness not served): the value of one field, read in the field's own format.
package com.google.android.gms.fitness.data;

public final class Value {
    private final Field field;
    private final Object value;

    Value(Field field, Object value) {
        this.field = field;
        this.value = value;
    }

    public int getFormat() {
        return field.getFormat();
    }

    public int asInt() {
        if (field.getFormat() != Field.FORMAT_INT32) throw new IllegalStateException("Value of " + field + " is not an int");
        return ((Number) value).intValue();
    }

    public float asFloat() {
        if (field.getFormat() != Field.FORMAT_FLOAT) throw new IllegalStateException("Value of " + field + " is not a float");
        return ((Number) value).floatValue();
    }

    // The activity name (one of FitnessActivities) of an activity field.
    public String asActivity() {
        if (field != Field.FIELD_ACTIVITY) throw new IllegalStateException(field + " is not an activity");
        // Real asActivity maps the stored int to the activity name; here the stored name is
        // returned as is.
        return (String) value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
