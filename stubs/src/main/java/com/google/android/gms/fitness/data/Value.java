// Stand-in for play-services-fitness (Google Fit), which is not served here and whose service is
// not reachable from this machine. The value of one field in a data point; unset until a setter
// is called.
package com.google.android.gms.fitness.data;

public final class Value {
    private Object value;

    public boolean isSet() {
        return value != null;
    }

    public void setInt(int value) {
        this.value = value;
    }

    public void setFloat(float value) {
        this.value = value;
    }

    public void setString(String value) {
        this.value = value;
    }

    public void setActivity(String activity) {
        this.value = activity;
    }

    public int asInt() {
        return (Integer) value;
    }

    public float asFloat() {
        return (Float) value;
    }

    @Override
    public String toString() {
        return isSet() ? String.valueOf(value) : "unset";
    }
}
