// Stand-in for play-services-fitness (Google Fit), which is not served here and whose service is
// not reachable from this machine. A named field of a data type.
package com.google.android.gms.fitness.data;

public final class Field {
    public static final Field FIELD_ACTIVITY = new Field("activity");
    public static final Field FIELD_EXERCISE = new Field("exercise");
    public static final Field FIELD_REPETITIONS = new Field("repetitions");
    public static final Field FIELD_RESISTANCE_TYPE = new Field("resistance_type");
    public static final Field FIELD_DISTANCE = new Field("distance");
    public static final Field FIELD_WEIGHT = new Field("weight");
    public static final Field FIELD_STEPS = new Field("steps");

    private final String name;

    private Field(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
