// Stand-in for play-services-fitness (Google Fit), which is not served here and whose service is
// not reachable from this machine. The value of one field in a data point; unset until a setter is called.
package com.google.android.gms.fitness.data;

public final class Value {
    private final int format;
    private Object value;

    Value(int format) {
        this.format = format;
    }

    public boolean isSet() {
        return value != null;
    }

    public void setInt(int value) {
        if (format != Field.FORMAT_INT32) throw new IllegalStateException("Attempting to set an int value to a field that is not in INT32 format.");
        this.value = value;
    }

    public void setFloat(float value) {
        if (format != Field.FORMAT_FLOAT) throw new IllegalStateException("Attempting to set a float value to a field that is not in FLOAT format.");
        this.value = value;
    }

    public void setString(String value) {
        if (format != Field.FORMAT_STRING) throw new IllegalStateException("Attempting to set a string value to a field that is not in STRING format.");
        this.value = value;
    }

    public void setActivity(String activity) {
        if (format != Field.FORMAT_INT32) throw new IllegalStateException("Attempting to set an activity to a field that is not in INT32 format.");
        this.value = activity;
    }

    public int asInt() {
        if (!(value instanceof Integer)) throw new IllegalStateException("Value is not in int format.");
        return (Integer) value;
    }

    public float asFloat() {
        if (!(value instanceof Float)) throw new IllegalStateException("Value is not in float format.");
        return (Float) value;
    }

    @Override
    public String toString() {
        return isSet() ? String.valueOf(value) : "unset";
    }
}
