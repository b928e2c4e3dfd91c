// Stand-in for play-services-fitness (Google Fit), which is not served here and whose service is
// not reachable from this machine.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.tasks.Task;

public class RecordingClient {
    RecordingClient() {
    }

    public Task<Void> subscribe(DataType dataType) {
        return Fitness.signInRequired();
    }

    public Task<Void> unsubscribe(DataType dataType) {
        return Fitness.signInRequired();
    }
}
