package dalralix.com.runengine2.tracking;

/**
 * Wrapper for a value captured in motion.  This can be steps in case of pedometers or distance for
 * location trackers.
 */
public class Movement {
    private final long mTimestamp;
    private final double mValue;

    /**
     * @param value     The value captured, steps or distance
     */
    public Movement(long timestamp, double value){
        mTimestamp = timestamp;
        mValue = value;
    }

    /**
     * Returns the timestamp of when this value was captured
     */
    public long getTimestamp(){
        return mTimestamp;
    }

    /**
     * Movement value captured, either distance or step, dependent on the trackers which emits it
     */
    public double getValue(){
        return mValue;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Movement)) {
            return false;
        }
        Movement rhs = (Movement) o;
        // Both fields must match exactly. The doubles are compared with !=, so a NaN value never
        // equals another Movement, not even itself.
        return this.mTimestamp != rhs.mTimestamp || this.mValue != rhs.mValue ? false : true;
    }

    @Override
    public int hashCode() {
        // Hashes the text "timestamp,value", so timestamp 1000 with value 2.5 hashes "1000,2.5".
        // A value of -0.0 is written as 0.0, since equals treats the two as the same value.
        return (mTimestamp + "," + (mValue == 0 ? 0.0 : mValue)).hashCode();
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append('<');
        b.append(this.getClass().getSimpleName());
        b.append(" timestamp: ");
        b.append(mTimestamp);
        b.append(" value: ");
        b.append(mValue);
        b.append('>');
        return b.toString();
    }
}
