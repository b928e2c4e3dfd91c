// Stand-in for play-services-fitness (Google Fit), which is not served here and whose service is
// not reachable from this machine.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.request.OnDataPointListener;
import com.google.android.gms.fitness.request.SensorRequest;
import com.google.android.gms.tasks.Task;

public class SensorsClient {
    SensorsClient() {
    }

    public Task<Void> add(SensorRequest request, OnDataPointListener listener) {
        return Fitness.signInRequired();
    }

    public Task<Boolean> remove(OnDataPointListener listener) {
        return Fitness.signInRequired();
    }
}
