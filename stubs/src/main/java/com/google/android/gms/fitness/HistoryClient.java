// Stand-in for play-services-fitness (Google Fit), which is not served here and whose service is
// not reachable from this machine.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;

public class HistoryClient {
    HistoryClient() {
    }

    public Task<Void> insertData(DataSet dataSet) {
        return Fitness.signInRequired();
    }

    public Task<DataReadResponse> readData(DataReadRequest request) {
        return Fitness.signInRequired();
    }
}
