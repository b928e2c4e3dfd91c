/*
 * Holds a length of time as a long count in a java TimeUnit, and compares, hashes and subtracts
 * through whole seconds. Because toSeconds truncates, 1500 ms and 1 s are equal and hash alike.
 */
package dalralix.com.runengine2.utils;

import java.util.concurrent.TimeUnit;

public class TimeSpan extends Span {

    public final TimeUnit mUnit;
    public final long mValue;

    public TimeSpan(TimeUnit unit, long value) {
        mUnit = unit;
        mValue = value;
    }

    public static TimeUnit getDefaultUnit() {
        return TimeUnit.SECONDS;
    }

    @Override
    public double getValueDefaultUnits() {
        return mUnit.toSeconds(mValue);
    }

    public long getValue() {
        return mValue;
    }

    public TimeUnit getTimeUnit() {
        return mUnit;
    }

    @Override
    public String toString() {
        return "<" + mUnit.toString() + " @ " + mValue + ">";
    }

    @Override
    public SpanFactory getFactory() {
        return new TimeSpanFactory();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (!(other instanceof TimeSpan)) {
            return false;
        }

        TimeSpan otherTimeSpan = (TimeSpan)other;

        // do comparison with default units
        return getValueDefaultUnits() == otherTimeSpan.getValueDefaultUnits();
    }

    @Override
    public int hashCode() {
        return ((Double)getValueDefaultUnits()).hashCode();
    }

    @Override
    public TimeSpan minus(Span span) {
        // The argument's default-unit value is subtracted as seconds, and the long cast truncates
        // toward zero: 10 s minus 2500 ms is 10 - 2 = 8 s.
        double relativeDifferenceDefaultUnits = getValueDefaultUnits() - span.getValueDefaultUnits();

        return new TimeSpan(getDefaultUnit(), (long) relativeDifferenceDefaultUnits);
    }

    public static class TimeSpanFactory implements SpanFactory<TimeSpan> {

        @Override
        public TimeSpan defaultUnitFactory(double valueDefaultUnits) {
            // Fractional seconds are dropped: 2.9 becomes 2 s, and -2.9 becomes -2 s.
            return new TimeSpan(getDefaultUnit(), (long)valueDefaultUnits);
        }
    }
}
