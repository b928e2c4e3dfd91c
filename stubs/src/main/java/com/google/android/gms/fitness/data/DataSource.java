// Stand-in for play-services-fitness (Google Fit), which is not served here and whose service is
// not reachable from this machine. Where a data set comes from: app, data type, raw or
// derived, device, stream.
package com.google.android.gms.fitness.data;

import android.content.Context;

/**
 * Records what its builder was given, but only the data type can be read back; build() checks
 * nothing, so an unset type stays -1 and an unset data type stays null.
 */
public final class DataSource {
    public static final int TYPE_RAW = 0;
    public static final int TYPE_DERIVED = 1;

    private final String appPackageName;
    private final DataType dataType;
    private final int type;
    private final Device device;
    private final String streamName;

    private DataSource(Builder builder) {
        this.appPackageName = builder.appPackageName;
        this.dataType = builder.dataType;
        this.type = builder.type;
        this.device = builder.device;
        this.streamName = builder.streamName;
    }

    public DataType getDataType() {
        return dataType;
    }

    public static final class Builder {
        private String appPackageName;
        private DataType dataType;
        private int type = -1;
        private Device device;
        private String streamName;

        public Builder setAppPackageName(String packageName) {
            this.appPackageName = packageName;
            return this;
        }

        public Builder setAppPackageName(Context context) {
            return setAppPackageName(context.getPackageName());
        }

        public Builder setDataType(DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setDevice(Device device) {
            this.device = device;
            return this;
        }

        public Builder setStreamName(String streamName) {
            this.streamName = streamName;
            return this;
        }

        public DataSource build() {
            return new DataSource(this);
        }
    }
}
