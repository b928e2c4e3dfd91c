package dalralix.com.runengine2;

import dalralix.com.runengine2.utils.DistanceSpan;

public interface RunSettingsInterface {

    public enum TrackingMode {
        LOCATION("location"),
        FUSED("fused"),
        STEP("step"),
        CONSTANT("constant"),
        DEBUG("debug"),
        ;

        TrackingMode(String value) {
            this.key = value;
        }

        private final String key;

        public String getValue() {
            return key;
        }

        /**
         * @return The {@link TrackingMode} that has the given value, null for a null value, or throw
         * IllegalArgumentException if the value isn't recognized
         */
        public static TrackingMode getEnum(String value) {
            // A null value gives null instead of an exception, so callers must handle a missing
            // mode themselves.
            if (value == null) {
                return null;
            }

            for (TrackingMode t : TrackingMode.values()) {
                // Matching ignores case, so "FUSED" and "Fused" both give FUSED.
                if(t.getValue().equalsIgnoreCase(value)) return t;
            }

            // Any other non-null string, including an empty one, throws instead of falling back to
            // a default mode.
            throw new IllegalArgumentException("unrecognised enum " + value);
        }
    }

    public TrackingMode getTrackingMode();
    public DistanceSpan getStrideLength();
    public DistanceSpan getConstantMetersPerSecond();
}
