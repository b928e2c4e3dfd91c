// Stand-in for play-services-fitness (Google Fit), which is not served here and whose service is
// not reachable from this machine. One reading of a data source: a time or time interval and
// one value per field.
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

/**
 * Keeps one Value per field of the source's data type, each unset at first, and start and end
 * times in nanoseconds; the builder fills a single point and build() returns that same instance.
 */
public final class DataPoint {
    private final DataSource dataSource;
    private final Value[] values;
    private long startTimeNanos;
    private long endTimeNanos;

    DataPoint(DataSource dataSource) {
        this.dataSource = dataSource;
        this.values = new Value[dataSource.getDataType().getFields().size()];
        for (int i = 0; i < values.length; i++) values[i] = new Value();
    }

    public static Builder builder(DataSource dataSource) {
        return new Builder(dataSource);
    }

    public DataType getDataType() {
        return dataSource.getDataType();
    }

    public Value getValue(Field field) {
        return values[getDataType().indexOf(field)];
    }

    public DataPoint setTimeInterval(long startTime, long endTime, TimeUnit timeUnit) {
        this.startTimeNanos = timeUnit.toNanos(startTime);
        this.endTimeNanos = timeUnit.toNanos(endTime);
        return this;
    }

    public DataPoint setTimestamp(long timestamp, TimeUnit timeUnit) {
        this.startTimeNanos = 0;
        this.endTimeNanos = timeUnit.toNanos(timestamp);
        return this;
    }

    public static final class Builder {
        private final DataPoint dataPoint;

        private Builder(DataSource dataSource) {
            this.dataPoint = new DataPoint(dataSource);
        }

        public Builder setField(Field field, float value) {
            dataPoint.getValue(field).setFloat(value);
            return this;
        }

        public Builder setField(Field field, int value) {
            dataPoint.getValue(field).setInt(value);
            return this;
        }

        public Builder setTimeInterval(long startTime, long endTime, TimeUnit timeUnit) {
            dataPoint.setTimeInterval(startTime, endTime, timeUnit);
            return this;
        }

        public Builder setTimestamp(long timestamp, TimeUnit timeUnit) {
            dataPoint.setTimestamp(timestamp, timeUnit);
            return this;
        }

        public DataPoint build() {
            return dataPoint;
        }
    }
}
