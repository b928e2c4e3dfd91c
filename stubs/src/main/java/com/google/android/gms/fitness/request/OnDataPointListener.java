// Stand-in for play-services-fitness (Google Fit), which is not served here and whose service is
// not reachable from this machine.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataPoint;

public interface OnDataPointListener {
    void onDataPoint(DataPoint dataPoint);
}
