// Stand-in for play-services-fitness (Google Fit), which is not served here and whose service is
// not reachable from this machine. A named time span of one activity.
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

/**
 * Holds what its builder was given, with times cut to milliseconds, and none of it can be read
 * back; build() accepts any mix of unset fields or an end before the start.
 */
public final class Session {
    private final String name;
    private final String identifier;
    private final String description;
    private final String activity;
    private final long startTimeMillis;
    private final long endTimeMillis;

    private Session(Builder builder) {
        this.name = builder.name;
        this.identifier = builder.identifier;
        this.description = builder.description;
        this.activity = builder.activity;
        this.startTimeMillis = builder.startTimeMillis;
        this.endTimeMillis = builder.endTimeMillis;
    }

    public static final class Builder {
        private String name;
        private String identifier;
        private String description;
        private String activity;
        private long startTimeMillis;
        private long endTimeMillis;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setIdentifier(String identifier) {
            this.identifier = identifier;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setActivity(String activity) {
            this.activity = activity;
            return this;
        }

        public Builder setStartTime(long time, TimeUnit timeUnit) {
            this.startTimeMillis = timeUnit.toMillis(time);
            return this;
        }

        public Builder setEndTime(long time, TimeUnit timeUnit) {
            this.endTimeMillis = timeUnit.toMillis(time);
            return this;
        }

        public Session build() {
            return new Session(this);
        }
    }
}
