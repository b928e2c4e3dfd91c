// Stand-in for play-services-fitness (Google Fit), which is not served here and whose service is
// not reachable from this machine.
package com.google.android.gms.fitness;

public final class FitnessActivities {
    public static final String RUNNING = "running";
    public static final String WALKING_FITNESS = "walking.fitness";
    public static final String INTERVAL_TRAINING = "interval_training";
    public static final String CALISTHENICS = "calisthenics";

    private FitnessActivities() {
    }
}
