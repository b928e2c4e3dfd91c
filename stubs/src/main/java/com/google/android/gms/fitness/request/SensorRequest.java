// Stand-in for play-services-fitness (Google Fit), which is not served here and whose service is
// not reachable from this machine. A request for live data of one type at a sampling rate.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.concurrent.TimeUnit;

public final class SensorRequest {
    private final DataType dataType;
    private final long samplingRateMicros;

    private SensorRequest(DataType dataType, long samplingRateMicros) {
        this.dataType = dataType;
        this.samplingRateMicros = samplingRateMicros;
    }

    public static final class Builder {
        private DataType dataType;
        private long samplingRateMicros = -1;

        public Builder setDataType(DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setSamplingRate(long interval, TimeUnit timeUnit) {
            this.samplingRateMicros = timeUnit.toMicros(interval);
            return this;
        }

        public SensorRequest build() {
            return new SensorRequest(dataType, samplingRateMicros);
        }
    }
}
